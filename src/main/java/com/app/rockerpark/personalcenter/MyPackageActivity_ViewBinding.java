/*
 * Finds MyPackageActivity's title bar, swipe-refresh container and list in a view tree and stores
 * them in its fields. No listeners are set. The window-based constructor needs the content view in
 * place, and unbind may run only once.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds MyPackageActivity's views by id; unbind() clears the fields.
 */
public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, with the field
    // name taken from the description string.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageActivity target = this.target;
    // Checking and clearing target first means a double unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
