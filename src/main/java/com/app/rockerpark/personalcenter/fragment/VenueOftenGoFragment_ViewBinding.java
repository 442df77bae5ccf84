/*
 * Fills VenueOftenGoFragment's mSwipeRefreshLayout from the swipe_refresh_layout id and its
 * recycler_view from the recycler_view id, searching under the source view. unbind sets both
 * fields to null once. A second unbind, or a layout lacking either view, ends in
 * IllegalStateException.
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
 * Binds VenueOftenGoFragment's views by id; unbind() clears the fields.
 */
public class VenueOftenGoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the signal checked on any later unbind.
   */
  private VenueOftenGoFragment target;

  @UiThread
  public VenueOftenGoFragment_ViewBinding(VenueOftenGoFragment target, View source) {
    this.target = target;

    // Refresh view id differs from the field name, so both the layout id and the field must stay
    // in step with this line.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueOftenGoFragment target = this.target;
    // Throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recycler_view = null;
  }
}
