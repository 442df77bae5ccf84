/*
 * Wires CancelReservationActivity's layout views into its fields and routes taps on the select-all
 * label and the submit button to its ViewOnclik. The constructor finds each required view by id,
 * casts the stored ones to the field types and attaches debouncing click listeners to the two
 * clickable views. The submit button gets a listener but no activity field. unbind runs once: it
 * nulls the activity's fields and detaches both listeners, and a second call throws.
 */
package com.app.rockerpark.venueinfo;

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

public class CancelReservationActivity_ViewBinding implements Unbinder {
  private CancelReservationActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View txtallView;
  private View tvConfirmSubmitView;

  @UiThread
  public CancelReservationActivity_ViewBinding(CancelReservationActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReservationActivity_ViewBinding(final CancelReservationActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_refundAmount = Utils.findRequiredViewAsType(source, R.id.txt_refundAmount, "field 'txt_refundAmount'", TextView.class);
    target.txt_site_fee = Utils.findRequiredViewAsType(source, R.id.txt_site_fee, "field 'txt_site_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtall, "field 'txtall' and method 'ViewOnclik'");
    target.txtall = Utils.castView(view, R.id.txtall, "field 'txtall'", TextView.class);
    txtallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    // The submit view is only listened to, not stored in the activity, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm_submit, "method 'ViewOnclik'");
    tvConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReservationActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.recycler_view = null;
    target.txt_discount = null;
    target.txt_refundAmount = null;
    target.txt_site_fee = null;
    target.txtall = null;

    // Clearing the listeners drops their references to the activity.
    txtallView.setOnClickListener(null);
    txtallView = null;
    tvConfirmSubmitView.setOnClickListener(null);
    tvConfirmSubmitView = null;
  }
}
