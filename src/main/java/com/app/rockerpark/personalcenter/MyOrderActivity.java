/*
 * Builds a tabbed order screen. initView fills a title list and a fragment list in the same order,
 * gives both lists to a ViewPagerAdapter backed by the support fragment manager, and links the
 * TabLayout to the pager so that each page gets a tab. The three views are injected through
 * @BindView, so they stay null until binding has run against activity_my_order. initData and
 * getIntentData do nothing here.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.personalcenter.fragment.OrderAllFragment;
import com.app.rockerpark.personalcenter.fragment.OrderAlreadyCanceledFragment;
import com.app.rockerpark.personalcenter.fragment.OrderAlreadyPaidFragment;
import com.app.rockerpark.personalcenter.fragment.OrderCustomerSeviceFragment;
import com.app.rockerpark.personalcenter.fragment.OrderPendingPaymentFragment;
import com.app.rockerpark.view.TitleBarView;
import com.app.rockerpark.view.ViewPagerAdapter;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：five tabs of orders, by state, and the after-sales records.
 */
public class MyOrderActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Both lists start empty and are filled only in initView, before being handed to the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected int getLayout() {
        // The binding class requires title_bar_view, tab_layout and view_pager, so this layout
        // must define all three.
        return R.layout.activity_my_order;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的订单");
        // Titles and fragments are paired by index.
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("已付款");
        mTitles.add("已取消");
        mTitles.add("售后");
        mFragments.add(OrderAllFragment.newInstance());
        mFragments.add(OrderPendingPaymentFragment.newInstance());
        mFragments.add(OrderAlreadyPaidFragment.newInstance());
        mFragments.add(OrderAlreadyCanceledFragment.newInstance());
        mFragments.add(OrderCustomerSeviceFragment.newInstance());

        // The pages are support-library Fragments, so the support fragment manager is the one that
        // matches.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps all five pages alive: the order lists register with EventBus when their view is
        // set up, so a page must not be torn down and set up again.
        mViewPager.setOffscreenPageLimit(4);
        // Runs after setAdapter, so the tabs are built from the five pages right away. With the
        // limit of 4 set above, switching from page 0 to page 4 keeps pages 1 to 3 in memory as
        // well.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }
}
