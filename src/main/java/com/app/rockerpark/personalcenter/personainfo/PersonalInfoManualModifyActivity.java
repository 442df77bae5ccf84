/*
 * Lets the user edit their nickname: the current one arrives in the launching intent, and
 * confirming posts it to the account update endpoint. A successful reply returns result code 1
 * with the new nickname and closes the screen, while a back press returns result code 1 with an
 * empty nickname instead.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

public class PersonalInfoManualModifyActivity extends BaseNoBarActivity {
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int item) {
            // The nickname returned is read from the field when the reply arrives, not when the
            // request was sent.
            if (ResponseUtils.isSuccess(response)) {
                toastView.showToast("昵称修改成功", true);
                Intent intent = new Intent();
                intent.putExtra("nickName",mEtContent.getText().toString());
                setResult(1, intent);
                finish();
            } else {
                toastView.showToast("修改失败", false);
            }
        }

        @Override
        protected void ShowError(String response, int item) {
            toastView.showToast("修改失败", false);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info_manual_modify;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

        // Requires the launching intent to carry extras; the cursor is then placed after the
        // prefilled text.
        mEtContent.setText(getIntent().getExtras().getString("nickName"));
        mEtContent.setSelection(mEtContent.getText().toString().length());

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("昵称修改");
        // The title bar back icon goes through onBackPressed so it sets the same result as the
        // system back key.
        mTitleBarView.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Only fully empty input is rejected; text made of spaces still passes and is sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
            toastView.showToast("请输入昵称", false);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("nickName", mEtContent.getText().toString());
            map.put("client", "app");
            mOkhttpInfoUtils.postJson(this, "https://app-server.example/V2/u/updateAccount", map, 1);
        }
    }
    /**
     * The result is set before super finishes the activity, so the caller sees an empty nickname
     * whenever the screen is left without a confirmed change.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("nickName","");
        setResult(1, intent);

        super.onBackPressed();
    }
}
