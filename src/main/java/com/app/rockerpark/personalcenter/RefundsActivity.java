/*
 * Collects a refund explanation from the user and hands it back to the screen that started this
 * one.
 */
package com.app.rockerpark.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

public class RefundsActivity extends BaseNoBarActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.edt_content)
    EditText edt_content;


    @Override
    protected int getLayout() {
        return R.layout.activity_refunds;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        titlebar.setTitle("退款说明");
    }

    @Override
    protected void initData() {

    }


    /**
     * Empty input only shows a prompt and keeps the screen open. Otherwise the text goes back as
     * the message extra with result code 200, which the caller has to check for, and the screen
     * closes.
     */
    @OnClick(R.id.tv_confirm)
    public void ViewOnclik()
    {
        if (TextUtils.isEmpty(edt_content.getText().toString())) {
            toastView.showToast("请输入内容!", false);
        } else {
            Intent intent = new Intent();
            intent.putExtra("message", edt_content.getText().toString());
            setResult(200, intent);
            finish();
        }
    }
}
