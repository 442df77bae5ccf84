/*
 * Finds the list and pull-to-refresh views under the source view and writes them into
 * OrderAlreadyCanceledFragment, then clears them on unbind. Both views are required: a missing id
 * or a wrong view class makes the constructor throw. unbind must not be called twice, because the
 * second call throws.
 */
package com.app.rockerpark.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

/**
 * Binds OrderAlreadyCanceledFragment's views by id; unbind() clears the fields.
 */
public class OrderAlreadyCanceledFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields this object fills; set to null by the first unbind.
   */
  private OrderAlreadyCanceledFragment target;

  @UiThread
  public OrderAlreadyCanceledFragment_ViewBinding(OrderAlreadyCanceledFragment target,
      View source) {
    this.target = target;

    // The quoted text only feeds the exception message when the lookup fails, so it has no effect
    // on a successful bind.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAlreadyCanceledFragment target = this.target;
    // Clearing this.target before the fields means any later call fails fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.swipeRefresh = null;
  }
}
