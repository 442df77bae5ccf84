/*
 * Registers a new account from a mobile number, SMS code and password. onViewClicked checks the
 * inputs and posts JSON through mOkhttpUtils, whose ShowResponse branches on request type 0 (code
 * sent) or 2 (registration). A successful registration opens MainModifyActivity and finishes this
 * screen.
 */
package com.app.rockerpark.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.login.entity.LoginBean;
import com.app.rockerpark.model.SendCodeEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * 新注册页面
 */
public class RegisterActivity extends BaseNoBarActivity {
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.linear_normal)
    LinearLayout mLinearNormal;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles the code request (the send-code URL, request type 0) and registration (request
     * type 2).
     */
    @OnClick({R.id.tv_verify_code, R.id.tv_register})
    public void onViewClicked(View view) {
        // A new map per click keeps the code-request and registration parameters apart.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_verify_code:
                // 请求验证码
                if (TextUtils.isEmpty(mEtMobile.getText().toString()) || mEtMobile.getText().toString().length() != 11) {
                    toastView.showToast("请输入正确手机号", true);
                } else {
                    map.put("mobile", mEtMobile.getText().toString());
                    mOkhttpUtils.postJson(this, "https://api.sports.example/V2/common/sendCode", map, 0);
                }
                break;
            case R.id.tv_register:
                // Checks run in the order number, code, password, so only the first failing field
                // is reported and no request is sent.
                if (TextUtils.isEmpty(mEtMobile.getText().toString()) || mEtMobile.getText().toString().length() != 11) {
                    toastView.showToast("请输入正确手机号", true);
                } else {
                    if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                        toastView.showToast("请输入验证码", true);
                    } else {
                        if (TextUtils.isEmpty(mEtLoginPassword.getText().toString())) {
                            toastView.showToast("请输入登录密码", true);
                        } else {
                            // Only mobile, code, password and client are sent in the request.
                            map.put("mobile", mEtMobile.getText().toString());
                            map.put("code", mEtVerifyCode.getText().toString());
                            map.put("password", mEtLoginPassword.getText().toString());
                            map.put("client", "app");
                            // Request type 2 selects the registration branch of ShowResponse.
                            mOkhttpUtils.postJson(this, "https://api.sports.example/V2/passport/login", map, 2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared reply handler for both requests; unlike the login screen, it shows no loading dialog
     * and starts no countdown after a sent code.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            switch (requestType) {
                case 0:
                    // 请求验证码
                    SendCodeEntity sendCodeEntity = gson.fromJson(response, SendCodeEntity.class);
                    // The entity is parsed before the success check so the server message is at
                    // hand if the send failed.
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("短信发送成功", true);
                    } else {
                        toastView.showToast(sendCodeEntity.getMessage(), false);
                    }
                    break;
                case 2:
                    // 注册
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                    // The reply is parsed as LoginBean so its message can be shown on failure; on
                    // success none of its data is stored before the screen moves on.
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("注册成功", true);
                        setIntentClass(MainModifyActivity.class);
                        finish();
                    } else {
                        toastView.showToast(loginBean.getMessage(), false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {

        }
    };

}
