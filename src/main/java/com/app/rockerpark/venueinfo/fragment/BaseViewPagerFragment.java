package com.app.rockerpark.venueinfo.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the day pages inside a ViewPager. The pager reports which page is on screen through
 * setUserVisibleHint; each time a page becomes the shown one, lazyLoad runs so the page can load
 * what changed while it was off screen.
 */
public abstract class BaseViewPagerFragment extends Fragment {

    /**
     * True while this page is the one the pager shows. The hint can arrive before onCreateView,
     * so subclasses check their own prepared flag as well.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
