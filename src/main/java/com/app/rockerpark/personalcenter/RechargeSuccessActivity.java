/*
 * Confirms a finished recharge by showing the amount passed in the starting intent's amount extra;
 * the finish button closes the screen.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * 充值成功
 */

public class RechargeSuccessActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_ok)
    ImageView mIvOk;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    private String money;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // Reads from getIntent() rather than from the bundle parameter; when there are no extras,
        // the money label keeps its layout text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            money = extras.getString("amount");
            mTvMoney.setText("￥" + money);
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("充值成功");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}
