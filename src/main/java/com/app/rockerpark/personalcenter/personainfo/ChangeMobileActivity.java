/*
 * Confirms a mobile number with an SMS code. The number comes from the "mobile" extra and is shown
 * in mTvMobile, which both requests read. The code button posts the number as request 0, and a
 * successful send starts the countdown on that button. The confirm button posts the number and the
 * code as request 1. A successful bind sets result code 0 with the number, finishes this screen
 * and calls ActivityManager.getInstance().finishActivity(). Both replies come through mOkhttpUtils
 * and are told apart by request type.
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
import com.app.rockerpark.model.SendCodeEntity;
import com.app.rockerpark.model.UnbindingEntity;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.SendMessageTimerUtils;

import java.util.HashMap;

/**
 * Description：更换手机号
 */

public class ChangeMobileActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_mobile_title)
    TextView mTvMobileTitle;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.linear_normal)
    LinearLayout mLinearNormal;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String mobile;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            // The number is shown only when extras exist. The send-code check rejects an empty
            // number.
            mTvMobile.setText(mobile);
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("个人中心");

        // Built in initView, before any tap can happen, because ShowResponse starts it after a
        // successful send. It drives mTvVerifyCode with a count of 60 and the "后发送" suffix.
        mSendMessageTimerUtils = new SendMessageTimerUtils(this, mTvVerifyCode, 60, new int[]{R.color.color_grey_6, R.color.color_grey_6, R.color.color_grey_6, 0, 0},
                true, "后发送");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_verify_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code:
                // The number must be exactly 11 characters. For example, a 10-character value is
                // rejected here and no request is sent.
                if ((TextUtils.isEmpty(mTvMobile.getText().toString())) || (mTvMobile.getText().toString().length() != 11)) {
                    toastView.showToast("请检查手机号是否正确", true);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", mTvMobile.getText().toString());
                    map.put("storeId", "3");
                    mOkhttpUtils.postJson(this, "https://api.example/V2/common/sendCode", map, 0);
                }
                break;
            case R.id.tv_confirm:
                // Only a non-empty code is required here. The code's content is left to the
                // server's reply.
                if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                    toastView.showToast("请输入验证码", true);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", mTvMobile.getText().toString());
                    map.put("code", mEtVerifyCode.getText().toString());
                    mOkhttpUtils.postJson(this, "https://api.example/V2/u/updateBind", map, 1);
                }
                break;
        }
    }

    /**
     * Declared here but assigned in initView, which runs before the buttons can be tapped.
     */
    private SendMessageTimerUtils mSendMessageTimerUtils;

    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            LogUtils.e("Tag", response);
            switch (requestType) {
                case 0:
                    // Parsed before the success check so that a failed send can show the server's
                    // message.
                    SendCodeEntity sendCodeEntity = gson.fromJson(response, SendCodeEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("短信发送成功", true);
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the button ready for another try.
                        mSendMessageTimerUtils.start();
                    } else {
                        toastView.showToast(sendCodeEntity.getMessage(), false);
                    }
                    break;
                case 1:
                    UnbindingEntity unbindingEntity = gson.fromJson(response, UnbindingEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("绑定成功", true);
                        Intent intent = new Intent();
                        intent.putExtra("mobile", mTvMobile.getText().toString());
                        // Result code 0 carries the confirmed number under "mobile" back to the
                        // caller.
                        setResult(0, intent);
                        finish();
                        ActivityManager.getInstance().finishActivity();
                    } else {
                        toastView.showToast(unbindingEntity.getMessage(), false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestType) {

        }
    };

}
