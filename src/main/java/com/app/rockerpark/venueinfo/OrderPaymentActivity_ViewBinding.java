/*
 * Connects OrderPaymentActivity's annotated fields and click handler to its layout through
 * ButterKnife. The constructor looks up each view id under the root view, casts it into the
 * activity's field, and gives four views debounced listeners that forward to Onclik. Those four
 * views are kept here so unbind can detach their listeners. unbind also nulls every bound field
 * and clears target, so a second call throws.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private OrderPaymentActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View layoutDiscountView;
  private View layoutUserinfoView;
  private View layoutAccountView;
  private View txtPayView;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, naming both the field and the
    // handler in the message.
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'layout_discount' and method 'Onclik'");
    target.layout_discount = Utils.castView(view, R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    layoutDiscountView = view;
    // The debouncing listener drops rapid repeat clicks before they reach Onclik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userinfo, "field 'layout_userinfo' and method 'Onclik'");
    target.layout_userinfo = Utils.castView(view, R.id.layout_userinfo, "field 'layout_userinfo'", LinearLayout.class);
    layoutUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layout_account' and method 'Onclik'");
    target.layout_account = Utils.castView(view, R.id.layout_account, "field 'layout_account'", LinearLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    // Views bound only as typed fields get no click listener.
    target.txt_account = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txt_account'", TextView.class);
    target.txt_userinfo = Utils.findRequiredViewAsType(source, R.id.txt_userinfo, "field 'txt_userinfo'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_venuesName = Utils.findRequiredViewAsType(source, R.id.txt_venuesName, "field 'txt_venuesName'", TextView.class);
    target.txt_ordertime = Utils.findRequiredViewAsType(source, R.id.txt_ordertime, "field 'txt_ordertime'", TextView.class);
    target.txt_orderNo = Utils.findRequiredViewAsType(source, R.id.txt_orderNo, "field 'txt_orderNo'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_SiteName = Utils.findRequiredViewAsType(source, R.id.txt_SiteName, "field 'txt_SiteName'", TextView.class);
    target.txt_OrderContent = Utils.findRequiredViewAsType(source, R.id.txt_OrderContent, "field 'txt_OrderContent'", TextView.class);
    target.txt_TotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_TotalPrice, "field 'txt_TotalPrice'", TextView.class);
    target.txt_TotalEPrice = Utils.findRequiredViewAsType(source, R.id.txt_TotalEPrice, "field 'txt_TotalEPrice'", AutoScaleTextView.class);
    target.txt_MyTotal = Utils.findRequiredViewAsType(source, R.id.txt_MyTotal, "field 'txt_MyTotal'", TextView.class);
    target.txt_DiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_DiscountPrice, "field 'txt_DiscountPrice'", AutoScaleTextView.class);
    target.txt_individual = Utils.findRequiredViewAsType(source, R.id.txt_individual, "field 'txt_individual'", TextView.class);
    // viewline_no is declared as a plain View, so it needs no cast.
    target.viewline_no = Utils.findRequiredView(source, R.id.viewline_no, "field 'viewline_no'");
    // txt_pay has no field in the activity; the view is held only in txtPayView so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'Onclik'");
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaymentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_discount = null;
    target.layout_userinfo = null;
    target.layout_account = null;
    target.txt_account = null;
    target.txt_userinfo = null;
    target.title_bar = null;
    target.txt_discount = null;
    target.txt_venuesName = null;
    target.txt_ordertime = null;
    target.txt_orderNo = null;
    target.txt_price = null;
    target.txt_SiteName = null;
    target.txt_OrderContent = null;
    target.txt_TotalPrice = null;
    target.txt_TotalEPrice = null;
    target.txt_MyTotal = null;
    target.txt_DiscountPrice = null;
    target.txt_individual = null;
    target.viewline_no = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    layoutDiscountView.setOnClickListener(null);
    layoutDiscountView = null;
    layoutUserinfoView.setOnClickListener(null);
    layoutUserinfoView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
