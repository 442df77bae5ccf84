/*
 * Edits an emergency contact's name and phone number. Both values arrive as intent extras and fill
 * their fields. A confirm click requires both fields to be non-empty and the phone to pass
 * FormatUtils.isMobileExact, then posts them with request tag 1. A successful reply returns both
 * values to the caller with result code 4 and closes the screen; otherwise the server's message is
 * shown.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * Description:紧急联系人设置
 */
public class EmergencyContactActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_urgent_contact)
    EditText mEtUrgentContact;
    @BindView(R.id.et_et_urgent_contact_phone)
    EditText mEtUrgentContactPhone;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * These hold the extras only for filling the fields; the values that are submitted and
     * returned are read from the edit texts.
     */
    private String urgentContact;
    private String urgentContactPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            urgentContact = bundle.getString("urgentContact");
            urgentContactPhone = bundle.getString("urgentContactPhone");
            mEtUrgentContact.setText(urgentContact);
            mEtUrgentContactPhone.setText(urgentContactPhone);
            mEtUrgentContact.setSelection(mEtUrgentContact.getText().length());
            mEtUrgentContactPhone.setSelection(mEtUrgentContactPhone.getText().length());
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("紧急联系人");
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int code) {
            LogUtils.e("Tag", response);
            switch (code) {
                case 1:
                    // The body is parsed before the success check so that its message is available
                    // if the update failed.
                    FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("紧急联系人修改成功", true);
                        Intent intent = new Intent();
                        intent.putExtra("urgentContact", mEtUrgentContact.getText().toString());
                        intent.putExtra("urgentContactPhone", mEtUrgentContactPhone.getText().toString());
                        // The calling screen receives result code 4 and these two extra keys. The
                        // values are read from the fields when the reply arrives, so that is the
                        // text that gets returned.
                        setResult(4, intent);
                        finish();
                    } else {
                        toastView.showToast(fileEntity.getMessage(), false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int code) {

        }
    };

    @OnClick({R.id.tv_confirm})
    public void onViewClicked() {
        // Emptiness is checked first, so the format toast appears only for a non-empty phone
        // number.
        if (TextUtils.isEmpty(mEtUrgentContact.getText().toString()) || TextUtils.isEmpty(mEtUrgentContactPhone.getText().toString())) {
            toastView.showToast("请输入紧急联系人相关信息", false);
        } else {
            if (!FormatUtils.isMobileExact(mEtUrgentContactPhone.getText().toString())) {
                toastView.showToast("紧急联系人手机格式不正确", false);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("urgentContact", mEtUrgentContact.getText().toString());
                map.put("urgentContactPhone", mEtUrgentContactPhone.getText().toString());
                // The tag 1 passed below must match the case in ShowResponse, or the reply is
                // ignored.
                map.put("client", "app");
                mOkhttpUtils.postJson(this, "https://gym-api.example/V2/u/updateAccount", map, 1);
            }
        }
    }
}
