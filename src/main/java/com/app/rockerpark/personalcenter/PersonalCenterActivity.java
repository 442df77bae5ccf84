/*
 * Shows the signed-in user's profile summary and routes taps to the related screens. Each time the
 * screen resumes it sends two GET requests through one shared OkhttpInfoUtils instance, tagged 0
 * for user info and 1 for the balance. The shared ShowResponse callback switches on that tag,
 * fills the labels and keeps the parsed entities in fields. onViewClicked later reads the stored
 * user info to pass the balance, points or auth text to the next screen, and opens those screens
 * only once an info reply has arrived. Opening the order list first checks the token with a third
 * request tagged 2, and the auth screen reports back through onActivityResult.
 */
package com.app.rockerpark.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.UserInfoEntity;
import com.app.rockerpark.model.UserVipBalanceEntity;
import com.app.rockerpark.model.ValidateTokenEntity;
import com.app.rockerpark.personalcenter.personainfo.AuthenticationActivity;
import com.app.rockerpark.personalcenter.personainfo.PersonalInfoActivity;
import com.app.rockerpark.personalcenter.setting.SettingActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.view.AutoScaleTextView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.GlideImgUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */

public class PersonalCenterActivity extends BaseNoBarActivity {
    @BindView(R.id.iv_person_photo)
    ImageView mIvPersonPhoto;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_auth)
    TextView mTvAuth;
    @BindView(R.id.tv_balance)
    AutoScaleTextView mTvBalance;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.tv_enter_count)
    TextView mTvEnterCount;
    @BindView(R.id.header_left_arrow)
    TextView mHeaderLeftArrow;
    @BindView(R.id.linear_my_site)
    LinearLayout mLinearMySite;
    @BindView(R.id.linear_my_card)
    LinearLayout mLinearMyCard;
    @BindView(R.id.linear_my_order)
    LinearLayout mLinearMyOrder;
    @BindView(R.id.linear_my_package)
    LinearLayout mLinearMyPackage;
    @BindView(R.id.linear_user_guide)
    LinearLayout mLinearUserGuide;
    @BindView(R.id.linear_about_joyway)
    LinearLayout mLinearAboutJoyway;
    @BindView(R.id.linear_setting)
    LinearLayout mLinearSetting;
    @BindView(R.id.tv_balance2)
    TextView mTvBalance2;
    @BindView(R.id.tv_integral2)
    TextView mTvIntegral2;
    @BindView(R.id.tv_coupon_count2)
    TextView mTvCouponCount2;
    @BindView(R.id.tv_enter_count2)
    TextView mTvEnterCount2;
    /**
     * Shared by several click cases to carry extras; each case that uses it makes a new Bundle
     * first, so no extra carries over from an earlier tap.
     */
    Bundle bundle;
    /**
     * Last parsed user-info reply; it stays null until the tag-0 reply arrives, and the click
     * handler checks for that null before opening the balance, points or auth screens.
     */
    UserInfoEntity infoEntity;
    /**
     * Last parsed balance reply, set by the tag-1 branch of ShowResponse.
     */
    UserVipBalanceEntity mBalanceEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The header arrow only closes this screen and sets no result.
        mHeaderLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Requests go out on every resume rather than once, so the name, points, counts, avatar
        // and balance are fetched again whenever the user comes back from any screen opened here.
        super.onResume();
        // Sets up the shared request helper with this activity before any request is sent.
        okhttpUtils.init(this);
        Map<String, String> map = new HashMap<>();
        // Tag 0 makes ShowResponse parse the reply as UserInfoEntity.
        map.put("client", "app");
        okhttpUtils.getJson(this, "https://app-server.example/V2/u/info", map, 0);

        Map<String, String> balanceMap = new HashMap<>();
        // A fixed store id is sent with the balance query; tag 1 routes the reply to the balance
        // branch.
        balanceMap.put("storeId", "3");
        okhttpUtils.getJson(this, "https://app-server.example/V2/u/vipBalance", balanceMap, 1);


    }

    @Override
    protected void initData() {
        // Sizes the labels from the text the layout gives them before any reply arrives; the reply
        // branches call the same helper again after changing the text.
        FormatUtils.setTextSize(mTvBalance.getText().toString(), mTvBalance);
        FormatUtils.setTextSize(mTvCouponCount.getText().toString(), mTvCouponCount);
        FormatUtils.setTextSize(mTvEnterCount.getText().toString(), mTvEnterCount);

    }

    /**
     * Anonymous subclass created along with the activity, so it already exists when onResume sends
     * requests. Both callbacks receive the tag passed to getJson, and replies are told apart only
     * by that tag.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            switch (requestCode) {
                case 0:
                    // Kept in the field so the click handler can reuse it; a reply whose code
                    // OrHttpOk rejects only shows the server message as a toast.
                    infoEntity = gson.fromJson(response, UserInfoEntity.class);
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        mTvUserName.setText(ConstantStringUtils.getStr(infoEntity.getData().getUserInfoResponse().getNickName()));
                        // The numbers get a unit character appended before the sizing calls, so
                        // setTextSize sees the full text including the suffix.
                        mTvIntegral.setText((infoEntity.getData().getUserInfoResponse().getPoint()) + "分");
                        mTvCouponCount.setText(infoEntity.getData().getCouponSum() + "张");
                        mTvEnterCount.setText(infoEntity.getData().getTicketSum() + "张");
                        FormatUtils.setTextSize(mTvBalance.getText().toString(), mTvBalance);
                        FormatUtils.setTextSize(mTvIntegral.getText().toString(), mTvIntegral);
                        FormatUtils.setTextSize(mTvCouponCount.getText().toString(), mTvCouponCount);
                        FormatUtils.setTextSize(mTvEnterCount.getText().toString(), mTvEnterCount);
                        // Avatar paths that already contain http are loaded as they are; others
                        // are treated as server-relative and prefixed with the V2 base URL, so
                        // /img/a.png becomes that base followed by /img/a.png. A null avatar skips
                        // loading, and the image view keeps what it already shows.
                        if (infoEntity.getData().getUserInfoResponse().getAvatar() != null) {
                            GlideImgUtils.glideLoaderCircular(PersonalCenterActivity.this, infoEntity.getData().getUserInfoResponse().getAvatar().contains("http") ? infoEntity.getData().getUserInfoResponse().getAvatar() : "https://app-server.example/V2" + infoEntity.getData().getUserInfoResponse().getAvatar(),
                                    R.mipmap.ic_person_info, R.mipmap.ic_person_info, mIvPersonPhoto);
                        }
                        // FormatUtils.getIdentified turns the server's identified value into the
                        // label text; the auth click case reuses the same conversion for its
                        // extra.
                        mTvAuth.setText(FormatUtils.getIdentified(infoEntity.getData().getUserInfoResponse().getIdentified()));
                    } else {
                        toastView.showToast(infoEntity.getMessage(), false);
                    }
                    break;
                case 1:
                    // The shown balance is the give amount plus the recharge amount: 10 given plus
                    // 50 recharged passes 60 to FormatUtils.decimal, and the yuan sign is appended
                    // to the result. A reply without data shows zero.
                    mBalanceEntity = gson.fromJson(response, UserVipBalanceEntity.class);
                    if (mBalanceEntity.getData() != null) {
                        mTvBalance.setText(FormatUtils.decimal((mBalanceEntity.getData().getGiveAmount() + mBalanceEntity.getData().getRechargeAmount())) + "￥");
                    } else {
                        mTvBalance.setText("0￥");
                    }
                    // Resized after every balance update, because the text length changes with the
                    // amount.
                    FormatUtils.setTextSize(mTvBalance.getText().toString(), mTvBalance);
                    break;
                case 2:
                    // Reply to the token check sent from the orders row; only a true data flag
                    // opens the order list, and anything else shows the server message.
                    ValidateTokenEntity validateTokenEntity = gson.fromJson(response, ValidateTokenEntity.class);
                    if (validateTokenEntity.isData()) {
                        setIntentClass(MyOrderActivity.class);
                    } else {
                        toastView.showToast(validateTokenEntity.getMessage(), false);
                    }
                    break;
            }
        }

        // Failures of all three requests are ignored here, so the labels keep their previous text.
        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    /**
     * One handler for every tappable label and row; the plain and "2" variants of balance, points,
     * coupons and entries open the same screens.
     */
    @OnClick({R.id.tv_balance, R.id.tv_user_name, R.id.iv_person_photo, R.id.tv_auth,
            R.id.tv_integral, R.id.tv_coupon_count, R.id.tv_enter_count,
            R.id.tv_balance2, R.id.tv_integral2, R.id.tv_coupon_count2, R.id.tv_enter_count2, R.id.linear_my_site,
            R.id.linear_my_card, R.id.linear_my_order, R.id.linear_my_package, R.id.linear_user_guide,
            R.id.linear_about_joyway, R.id.linear_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            我的余额
            case R.id.tv_balance:
                bundle = new Bundle();
                // Opens the balance screen only once an info reply exists. When that reply's code
                // failed, the screen still opens, but without the message extra. The extra is the
                // give balance plus the recharge balance, turned into a string.
                if (null != infoEntity) {
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        bundle.putString("message", (infoEntity.getData().getUserInfoResponse().getGiveBalance() + infoEntity.getData().getUserInfoResponse().getRechargeBalance()) + "");
                    }
                    setIntentClass(MyBalanceActivity.class, bundle);
                }
                break;
            case R.id.tv_user_name:
                setIntentClass(PersonalInfoActivity.class);
                break;
            case R.id.iv_person_photo:
                setIntentClass(PersonalInfoActivity.class);
                break;
            case R.id.tv_auth:
                Bundle authBundle = new Bundle();
                // Passes the current auth label text to the auth screen (none when the info failed).
                if (null != infoEntity) {
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        authBundle.putString("identified", FormatUtils.getIdentified(infoEntity.getData().getUserInfoResponse().getIdentified()));
                    }
                    // Request code 1 here is an activity-result code, unrelated to network tag 1;
                    // onActivityResult matches it together with result code 1.
                    setIntentClassForResult(AuthenticationActivity.class, 1, authBundle);
                }
                break;
            case R.id.tv_balance2:
                bundle = new Bundle();
                if (null != infoEntity) {
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        bundle.putString("message", (infoEntity.getData().getUserInfoResponse().getGiveBalance() + infoEntity.getData().getUserInfoResponse().getRechargeBalance()) + "");
                    }
                    setIntentClass(MyBalanceActivity.class, bundle);
                }
                break;
            case R.id.tv_integral:
                bundle = new Bundle();
                // Passes the point total as the message extra, under the same null and code checks
                // as the balance case.
                if (null != infoEntity) {
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        bundle.putString("message", infoEntity.getData().getUserInfoResponse().getPoint() + "");
                    }
                    setIntentClass(MyPointActivity.class, bundle);
                }
                break;
            case R.id.tv_coupon_count:
                setIntentClass(MyCouponActivity.class);
                break;
            case R.id.tv_enter_count:
                setIntentClass(MyEnterActivity.class);
                break;
            case R.id.tv_integral2:
                bundle = new Bundle();
                if (null != infoEntity) {
                    if (ConstantStringUtils.OrHttpOk(infoEntity.getCode())) {
                        bundle.putString("message", infoEntity.getData().getUserInfoResponse().getPoint() + "");
                    }
                    setIntentClass(MyPointActivity.class, bundle);
                }
                break;
            case R.id.tv_coupon_count2:
                setIntentClass(MyCouponActivity.class);
                break;
            case R.id.tv_enter_count2:
                setIntentClass(MyEnterActivity.class);
                break;
            case R.id.linear_my_site:
                setIntentClass(MyVenueActivity.class);
                break;
            case R.id.linear_my_card:
                setIntentClass(MyCardActivity.class);
                break;
            case R.id.linear_my_order:
                // With no stored token the tap does nothing; otherwise the token is checked with
                // tag 2, and the order list is opened from ShowResponse, not from here.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(this))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("storeId", "3");
                    okhttpUtils.getJson(this, "https://app-server.example/V2/u/validateToken", map, 2);
                }
                break;
            case R.id.linear_my_package:
                setIntentClass(MyPackageActivity.class);
                break;
            case R.id.linear_user_guide:
                setIntentClass(UserGuideActivity.class);
                break;
            case R.id.linear_about_joyway:
                setIntentClass(AboutJoywayActivity.class);
                break;
            case R.id.linear_setting:
                setIntentClass(SettingActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the auth screen that carries result code 1 is handled; any other
        // request or result code leaves the label unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The boolean extra defaults to false when it is missing, which takes the not-verified
            // branch and sets the longer not-verified text.
            mTvAuth.setText(data.getBooleanExtra("identified", false) ? "已认证" : "未认证");
            if (data.getBooleanExtra("identified", false)) {
                mTvAuth.setVisibility(View.VISIBLE);
            } else {
                mTvAuth.setVisibility(View.VISIBLE);
                mTvAuth.setText("未实名认证");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
