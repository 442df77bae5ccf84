/*
 * Supplies activity_enter_new_password as the layout to BaseNoBarActivity; its intent-data, view
 * and data hooks are empty, so nothing beyond the layout happens here.
 */
package com.app.rockerpark.login;

import android.os.Bundle;

import com.app.rockerpark.R;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * 修改 || 重置密码界面
 */
public class EnterNewPasswordActivity extends BaseNoBarActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_enter_new_password;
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
}
