/*
 * Connects ScanSignInActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields and sends clicks on the confirm view to the activity's
 * onViewClicked, while unbind undoes all of this. Binding has to happen after the activity's
 * content view is set, because every lookup searches the given root view. Each binding can be
 * unbound only once.
 */
package com.app.rockerpark.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class ScanSignInActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ScanSignInActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the confirm view.
     */
    private View tvConfirmView;

    @UiThread
    public ScanSignInActivity_ViewBinding(ScanSignInActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanSignInActivity_ViewBinding(final ScanSignInActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
        target.mTvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'mTvVenueName'", TextView.class);
        target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
        target.mTvTimeA = Utils.findRequiredViewAsType(source, R.id.tv_time_a, "field 'mTvTimeA'", TextView.class);
        target.mTvTimeB = Utils.findRequiredViewAsType(source, R.id.tv_time_b, "field 'mTvTimeB'", TextView.class);
        target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
        target.mTvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'mTvOrderPhone'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener ignores further taps until the current click has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvCurrentPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_current_people_count, "field 'mTvCurrentPeopleCount'", TextView.class);
        target.mTvCurrentPeople = Utils.findRequiredViewAsType(source, R.id.tv_current_people, "field 'mTvCurrentPeople'", TextView.class);
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanSignInActivity target = this.target;
        // A second call fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarView = null;
        target.mTvVenueName = null;
        target.mTvOrderType = null;
        target.mTvTimeA = null;
        target.mTvTimeB = null;
        target.mTvOrderName = null;
        target.mTvOrderPhone = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
        target.mTvCurrentPeopleCount = null;
        target.mTvCurrentPeople = null;
        target.mTvOrder = null;

        // Removing the listener drops the activity reference held by the anonymous listener class,
        // so the view can no longer call into an activity that is gone.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
