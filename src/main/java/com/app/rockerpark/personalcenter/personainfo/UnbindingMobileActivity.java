/*
 * Checks the current phone number with an SMS code before moving on to rebinding it. The code
 * button posts a send-code request as type 0, and a successful reply starts a 60-second countdown
 * on that button. Confirm sends the number and the entered code to the validate service as type 1,
 * and on success opens ChangeMobileActivity for a result with request code 1. When that screen
 * returns result code 0 with data, the shown number is replaced by its "mobile" extra. Both
 * requests share one response handler that tells them apart by requestType.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.app.ActivityManager;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.SendCodeEntity;
import com.app.rockerpark.model.UnbindingEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.SendMessageTimerUtils;

import java.util.HashMap;

public class UnbindingMobileActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_mobile_title)
    TextView mTvMobileTitle;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.linear_normal)
    LinearLayout mLinearNormal;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    //修改之前的手机号码
    private String mobile;
    /**
     * Countdown on the code button; it is built in initView and started only after a successful
     * send.
     */
    private SendMessageTimerUtils mSendMessageTimerUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_unbinding_mobile;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            // The number is shown in the label, and both requests later read it from the label
            // rather than from this field.
            mTvMobile.setText(mobile);
        }
    }

    @Override
    protected void initView() {

        ActivityManager.getInstance().addActivity(this);
        mTitleBarView.setTitle("个人中心");
        // Only builds the timer; it is started in ShowResponse case 0.
        mSendMessageTimerUtils = new SendMessageTimerUtils(this, mTvVerifyCode, 60L,
                new int[]{R.color.color_grey_6, R.color.color_grey_6, R.color.color_grey_6, 0, 0}, true, "后发送");
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {

        @Override
        protected void ShowResponse(String response, int requestType) {

            //登录失效跳转至登陆页
            if (ResponseUtils.isExpired(response)) {
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {

                switch (requestType) {

                    case 0:
                        //发送短信返回信息
                        SendCodeEntity sendCodeEntity = gson.fromJson(response, SendCodeEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("短信发送成功", true);
                            mSendMessageTimerUtils.start();
                        } else {
                            toastView.showToast(sendCodeEntity.getMessage(), false);
                        }
                        break;

                    case 1:
                        //解绑接口返回信息
                        UnbindingEntity unbindingEntity = gson.fromJson(response, UnbindingEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("解绑成功", true);
                            // Request code 1 is the value onActivityResult checks for when
                            // ChangeMobileActivity returns.
                            setIntentClassForResult(ChangeMobileActivity.class, 1);
                        } else {
                            toastView.showToast(unbindingEntity.getMessage(), false);
                        }
                        break;
                }
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {

        }
    };

    @OnClick({R.id.tv_verify_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code:

                // Only an 11-character label passes; a 10-digit number, for example, is rejected
                // before any request is sent.
                if (TextUtils.isEmpty(mTvMobile.getText().toString()) || mTvMobile.getText().toString().length() != 11) {
                    toastView.showToast("请检查手机号是否正确", true);
                    return;
                }

                HashMap<String, String> hashMapSendCode = new HashMap<>();
                hashMapSendCode.put("mobile", mTvMobile.getText().toString());
                hashMapSendCode.put("storeId", "3");
                mOkhttpUtils.postJson(this, "https://api.example/V2/common/sendCode", hashMapSendCode, 0);

                break;
            case R.id.tv_confirm:

                if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                    toastView.showToast("请输入验证码", true);
                    return;
                }
                //判断验证码是否正确
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("mobile", mTvMobile.getText().toString());
                hashMap.put("code", mEtVerifyCode.getText().toString());
                hashMap.put("client", "app");
                // Validation goes out as a GET, unlike the send-code POST, and request type 1
                // routes its reply to case 1.
                mOkhttpUtils.getJson(this, "https://api.example/V2/u/validate", hashMap, 1);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or with no data, are ignored.
        if (requestCode == 1 && data != null) {
            switch (resultCode) {
                //换绑操作返回的手机号码
                case 0:
                    // Result code 0 is the same value as Activity.RESULT_CANCELED, so the number
                    // is updated only if the returning screen attached data.
                    mTvMobile.setText(data.getStringExtra("mobile"));

                    break;
            }
        }
    }


}
