/*
 * Shows the member's balance and a grid of recharge amounts, lets the user pick one, and pays for
 * it through WeChat. Each onResume sends three GET requests with request codes 1, 2 and 3, for
 * user info, the amount list and the balance. The recharge button posts the chosen entry's id with
 * code 0. Every reply lands in the shared mOkhttpInfoUtils callback, which switches on that code.
 * The pay reply becomes a parameter map for WxPayUtils.genPayReq, and the payment outcome comes
 * back as a broadcast whose integer extra picks the toast. currentPosition is the shared
 * selection: grid taps set it, and both the recharge button and the receiver's success branch read
 * it.
 */
package com.app.rockerpark.personalcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.MoneyListEntity;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.model.UserVipBalanceEntity;
import com.app.rockerpark.model.WechatPayEntity;
import com.app.rockerpark.pay.GetPrepayIdTask;
import com.app.rockerpark.pay.WxPayUtils;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.IPUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.OnNoDoubleClickListener;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的余额页面
 */

public class MyBalanceActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;

    /**
     * Last parsed amount list. Its getData() is indexed by currentPosition both when building the
     * pay request and when reporting a successful payment.
     */
    private MoneyListEntity mMoneyListEntity;
    private BaseRecyclerAdapter<MoneyListEntity.DataBean> mAdapter;
    private static final String TAG = "appdev";
    private UserVipBalanceEntity mBalanceEntity;
    /**
     * Device IP, written by the background thread started in initView. It stays null until that
     * thread finishes, and the pay request then goes out without spbillCreateIp.
     */
    private String ip;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        // All three requests run again each time the screen comes back to the foreground, for
        // example on return from the success screen, so the balance shown is refetched.
        super.onResume();
        /**
         * 用戶信息更新
         */
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        mOkhttpInfoUtils.getJson(MyBalanceActivity.this, "https://api.example/V2/u/info", stringMap, 1);
        /**
         * 请求充值金额列表
         */
        Map<String,String> moneyListMap = new HashMap<>();
        moneyListMap.put("client", "app");
        // The list and balance requests send the same storeId value.
        moneyListMap.put("storeId", "3");
        mOkhttpInfoUtils.getJson(MyBalanceActivity.this, "https://api.example/V2/common/moneyList", moneyListMap, 2);
        /**
         * 会员余额
         */
        Map<String,String> balanceMap = new HashMap<>();
        balanceMap.put("storeId", "3");
        // Unlike the other two requests, the balance request carries no client parameter.
        mOkhttpInfoUtils.getJson(MyBalanceActivity.this, "https://api.example/V2/u/vipBalance", balanceMap, 3);
    }

    @Override
    protected void initView() {
        /**
         * 获取ip
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                ip = IPUtils.getNetIp();
            }
        }).start();


        mTitleBarView.setTitle("我的余额");
        // Recolors part of the agreement text through setTextColor at the end of this class.
        setTextColor(this, mTvAgreement.getText().toString(), mTvAgreement);
        mTextViews = new ArrayList<>();
        wxpayUtils = new WxPayUtils(this);
        // Registers the app id with the WeChat API object before any pay request is built from it.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        mTvRecharge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Map<String, String> stringMap = new HashMap<>();
                // A value of -1 means no amount has been tapped yet, so the user gets a toast and
                // nothing is sent.
                if (currentPosition == -1) {
                    toastView.showToast("请选择金额", false);
                } else {
                    // Sends the id of the selected list entry, not the amount itself; the server
                    // works out the price from it.
                    stringMap.put("id", "" + mMoneyListEntity.getData().get(currentPosition).getId());
                    if (ip != null) {
                        stringMap.put("spbillCreateIp", ip);
                    }
                    // Request code 0 routes the reply to the pay branch of ShowResponse.
                    mOkhttpInfoUtils.postJson(MyBalanceActivity.this, "https://api.example/V2/u/pay", stringMap, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both views open another screen through setIntentClass; no data is passed.
     */
    @OnClick({R.id.tv_recharge_record, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_record:
                setIntentClass(RechargeRecordActivity.class);
                break;
            case R.id.tv_agreement:
                setIntentClass(AgreementActivity.class);
                break;
        }
    }


    private UserInfoEntity infoEntity;

    /**
     * Single callback for every request in this screen. okitem is the request code given to
     * getJson or postJson, and it selects how the response is parsed.
     */
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 0:
                    WechatPayEntity payEntity = gson.fromJson(response, WechatPayEntity.class);
                    // The map keys copy the fields of the server's pay data one to one into what
                    // WxPayUtils.genPayReq expects.
                    if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("appid", payEntity.getData().getAppid());
                        map.put("partnerid", payEntity.getData().getPartnerid());
                        map.put("prepayid", payEntity.getData().getPrepayid());
                        map.put("noncestr", payEntity.getData().getNoncestr());
                        map.put("timestamp", payEntity.getData().getTimestamp());
                        map.put("out_trade_no", payEntity.getData().getOut_trade_no());
                        map.put("sign", payEntity.getData().getSign());
                        // A second check runs on the raw response through ResponseUtils. The
                        // WeChat request is built only when it passes; otherwise the server's
                        // message is shown.
                        if (ResponseUtils.isSuccess(response)) {
                            wxpayUtils.genPayReq(wxpayUtils.req, map);
                        } else {
                            toastView.showToast(payEntity.getMessage(), false);
                        }
                    }
                    break;
                case 1:
                    infoEntity = gson.fromJson(response, UserInfoEntity.class);
                    break;
                case 2:

                    // Each reply replaces mMoneyListEntity, which is what the pay click and the
                    // receiver index into.
                    mMoneyListEntity = gson.fromJson(response,MoneyListEntity.class);

                    if (ConstantStringUtils.OrHttpOk(mMoneyListEntity.getCode())){
                        // The grid adapter is built only on the first successful reply; on later
                        // resumes the existing adapter is left as it is.
                        if (mAdapter == null) {
                            mAdapter = new BaseRecyclerAdapter<MoneyListEntity.DataBean> (MyBalanceActivity.this, mMoneyListEntity.getData(), R.layout.item_my_balance) {
                                @Override
                                protected void convert(BaseViewHolder helper, final MoneyListEntity.DataBean item) {
                                    // The adapter position is captured for this cell so the click
                                    // below knows which entry was tapped.
                                    final int position =helper.getAdapterPosition();

                                    // Two lines per cell, recharge then bonus: an entry with
                                    // recharge 100 and give 20 shows "￥" + decimal(100), a
                                    // newline, then "送￥" + decimal(20).
                                    helper.setText(R.id.tv_money, "￥" +FormatUtils.decimal(item.getRechargeAmount())+"\n"+"送￥"+FormatUtils.decimal(item.getGiveAmount()) );
                                    helper.setTextColor(R.id.tv_money,R.color.color_orange_2);

                                    // The cell at currentPosition gets the selected shape and
                                    // white text. Every other cell gets the unselected shape and
                                    // orange text, so exactly one cell looks chosen once a tap has
                                    // happened.
                                    if (currentPosition == position) {
                                        helper.setBackgroundRes(R.id.tv_money, R.drawable.shape_money_selected);
                                        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(MyBalanceActivity.this, R.color.color_white));
                                    } else {
                                        helper.setBackgroundRes(R.id.tv_money, R.drawable.shape_money_unselected);
                                        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(MyBalanceActivity.this, R.color.color_orange_2));

                                    }

                                    helper.getConvertView().setOnClickListener(new OnNoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            setItem(position);
                                        }
                                    });
                                }
                                // Stores the new selection and redraws every cell, which clears
                                // the highlight on the previously chosen one.
                                public void setItem(int position) {
                                    currentPosition = position;
                                    notifyDataSetChanged();
                                }
                            };
                            // Lays the amounts out three per row.
                            mRecyclerView.setLayoutManager(new GridLayoutManager(MyBalanceActivity.this, 3));
                            mRecyclerView.setAdapter(mAdapter);

                        }
                    }
                    break;
                case 3:
                    Log.e("mBalanceEntity",""+response);

                    try {
                        // Parse or null errors are swallowed here, and the balance text then stays
                        // as it was.
                        mBalanceEntity = gson.fromJson(response,UserVipBalanceEntity.class);
                        if (ConstantStringUtils.OrHttpOk(mBalanceEntity.getCode()) && mBalanceEntity.getData() != null){
                                // The displayed balance is the gift amount plus the recharged
                                // amount, e.g. give 10 and recharge 50 show decimal(60).
                                mTvBalance.setText(""+ FormatUtils.decimal(mBalanceEntity.getData().getGiveAmount() + mBalanceEntity.getData().getRechargeAmount()));
                        }
                    }catch (Exception ignored){
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };


    private int position = 0;
    //微信支付
    private IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    //充值金额列表中选中的位置
    private int currentPosition = -1;

    //设置按钮颜色
    public void setTextBackground(List<TextView> mList, int position) {
        if (mList.size() == 0 || mList == null) {
            return;
        }

        // Gives the view at index position the selected shape and white text and every other view
        // the unselected shape and orange text, the same two looks the grid cells use.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(position).setBackgroundResource(R.drawable.shape_money_selected);
                mList.get(position).setTextColor(ContextCompat.getColor(this, R.color.color_white));
            } else {
                mList.get(i).setBackgroundResource(R.drawable.shape_money_unselected);
                mList.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_orange_2));

            }
        }

    }

    private List<TextView> mTextViews;

    private WxPayUtils wxpayUtils;


    /**
     * Receives a parameter map posted over EventBus and hands it to genPayReq together with the
     * request object held by getPrepayIdTask.
     */
    @Subscribe
    public void onEventMainThread(Map<String, String> resultunifiedorder) {
        wxpayUtils.genPayReq(getPrepayIdTask.req, resultunifiedorder);
    }

    private GetPrepayIdTask getPrepayIdTask;


    @Override
    protected void onStart() {
        super.onStart();
        // EventBus registration here is paired with unregister in onStop.
        EventBus.getDefault().register(this);
        dynamic_filter = new IntentFilter();
        dynamic_filter.addAction(DYNAMIC_ACTION);
        registerReceiver(dynamicReceiver, dynamic_filter);
    }

    private IntentFilter dynamic_filter;
    /**
     * Action the pay-result receiver listens for; a sender must use this exact string for the
     * result to reach this screen.
     */
    public static final String DYNAMIC_ACTION = "com.app.rockerpark";

    private BroadcastReceiver dynamicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DYNAMIC_ACTION)) {
                // A missing wechatResult extra reads as 0 and so takes the success branch.
                int msg = intent.getIntExtra("wechatResult", 0);
                // 0 is success, -1 failure and -2 cancel; any other value shows nothing.
                if (msg == 0) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    // The success screen receives the recharge amount of the selected entry,
                    // formatted by FormatUtils.decimal, without the gift amount.
                    bundle.putString("amount", FormatUtils.decimal(mMoneyListEntity.getData().get(currentPosition).getRechargeAmount()));
                    setIntentClass(RechargeSuccessActivity.class, bundle);
                } else if (msg == -1) {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                } else if (msg == -2) {
                    Toast.makeText(context, "支付取消", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onStart registered.
        unregisterReceiver(dynamicReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Colors characters from index 15 up to 21 (end exclusive) of s in player_blue, and puts the
     * result on the given TextView.
     */
    public void setTextColor(Context context, String s, TextView textView) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        // The span is applied only to text longer than one character; the range itself does not
        // depend on the text.
        if (s.length() > 1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.player_blue)),
                    15, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableStringBuilder);

    }
}
