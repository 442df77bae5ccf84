/*
 * Shows the user guide screen: the base activity inflates activity_user_guide and initView only
 * sets the title bar text, since this screen reads no intent data and loads nothing.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

public class UserGuideActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("用户指南");
    }

    @Override
    protected void initData() {

    }

}
