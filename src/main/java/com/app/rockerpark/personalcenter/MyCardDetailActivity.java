/*
 * Card detail screen that sets only its title and reads nothing from the bundle it is started
 * with, so every card opens the same view with no card-specific details.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * 我的卡包 会员卡详情
 */

public class MyCardDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_card_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的卡包");
    }

    @Override
    protected void initData() {

    }
}
