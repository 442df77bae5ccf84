/*
 * Finishes a third-party sign-in by binding a phone number: account values from the launching
 * Intent are kept in fields, and the user types an 11-character mobile number and an SMS code. The
 * code button posts a send-code request tagged 0, and the login button posts a binding request
 * tagged 1 that carries the phone, the code and the stored account values. Both replies come back
 * through the one mOkhttpUtils callback, which branches on that tag. Tag 0 starts the resend
 * countdown on success. Tag 1 saves the returned user, sets an alias through
 * TagAliasOperatorHelper and opens MainModifyActivity. wxLogin separately sends a WeChat
 * authorization request.
 */
package com.app.rockerpark.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.app.ActivityManager;
import com.app.rockerpark.app.MyApplication;
import com.app.rockerpark.login.entity.LoginBean;
import com.app.rockerpark.model.SendCodeEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.TagAliasOperatorHelper;
import com.app.rockerpark.view.TitleBarView;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.SendMessageTimerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录
 */

public class ThirdLoginActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_wechat_login)
    TextView mTvWechatLogin;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_other_login)
    TextView mTvOtherLogin;
    @BindView(R.id.tv_register_with_mobile)
    TextView mTvRegisterWithMobile;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.linear_normal)
    LinearLayout mLinearNormal;

    /**
     * Like the four fields below, this is read only when the binding request is built, so without
     * launch extras it goes out as null.
     */
    private String unionId;


    /**
     * Started only from a successful send-code reply, never after a failed one.
     */
    private SendMessageTimerUtils mSendMessageTimerUtils;

    /**
     * Created fresh on each successful login reply rather than in initView.
     */
    private TagAliasOperatorHelper mTagAliasOperatorHelper;

    private String rawData, token, openId, nickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_wechat_login;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // Keys are read as they stand: the token arrives under accessToken and the union id under
        // the lower-case key unionid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            nickname = bundle.getString("nickname");
            rawData = bundle.getString("rawData");
            Log.e("res-rawData", rawData);
            token = bundle.getString("accessToken");
            openId = bundle.getString("openId");
            unionId = bundle.getString("unionid");
        }
    }

    @Override
    protected void initView() {

        ActivityManager.getInstance().finishAllActivity();
        mTitleBarView.setTitle("第三方登录");
        mTitleBarView.getLeftImage().setVisibility(View.GONE);

        // Ties the countdown to the code button mTvVerifyCode, so the timer has a view to update
        // whenever the send-code reply starts it.
        mSendMessageTimerUtils = new SendMessageTimerUtils(this, mTvVerifyCode, 60, new int[]{
                R.color.color_grey_6, R.color.color_grey_6,
                R.color.color_grey_6, 0, 0}, true, " 后发送");


    }

    @Override
    protected void initData() {

    }


    /**
     * Any clicked id other than the two cases below falls through the switch with no action.
     */
    @OnClick({2131689717, 2131689718, 2131689700, 2131689720})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_login:

                // The text must be non-empty and exactly 11 characters. For example, a 10-digit
                // entry shows the phone-number toast. An 11-character entry with an empty code
                // field shows the code toast and returns before the loading dialog opens.
                if (!TextUtils.isEmpty(mEtMobile.getText().toString()) &&
                        mEtMobile.getText().toString().length() == 11) {

                    if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                        toastView.showToast("请输入验证码", true);
                        return;
                    }


                    // Closed again at the end of ShowResponse or in ShowError, whichever answers
                    // this request.
                    dialogUtils.showDialog();

                    Map<String, String> map = new HashMap<>();
                    map.put("openId", openId);
                    map.put("unionId", unionId);
                    map.put("mobile", mEtMobile.getText().toString());
                    map.put("code", mEtVerifyCode.getText().toString());
                    map.put("token", token);
                    map.put("client", "app");
                    map.put("rawData", rawData);
                    map.put("nickname", nickname);
                    // storeId is sent as the fixed string 3 here and in the send-code request.
                    map.put("storeId", "3");

                    // The last argument 1 is the tag that ShowResponse switches on to treat the
                    // reply as a login result.
                    mOkhttpUtils.postJson(this, "https://app-server.example/V2/passport/wechatBindingLogin", map, 1);
                } else {
                    toastView.showToast("请检查手机号是否正确", true);
                }


                break;

            case R.id.tv_register_with_mobile:
                setIntentClass(RegisterActivity.class);
                break;
        }
    }

    @OnClick(R.id.tv_verify_code)
    public void onViewClicked() {

        // Only the phone is checked here; the code field may still be empty when asking for a
        // code.
        if (!TextUtils.isEmpty(mEtMobile.getText().toString()) &&
                mEtMobile.getText().toString().length() == 11) {

            Map<String, String> map = new HashMap<>();
            map.put("mobile", mEtMobile.getText().toString());
            map.put("storeId", "3");

            // Tag 0 routes the reply to the send-code branch, and no loading dialog is opened for
            // it.
            mOkhttpUtils.postJson(this, "https://app-server.example/V2/common/sendCode", map, 0);
        } else {
            toastView.showToast("请检查手机号是否正确", true);
        }


    }


    /**
     * The item argument is the tag given to postJson. A reply with any tag other than 0 or 1 only
     * dismisses the dialog.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int item) {
            switch (item) {
                case 0:

                    // The reply is parsed before success is checked so that its message can be
                    // shown when the send fails.
                    SendCodeEntity sendCodeEntity = gson.fromJson(response, SendCodeEntity.class);


                    if (ResponseUtils.isSuccess(response)) {

                        toastView.showToast("短信发送成功", true);

                        mSendMessageTimerUtils.start();
                    } else {
                        toastView.showToast(sendCodeEntity.getMessage(), false);
                    }

                    break;

                case 1:

                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);

                    if (ResponseUtils.isSuccess(response)) {

                        toastView.showToast("登录成功", true);

                        // The id and flag are turned into strings by appending an empty string,
                        // matching the four string values passed to createSP.
                        SharedPreferenceUtils.createSP(ThirdLoginActivity.this,
                                loginBean.getData().getUserModel().getId() + "",
                                loginBean.getData().getUserModel().getUserName(),
                                loginBean.getData().getToken(),
                                loginBean.getData().getUserModel().isFlag() + "");

                        mTagAliasOperatorHelper = new TagAliasOperatorHelper(ThirdLoginActivity.this);
                        // createSP runs first, so getId can return the id saved just above; keep
                        // that order.
                        mTagAliasOperatorHelper.setAlias(ThirdLoginActivity.this, SharedPreferenceUtils.getId(ThirdLoginActivity.this));

                        setIntentClass(MainModifyActivity.class);

                        // Finishing right after starting the main screen keeps this screen off the
                        // back stack.
                        ThirdLoginActivity.this.finish();


                    } else {
                        toastView.showToast(loginBean.getMessage(), false);
                    }


                    break;


            }


            // Runs for both tags, including send-code replies for which no dialog was opened.
            dialogUtils.dismissDialog();

        }

        @Override
        protected void ShowError(String response, int item) {

            // Failures show no toast; only the dialog is closed.
            dialogUtils.dismissDialog();
        }
    };


    /**
     * Shows a toast and sends nothing when isWXAppInstalled reports false. Otherwise it sends an
     * authorization request with the userinfo scope and a fixed state string.
     */
    public void wxLogin() {

        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            toastView.showToast("您还没有安装微信", false);
        } else {
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            MyApplication.mWxApi.sendReq(req);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered back to this screen closes the loading dialog, whatever the request
        // or result code.
        dialogUtils.dismissDialog();
    }
}
