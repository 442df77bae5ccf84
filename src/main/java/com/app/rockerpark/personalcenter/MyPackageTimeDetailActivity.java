/*
 * Shows a package detail screen with the activity_my_package_detail layout. Its other overridden
 * hooks are empty, so no data is loaded or read from the intent.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;

import com.app.rockerpark.R;

import dookay.dklibrary.base.BaseNoBarActivity;

//我的套餐详情
public class MyPackageTimeDetailActivity extends BaseNoBarActivity {

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayout() {
        return R.layout.activity_my_package_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {



    }
}
