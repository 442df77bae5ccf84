/*
 * Finds RechargeRecordActivity's title bar, list, recharging text and swipe-refresh container in a
 * view tree and assigns them to its fields. No listeners are attached. The decor-view constructor
 * depends on the content view being set, and unbind may be called a single time.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds RechargeRecordActivity's views by id; unbind() clears the fields.
 */
public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not of the given class throws
    // IllegalStateException, naming the field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mTvRecharging is only bound here, and gets no click handler in this class.
    target.mTvRecharging = Utils.findRequiredViewAsType(source, R.id.tv_recharging, "field 'mTvRecharging'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // Nulling target first means a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mRecyclerView = null;
    target.mTvRecharging = null;
    target.mSwipeRefreshLayout = null;
  }
}
