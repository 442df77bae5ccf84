package com.app.rockerpark.personalcenter;

import android.os.Bundle;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

/**
 * About screen: the title bar and a fixed text from its layout; it reads no extras and loads no
 * data.
 */
public class AboutJoywayActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("关于我们");
    }

    @Override
    protected void initData() {

    }
}
