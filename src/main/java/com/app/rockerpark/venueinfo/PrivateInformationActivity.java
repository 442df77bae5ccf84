/*
 * Shows a form prefilled from the "name" and "phone" intent extras and, on confirm, sends the two
 * entered values back to the calling screen. The companion binding class fills the three view
 * fields, so they must be bound before initView runs.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * 包场人信息
 */

public class PrivateInformationActivity extends BaseNoBarActivity {

    @BindView(R.id.tv_name)
    EditText tv_name;

    @BindView(R.id.tv_phone)
    EditText tv_phone;

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;

    @Override
    protected int getLayout() {
        return R.layout.activity_privateinfo;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("包场人信息");
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_phone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_confirm)
    public void ViewOnclik() {
        // The name is checked first, so with both fields empty only the name prompt shows; text of
        // spaces passes, since isEmpty only tests for length zero.
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            toastView.showToast("请输入包场名称", false);
        } else if (TextUtils.isEmpty(tv_phone.getText().toString())) {
            toastView.showToast("请输入包场人手机", false);
        } else {

            Intent intent = new Intent();
            intent.putExtra("username", tv_name.getText().toString());
            intent.putExtra("phonenumber", tv_phone.getText().toString());
            // The result code is the literal 200, not RESULT_OK. The caller must compare against
            // 200 and read the keys "username" and "phonenumber", which differ from the "name" and
            // "phone" keys used for input.
            setResult(200, intent);

            finish();
        }
    }
}
