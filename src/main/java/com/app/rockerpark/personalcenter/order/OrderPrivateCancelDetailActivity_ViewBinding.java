/*
 * Connects the nine view fields of OrderPrivateCancelDetailActivity to its layout and clears them
 * again. The constructor finds each required id under a root view and assigns it. unbind works
 * once and then throws on any later call.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class OrderPrivateCancelDetailActivity_ViewBinding implements Unbinder {
  private OrderPrivateCancelDetailActivity target;

  @UiThread
  public OrderPrivateCancelDetailActivity_ViewBinding(
      OrderPrivateCancelDetailActivity target) {
    // The root is the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPrivateCancelDetailActivity_ViewBinding(OrderPrivateCancelDetailActivity target,
      View source) {
    this.target = target;

    // Any missing id or wrong view class makes findRequiredViewAsType throw, naming the field in
    // the message.
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_order_site1 = Utils.findRequiredViewAsType(source, R.id.tv_order_site1, "field 'tv_order_site1'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_order_amout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tv_order_amout'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPrivateCancelDetailActivity target = this.target;
    // Calling unbind again throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any late network reply that writes to these fields will hit null.
    target.title_bar_view = null;
    target.tv_address_name = null;
    target.tv_start_time = null;
    target.tv_order_site1 = null;
    target.tv_coupon = null;
    target.tv_order_amout = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_paystatus = null;
  }
}
