/*
 * Fills MyCouponActivity's title bar, swipe-refresh, list and confirm-use fields from a view tree.
 * Taps on the confirm-use text go to the activity's no-argument ViewOnclik method. The clicked
 * view is not passed along, and only that one view is wired. unbind clears the four fields,
 * detaches the listener and throws if it is called a second time.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds MyCouponActivity's views by id and sends their clicks to ViewOnclik; unbind() clears the
 * fields and listeners.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Separate handle to the confirm-use view, so unbind can remove its listener after the
   * activity's field is nulled.
   */
  private View tvConfirmUseView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Every lookup is required and the whole decor view is searched, so this must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_use, "field 'mTvConfirmUse' and method 'ViewOnclik'");
    target.mTvConfirmUse = Utils.castView(view, R.id.tv_confirm_use, "field 'mTvConfirmUse'", TextView.class);
    tvConfirmUseView = view;
    // Debounced: a second tap in the same frame is ignored, so ViewOnclik does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvConfirmUse = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    tvConfirmUseView.setOnClickListener(null);
    tvConfirmUseView = null;
  }
}
