/*
 * Shows the user's points, read as text from the "message" extra of the launching intent, under a
 * fixed title.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

public class MyPointActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_points)
    TextView mTvPoints;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_point;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的积分");
    }

    @Override
    protected void initData() {
        // The intent must carry extras; getExtras returns null otherwise and the next line then
        // throws.
        Bundle bundle = getIntent().getExtras();
        mTvPoints.setText(bundle.getString("message"));
    }
}
