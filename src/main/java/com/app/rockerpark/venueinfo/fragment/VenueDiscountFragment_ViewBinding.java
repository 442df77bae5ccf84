/*
 * Wires a venue discount fragment's fields to views in its layout and routes clicks on the coach
 * and actual-effect layouts to its `ViewOnclik` method. The constructor looks up every view and
 * attaches the listeners. `unbind` reverses this and may run only once per binding.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

public class VenueDiscountFragment_ViewBinding implements Unbinder {
  private VenueDiscountFragment target;

  private View layoutCoachView;

  private View layoutActualEffectView;

  @UiThread
  public VenueDiscountFragment_ViewBinding(final VenueDiscountFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mTvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackage'", TextView.class);
    // The description string is used in the error raised when the layout lacks this view, so a
    // missing id fails immediately.
    View view = Utils.findRequiredView(source, R.id.layout_coach, "field 'mLayoutCoach' and method 'ViewOnclik'");
    target.mLayoutCoach = Utils.castView(view, R.id.layout_coach, "field 'mLayoutCoach'", LinearLayout.class);
    layoutCoachView = view;
    // Both clickable layouts call the same `ViewOnclik` method, so the target must tell them apart
    // by the clicked view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_actual_effect, "field 'mLayoutActualEffect' and method 'ViewOnclik'");
    target.mLayoutActualEffect = Utils.castView(view, R.id.layout_actual_effect, "field 'mLayoutActualEffect'", LinearLayout.class);
    layoutActualEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.mTvEnterCoupon = Utils.findRequiredViewAsType(source, R.id.tv_enter_coupon, "field 'mTvEnterCoupon'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueDiscountFragment target = this.target;
    // A second `unbind` throws here. Nulling `target` first marks the binding as cleared before
    // the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.mTvPackage = null;
    target.mLayoutCoach = null;
    target.mLayoutActualEffect = null;
    target.mTvEnterCoupon = null;
    target.mScrollView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    layoutCoachView.setOnClickListener(null);
    layoutCoachView = null;
    layoutActualEffectView.setOnClickListener(null);
    layoutActualEffectView = null;
  }
}
