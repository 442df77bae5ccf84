package com.app.rockerpark.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.rockerpark.view.ViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The date pages of the court-booking screen; titles ("week\ndate") and fragments are paired by
 * index.
 */
public class MainPagerAdapter extends ViewPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, Arrays.asList(titles), fragments);
    }
}
