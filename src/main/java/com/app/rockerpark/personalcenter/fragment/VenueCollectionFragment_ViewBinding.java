/*
 * Binds VenueCollectionFragment's pull-to-refresh view, found under the swipe_refresh_layout id,
 * to mSwipeRefreshLayout, and its list view to recycler_view; unbind nulls both. The id and field
 * names differ for the refresh view, so renaming either side needs care. A missing or mistyped
 * view throws on construction.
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
 * Binds VenueCollectionFragment's views by id; unbind() clears the fields.
 */
public class VenueCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a second unbind can be detected and rejected.
   */
  private VenueCollectionFragment target;

  @UiThread
  public VenueCollectionFragment_ViewBinding(VenueCollectionFragment target, View source) {
    this.target = target;

    // Uses R.id.swipe_refresh_layout, not R.id.swipeRefresh as the order fragments do, so the
    // layout must use this id.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueCollectionFragment target = this.target;
    // Repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recycler_view = null;
  }
}
