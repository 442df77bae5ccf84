/*
 * Full-screen payment screen that only supplies its layout resource to the base activity; it reads
 * no intent data and loads nothing, so what appears comes from the layout alone.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;

import com.app.rockerpark.R;

import dookay.dklibrary.base.BaseNoBarActivity;

public class OrderEntertPaymentActivity extends BaseNoBarActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_entert_payment;
    }

    @Override
    protected void getIntentData(Bundle argument) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
