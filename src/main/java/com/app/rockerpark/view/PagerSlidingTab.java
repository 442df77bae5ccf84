/*
 * Makes one TextView tab per adapter page in a horizontal LinearLayout held by the scroll view,
 * and keeps the highlight in step with the pager through a page-change listener. setViewPager must
 * run after the pager has its adapter, because the tab count and titles are read only then; it has
 * to be called again to pick up a new adapter. A tab click switches pages without animation and
 * then calls the callback. Any page change recolours the tabs and scrolls the selected one toward
 * the centre.
 */
package com.app.rockerpark.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.rockerpark.R;
import com.app.rockerpark.interfaceutil.TestEnableClickInterface;

/**
 * A scrollable row of tabs, one per page of a ViewPager, labelled with the adapter's page titles.
 * Tapping a tab shows its page and reports the tab index to the click callback; the tab of the
 * shown page is highlighted.
 */
public class PagerSlidingTab extends HorizontalScrollView {
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private TestEnableClickInterface mOnClick;

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the container to the scroll view's width, so the weight-1 tabs
        // share the row evenly when they fit.
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp in pixels: at density 3.0 this gives 36 px on each side of a tab.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page switches at once, so the callback already sees the new current
                    // item.
                    mViewPager.setCurrentItem(position, false);
                    if (mOnClick != null) {
                        mOnClick.onClick(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // onPageSelected fires only on later changes, so the page already shown is highlighted
        // here.
        updateSelection(viewPager.getCurrentItem());
    }

    public void setOnClick(TestEnableClickInterface onClick) {
        mOnClick = onClick;
    }

    private void updateSelection(int position) {
        // If position matches no tab, every tab gets the unselected colours, and getChildAt
        // returns null, so nothing scrolls.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_white : R.color.color_grey_36));
            tab.setBackgroundColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_orange_2 : R.color.color_white));
        }
        View selectedTab = mTabsContainer.getChildAt(position);
        if (selectedTab != null) {
            // Centres the tab. For a 1080 px wide strip and a 200 px tab whose left edge is at
            // 600, it scrolls to 600 - (1080 - 200) / 2 = 160. HorizontalScrollView clamps targets
            // outside its scroll range.
            smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
        }
    }
}
