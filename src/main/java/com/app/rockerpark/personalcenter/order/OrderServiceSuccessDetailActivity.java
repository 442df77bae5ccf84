/*
 * Shows the finished after-sales screen. It supplies only its layout and leaves the base
 * activity's intent, view and data hooks empty, so everything on screen comes from the layout
 * itself.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;

import com.app.rockerpark.R;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * describe : 售后成功详情页
 */
public class OrderServiceSuccessDetailActivity extends BaseNoBarActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_service_success_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
