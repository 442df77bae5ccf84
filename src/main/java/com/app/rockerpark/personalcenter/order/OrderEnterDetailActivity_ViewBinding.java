/*
 * Binds the views of an OrderEnterDetailActivity layout into that activity's fields and later
 * releases them. A constructor looks up each required view by id under a root view and assigns it
 * to the matching target field. unbind clears those same fields and drops the target, and it may
 * be called only once per binding instance.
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

public class OrderEnterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which is how a second unbind
   * is detected.
   */
  private OrderEnterDetailActivity target;

  @UiThread
  public OrderEnterDetailActivity_ViewBinding(OrderEnterDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEnterDetailActivity_ViewBinding(OrderEnterDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class.
    // The quoted field name appears in that error message, so one missing view aborts the whole
    // binding.
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    target.tv_drawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'tv_drawee'", TextView.class);
    target.tv_payment_time = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tv_payment_time'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_enter_status = Utils.findRequiredViewAsType(source, R.id.tv_enter_status, "field 'tv_enter_status'", TextView.class);
    target.tv_real_price2 = Utils.findRequiredViewAsType(source, R.id.tv_real_price2, "field 'tv_real_price2'", TextView.class);
    target.tv_should_use_time = Utils.findRequiredViewAsType(source, R.id.tv_should_use_time, "field 'tv_should_use_time'", TextView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.tv_order_amout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tv_order_amout'", TextView.class);
    target.tv_real_payment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tv_real_payment'", TextView.class);
    target.tv_payment_type = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tv_payment_type'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_trade_number = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tv_trade_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_payment_time2 = Utils.findRequiredViewAsType(source, R.id.tv_payment_time2, "field 'tv_payment_time2'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEnterDetailActivity target = this.target;
    // A second call fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.title_bar_view = null;
    target.tv_drawee = null;
    target.tv_payment_time = null;
    target.tv_address_name = null;
    target.tv_enter_status = null;
    target.tv_real_price2 = null;
    target.tv_should_use_time = null;
    target.tv_goods_amount = null;
    target.tv_order_amout = null;
    target.tv_real_payment = null;
    target.tv_payment_type = null;
    target.tv_order_number = null;
    target.tv_trade_number = null;
    target.tv_order_time = null;
    target.tv_payment_time2 = null;
    target.tv_goods_count = null;
    target.tv_paystatus = null;
  }
}
