/*
 * Connects SearchActivity to its layout: the constructor finds each required view by id, assigns
 * it to the activity's fields, and sends clicks on the search icon and the five sport tiles to the
 * activity's single ViewOnclik handler. Each clickable view is also kept in a private field so
 * that unbind can later remove its listener. unbind then clears every field the constructor set.
 * Binding needs the layout to be inflated already, and each binding can be unbound only once.
 */
package com.app.rockerpark.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which marks the binding as cleared.
     */
    private SearchActivity target;

    /**
     * These six fields exist only so unbind can remove the listeners; the activity's own fields
     * are cleared separately.
     */
    private View imgSerchView;
    private View linearBasketballView;
    private View linearFootballView;
    private View linearBadmintonView;
    private View linearTennisView;
    private View linearVolleyballView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, and the error names the field from the
        // quoted description.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
        // Clickable views use findRequiredView followed by castView because the plain View is also
        // needed for the listener and the private field.
        View view = Utils.findRequiredView(source, R.id.img_serch, "field 'mImgSerch' and method 'ViewOnclik'");
        target.mImgSerch = Utils.castView(view, R.id.img_serch, "field 'mImgSerch'", ImageView.class);
        imgSerchView = view;
        // Every listener passes the clicked view on, so ViewOnclik tells them apart by id.
        // Debouncing ignores further taps until the current click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvBasketball = Utils.findRequiredViewAsType(source, R.id.tv_basketball, "field 'mTvBasketball'", TextView.class);
        // The local view variable is reused for each clickable view; each value is stored in its
        // own field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.linear_basketball, "field 'mLinearBasketball' and method 'ViewOnclik'");
        target.mLinearBasketball = Utils.castView(view, R.id.linear_basketball, "field 'mLinearBasketball'", LinearLayout.class);
        linearBasketballView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvFootball = Utils.findRequiredViewAsType(source, R.id.tv_football, "field 'mTvFootball'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_football, "field 'mLinearFootball' and method 'ViewOnclik'");
        target.mLinearFootball = Utils.castView(view, R.id.linear_football, "field 'mLinearFootball'", LinearLayout.class);
        linearFootballView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvBadminton = Utils.findRequiredViewAsType(source, R.id.tv_badminton, "field 'mTvBadminton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_badminton, "field 'mLinearBadminton' and method 'ViewOnclik'");
        target.mLinearBadminton = Utils.castView(view, R.id.linear_badminton, "field 'mLinearBadminton'", LinearLayout.class);
        linearBadmintonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvTennis = Utils.findRequiredViewAsType(source, R.id.tv_tennis, "field 'mTvTennis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_tennis, "field 'mLinearTennis' and method 'ViewOnclik'");
        target.mLinearTennis = Utils.castView(view, R.id.linear_tennis, "field 'mLinearTennis'", LinearLayout.class);
        linearTennisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvVolleyball = Utils.findRequiredViewAsType(source, R.id.tv_volleyball, "field 'mTvVolleyball'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_volleyball, "field 'mLinearVolleyball' and method 'ViewOnclik'");
        target.mLinearVolleyball = Utils.castView(view, R.id.linear_volleyball, "field 'mLinearVolleyball'", LinearLayout.class);
        linearVolleyballView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.mTitleBarView = null;
        target.mImgSerch = null;
        target.mTvBasketball = null;
        target.mLinearBasketball = null;
        target.mTvFootball = null;
        target.mLinearFootball = null;
        target.mTvBadminton = null;
        target.mLinearBadminton = null;
        target.mTvTennis = null;
        target.mLinearTennis = null;
        target.mTvVolleyball = null;
        target.mLinearVolleyball = null;
        target.mRecyclerView = null;

        // Removing each listener drops the activity reference held by the anonymous listener
        // classes.
        imgSerchView.setOnClickListener(null);
        imgSerchView = null;
        linearBasketballView.setOnClickListener(null);
        linearBasketballView = null;
        linearFootballView.setOnClickListener(null);
        linearFootballView = null;
        linearBadmintonView.setOnClickListener(null);
        linearBadmintonView = null;
        linearTennisView.setOnClickListener(null);
        linearTennisView = null;
        linearVolleyballView.setOnClickListener(null);
        linearVolleyballView = null;
    }
}
