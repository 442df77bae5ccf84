/*
 * Shows the signed-in user's entry QR code, keeps it fresh and watches the user's sport session.
 * On resume it loads the profile, sport status and balance. Two timers post handler messages, so a
 * heartbeat request runs every 5 seconds and the code image is fetched again every 30 seconds,
 * with the stored token sent as a bearer header. All network replies arrive in one callback that
 * switches on a request id; a reply can move the user to the current or finished sport screen, or
 * prompt a recharge. The scan button opens a code scanner whose result becomes a booking check-in
 * or a payment lookup, and typeOrderPay carries the kind of payment from the scan to its reply.
 */
package com.app.rockerpark.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.app.ActivityManager;
import com.app.rockerpark.model.HeartRequestEntity;
import com.app.rockerpark.model.QrCodeEntivty;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.model.UserVipBalanceEntity;
import com.app.rockerpark.model.WhetherSportEntity;
import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.app.rockerpark.personalcenter.order.OrderCommodityPaymentActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.venueinfo.PackagePayActivity;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.GlideImgUtils;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的二维码界面
 */
public class MyQRCodeActivity extends BaseNoBarActivity {

    /**
     * Message codes that the timer tasks post to mHandler; each one selects a branch of
     * handleMessage.
     */
    private static final int UPDATE_HEART = 1;
    private static final int UPDATE_QR_CODE = 2;
    private Bitmap mBitmap;
    /**
     * Holds the latest balance reply; the recharge check reads it right after parsing.
     */
    private UserVipBalanceEntity mBalanceEntity;
    /**
     * Recharge prompt built by recharge(); it is kept in a field so its button listeners can
     * dismiss it.
     */
    private CustomDialog mCustomDialog;

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_person_photo)
    ImageView mIvPersonPhoto;


    /**
     * Request code for the scanner; onActivityResult acts only on results that carry it. It has
     * the same value, 1, as UPDATE_HEART, but the two are matched in separate places, so they do
     * not clash.
     */
    private static final int REQUEST_QR_CODE = 1;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ActivityManager.getInstance().addActivity(this);
        mTitleBarView.setTitle("二维码");
        // The loading dialog opened here is closed by dismissDialog at the end of a reply or in
        // ShowError.
        dialogUtils.showDialog();
        // The helper is initialised before the timers start. Both timers use a delay of 0, so
        // their first requests follow right after this method.
        mOkhttpUtils.init(this);
        //开启心跳，根据返回结果跳转页面
        timerHeart.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, so it only posts a
                // message. The handler does the network and view work on the main thread that
                // created it.
                Message message = new Message();
                message.what = UPDATE_HEART;
                mHandler.sendMessage(message);
            }
        }, 0, 5000);
        //定时刷新二维码
        timerQrCode.schedule(new TimerTask() {
            @Override
            public void run() {
                // With a 30000 ms period the code image reloads twice a minute, besides the
                // reloads triggered by user-info and heartbeat replies.
                Message message = new Message();
                message.what = UPDATE_QR_CODE;
                mHandler.sendMessage(message);
            }
        }, 0, 30000);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        //打开扫码界面
        Intent intent = new Intent(this, CaptureActivity.class);
        // The scanner returns its text under the extra key result, which onActivityResult reads.
        startActivityForResult(intent, REQUEST_QR_CODE);

    }

    //心跳
    private Timer timerHeart = new Timer();

    //二维码定时刷新
    private Timer timerQrCode = new Timer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. Without it the timers would keep posting to the handler
        // after the activity is destroyed. Ticks already queued are dropped too.
        timerHeart.cancel();
        // A cancelled Timer cannot take new tasks, and nulling the fields leaves nothing to
        // reschedule.
        timerHeart = null;
        timerQrCode.cancel();
        timerQrCode = null;
        mHandler.removeCallbacksAndMessages(null);
    }


    //处理扫码结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE) {
            if (data != null) {
                String result = data.getStringExtra("result");
                Bundle bundle = new Bundle();
                // Only text containing an underscore is parsed. The part before the first
                // underscore picks the action, and the next part is the code, so block_A1 gives
                // block and A1.
                if (result.contains("_")) {
                    // A limit of -1 keeps trailing empty parts, so a scan of packagepay_ yields
                    // two parts with an empty code, which the isEmpty check below skips.
                    String[] myResult = result.split("_", -1);
                    int type = 0;
                    // Reset before each scan so that an earlier payment kind cannot steer the
                    // later id-8 reply. An unknown prefix leaves it at 0, which matches neither
                    // payment branch.
                    typeOrderPay = 0;
                    // The prefix is first mapped to an int, and the second switch acts on that
                    // int. Any other prefix becomes -1 and does nothing.
                    switch (myResult[0]) {
                        case "block":
                            type = 0;
                            break;
                        case "orderpay":
                            type = 1;
                            break;
                        case "packagepay":
                            type = 2;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    switch (type) {
                        case 0://订场
                            typeOrderPay = 1;
                            bundle.putString("qrCode", myResult[1]);
                            // Booking check-in sends no request here; ScanSignInActivity loads the
                            // booking from the code itself.
                            setIntentClass(ScanSignInActivity.class, bundle);
                            break;
                        case 1://商品支付
                            typeOrderPay = 3;
                            stringMap = new HashMap<>();
                            stringMap.put("qrCode", myResult[1]);
                            // Request id 8: its reply opens the payment screen chosen by
                            // typeOrderPay.
                            mOkhttpUtils.getJson(this, "https://gym-api.example/V2/u/payQrCode", stringMap, 8);
                            break;
                        case 2://套票支付
                            typeOrderPay = 2;
                            // Only the package path skips the request when the code part is empty.
                            if (!TextUtils.isEmpty(myResult[1])) {
                                stringMap = new HashMap<>();
                                stringMap.put("qrCode", myResult[1]);
                                mOkhttpUtils.getJson(this, "https://gym-api.example/V2/u/payQrCode", stringMap, 8);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    //定时通知
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread that created the handler, so Glide may write into the image
            // view here.
            switch (msg.what) {
                case UPDATE_HEART://心跳通讯 根据type判断 页面跳转 0继续留在当前页面，1跳转进行中的运动，2跳转运动对账单
                    Map<String, String> myMap = new HashMap<>();
                    myMap.put("client", "app");
                    // The reply comes back as id 3 and is acted on in ShowResponse.
                    mOkhttpUtils.getJson(MyQRCodeActivity.this, "https://gym-api.example/V2/u/consumption/forthwith", myMap, 3);
                    break;
                case UPDATE_QR_CODE://加载二维码
                    Map<String, String> myParams = new HashMap<>();
                    myParams.put("client", "app");
                    // Both caches are bypassed so that each tick downloads a new image instead of
                    // showing the earlier one; the token header comes from glide().
                    Glide.with(MyQRCodeActivity.this)
                            .load(glide("https://gym-api.example/V2/u/consumption/qrCode?client=app"))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .into(mIvQrCode);
                    break;
            }
        }
    };

    //获取数据
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int erritem) {
            // A reply that arrives after the screen is destroyed has no screen left to update.
            if (isDestroyed()) {
                return;
            }
            // Request ids are 1 user info, 3 heartbeat, 4 sport status, 5 balance and 8 scanned
            // payment code. Ids without a case only close the loading dialog.
            switch (erritem) {
                case 1:
                    UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        mTvUserName.setText(userInfoEntity.getData().getUserInfoResponse().getNickName());
                        if (userInfoEntity.getData().getUserInfoResponse().getAvatar() != null) {
                            // Avatar values containing http are used as they are. Any other value
                            // is treated as relative and prefixed with the API base path, with the
                            // default person icon as placeholder and error image.
                            GlideImgUtils.glideLoaderCircular(MyQRCodeActivity.this, userInfoEntity.getData().getUserInfoResponse().getAvatar().contains("http") ? userInfoEntity.getData().getUserInfoResponse().getAvatar() : "https://gym-api.example/V2" + userInfoEntity.getData().getUserInfoResponse().getAvatar(), R.mipmap.ic_person_info,
                                    R.mipmap.ic_person_info, mIvPersonPhoto);
                        }
                        // The code image is loaded here as well as on the timer, so a successful
                        // profile reply also refreshes it.
                        Glide.with(MyQRCodeActivity.this)
                                .load(glide("https://gym-api.example/V2/u/consumption/qrCode?client=app"))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .into(mIvQrCode);
                    }
                    break;
                case 3://通知 type  1运动中  2运动对账单  3通知；message
                    HeartRequestEntity heartRequestEntity = gson.fromJson(response, HeartRequestEntity.class);
                    // A reply without data changes nothing and leaves the code image as it was.
                    if (heartRequestEntity.getData() != null) {
                        switch (heartRequestEntity.getData().getType()) {
                            case 1://运动中
                                setIntentClass(CurrentSportActivity.class);
                                // finish closes this screen after opening the sport page;
                                // onDestroy then stops both timers.
                                finish();
                                break;
                            case 2://运动对账单
                                setIntentClass(FinishSportActivity.class);
                                finish();
                                break;
                            case 3://弹窗提示
                                toastView.showToast(heartRequestEntity.getData().getMessage(), false);
                                break;
                        }
                        // Runs for every type when data is present, so each heartbeat also reloads
                        // the code.
                        Glide.with(MyQRCodeActivity.this)
                                .load(glide("https://gym-api.example/V2/u/consumption/qrCode?client=app"))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .into(mIvQrCode);
                    }
                    break;
                case 4:
                    WhetherSportEntity whetherSportEntity = gson.fromJson(response, WhetherSportEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        mTvStatus.setText(whetherSportEntity.getData().getTitle());
                    }
                    break;
                case 5://判断余额

                    // Some paths in this branch use return rather than break, and those paths do
                    // not reach the dismissDialog call after the switch.
                    mBalanceEntity = gson.fromJson(response, UserVipBalanceEntity.class);
                    if (ConstantStringUtils.OrHttpOk(mBalanceEntity.getCode())) {
                        if (mBalanceEntity.getData() == null) {
                            recharge();
                            return;
                        }
                        // Give and recharge amounts are summed. For example, 10 and -15 give -5,
                        // which prompts a recharge; a total of exactly 0 does not.
                        if (mBalanceEntity.getData().getGiveAmount() + mBalanceEntity.getData().getRechargeAmount() < 0) {
                            recharge();
                        }
                        break;
                    }
                    return;
                case 8://扫码支付
                    QrCodeEntivty qrCodeEntivty = gson.fromJson(response, QrCodeEntivty.class);
                    if (ConstantStringUtils.OrHttpOk(qrCodeEntivty.getCode())) {
                        Bundle bundle = new Bundle();
                        // Appending an empty string turns the trade id into text for the bundle.
                        bundle.putString("id", qrCodeEntivty.getData().getTradeId() + "");
                        // typeOrderPay was set by the scan that sent this request: 2 opens the
                        // package payment page, 3 opens the goods payment page, and any other
                        // value opens nothing.
                        if (typeOrderPay == 2) {
                            setIntentClass(PackagePayActivity.class, bundle);
                        } else if (typeOrderPay == 3) {
                            setIntentClass(OrderCommodityPaymentActivity.class, bundle);
                        }
                    } else {
                        toastView.showToast(qrCodeEntivty.getMessage(), false);
                    }
                    break;
            }
            // Closes the loading dialog for every id that breaks out of the switch.
            dialogUtils.dismissDialog();
        }

        @Override
        protected void ShowError(String response, int erritem) {
            dialogUtils.dismissDialog();
        }
    };

    //Glide添加header
    private GlideUrl glide(String url) {
        // Adds the stored token as a bearer Authorization header so the image request is made as
        // this user.
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + SharedPreferenceUtils.getToken(this))
                .build());
    }

    //加载用户信息、运动状态和余额
    @Override
    protected void onResume() {
        super.onResume();
        // Sets this window to full brightness while it is shown, because 255 maps to 1.0.
        changeAppBrightness(255);
        Map<String, String> map = new HashMap<>();
        map.put("client", "app");
        // Three requests run on every resume, so returning from a payment or scan refreshes the
        // name, sport status and balance.
        mOkhttpUtils.getJson(this, "https://gym-api.example/V2/u/info", map, 1);
        map.put("compatible", "1");
        mOkhttpUtils.getJson(this, "https://gym-api.example/V2/u/consumption/whetherSports", map, 4);
        Map<String, String> map2 = new HashMap<>();
        map2.put("storeId", "3");
        mOkhttpUtils.getJson(this, "https://gym-api.example/V2/u/vipBalance", map2, 5);
    }

    private int typeOrderPay = 0;//扫码类型：1订场 2套票支付 3商品支付

    //扫码请求参数
    private Map<String, String> stringMap;


    /**
     * Shown when the balance reply has no data or a negative total.
     */
    private void recharge() {
        mCustomDialog = new CustomDialog(MyQRCodeActivity.this);
        mCustomDialog.setTitle("账户余额不足");
        mCustomDialog.setCancelOnclickListener("暂时不用", new CustomDialog.onCancelOnclickListener() {

            @Override
            public void onCancelClick() {
                mCustomDialog.dismiss();
                // Declining also closes the QR screen.
                finish();
            }
        });
        mCustomDialog.setConfirmOnclickListener("去充值", new CustomDialog.onConfirmOnclickListener() {

            @Override
            public void onConfirmClick() {
                // Accepting opens the balance page and keeps this screen beneath it.
                setIntentClass(MyBalanceActivity.class);
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();
    }

    /**
     * 调节亮度
     *
     * @param brightness 0~255，-1 恢复系统亮度
     */
    public void changeAppBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands brightness back to the system setting.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Values of 0 or less are raised to 1, so the window is never set fully dark. For
            // example, 0 gives 1/255, about 0.004, and 128 gives about 0.5.
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }
}
