/*
 * Shows the user's venues as two swipeable tabs, "often visited" and "collected", each backed by
 * its own fragment. initView fills mTitles and mFragments in matching order, since
 * ViewPagerAdapter receives both lists and pairs them by index. The adapter is set on the
 * ViewPager before the TabLayout is linked, so the tabs take their labels from it.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.personalcenter.fragment.VenueCollectionFragment;
import com.app.rockerpark.personalcenter.fragment.VenueOftenGoFragment;
import com.app.rockerpark.view.TitleBarView;
import com.app.rockerpark.view.ViewPagerAdapter;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.List;

public class MyVenueActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Index i here pairs with index i in mTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_venue;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的场馆");
        // Titles are added in the same order as the fragments below; swapping one list alone would
        // put the wrong label on a page.
        mTitles.add("我常去的");
        mTitles.add("我收藏的");
        mFragments.add(new VenueOftenGoFragment());
        mFragments.add(new VenueCollectionFragment());

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive while swiping between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        // Requires the adapter set above, since the tabs are built from the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mViewPagerAdapter);
    }

    @Override
    protected void initData() {

    }
}
