/*
 * Writes MyEnterActivity's title bar, list, swipe-refresh and confirm-use views into its fields
 * from a view tree. A tap on the confirm-use text calls the activity's onViewClicked with no
 * arguments, so the clicked view is discarded. Only that one view is clickable. unbind nulls the
 * fields and the listener, and calling it twice throws.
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
 * Binds MyEnterActivity's views by id and sends their clicks to onViewClicked; unbind() clears the
 * fields and listeners.
 */
public class MyEnterActivity_ViewBinding implements Unbinder {
  private MyEnterActivity target;

  /**
   * Kept apart from the activity's own field, so the listener can still be removed once that field
   * is cleared.
   */
  private View tvConfirmUseView;

  @UiThread
  public MyEnterActivity_ViewBinding(MyEnterActivity target) {
    // The decor view only holds the layout's views after the content view is set. Calling this
    // earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnterActivity_ViewBinding(final MyEnterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names the method as well as the field, so a failed lookup reports both in
    // its exception message.
    view = Utils.findRequiredView(source, R.id.tv_confirm_use, "field 'mTvConfirmUse' and method 'onViewClicked'");
    target.mTvConfirmUse = Utils.castView(view, R.id.tv_confirm_use, "field 'mTvConfirmUse'", TextView.class);
    tvConfirmUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored here, unlike the screens whose handler takes the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvConfirmUse = null;

    // Clearing the listener releases the reference to the activity held by the anonymous class.
    tvConfirmUseView.setOnClickListener(null);
    tvConfirmUseView = null;
  }
}
