/*
 * Lets the user edit an email address. The current value arrives as the "email" intent extra and
 * fills the field. A confirm click validates the text and posts it with request tag 1. The network
 * helper's ShowResponse picks its branch by that tag, and on success it hands the new address back
 * to the caller with result code 2 and closes the screen.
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
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * Description:修改常用邮箱
 */
public class CommonMailboxActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_mail_box)
    EditText mEtMailBox;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String email;//邮箱

    @Override
    protected int getLayout() {
        return R.layout.activity_common_mailbox;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            email = bundle.getString("email");
            mEtMailBox.setText(email);
            // Moves the cursor after the prefilled text; if the extra is null the field is empty
            // and the position is 0.
            mEtMailBox.setSelection(mEtMailBox.getText().length());
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的邮箱");
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int code) {
            switch (code) {
                case 1:
                    FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("邮箱修改成功", true);
                        Intent intent = new Intent();
                        intent.putExtra("email", mEtMailBox.getText().toString());
                        // The caller reads result code 2 with the "email" extra. A reply that
                        // fails ResponseUtils.isSuccess shows its own message instead, and the
                        // screen stays open.
                        setResult(2, intent);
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
        // Two checks guard the request: the regex must match, and the text must be non-empty and
        // contain '@'. Either failure shows the same toast.
        if (!isEmail(mEtMailBox.getText().toString())) {
            toastView.showToast("请输入正确邮箱", false);
        } else {
            if (!TextUtils.isEmpty(mEtMailBox.getText().toString()) && mEtMailBox.getText().toString().contains("@")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", mEtMailBox.getText().toString());
                map.put("client", "app");
                mOkhttpUtils.postJson(this, "https://gym-api.example/V2/u/updateAccount", map, 1);
            } else {
                toastView.showToast("请输入正确邮箱", false);
            }
        }
    }

    /**
     * 验证邮箱地址是否正确
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9]([\\w\\.+-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }
}
