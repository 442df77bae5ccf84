/*
 * Binds the cancelled-order detail activity's eleven view fields to views found by id, and sets
 * them to null again on unbind. No view here gets a click listener, so the binding keeps only the
 * target reference. Every lookup throws if its id is missing or the view has the wrong type, so
 * the layout must contain every id listed.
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

public class OrderEnterCancelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private OrderEnterCancelDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public OrderEnterCancelDetailActivity_ViewBinding(OrderEnterCancelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEnterCancelDetailActivity_ViewBinding(OrderEnterCancelDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the view is absent or not a
    // TextView. Order does not matter, because each lookup is independent of the others.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_enter_status = Utils.findRequiredViewAsType(source, R.id.tv_enter_status, "field 'tv_enter_status'", TextView.class);
    target.tv_real_price2 = Utils.findRequiredViewAsType(source, R.id.tv_real_price2, "field 'tv_real_price2'", TextView.class);
    target.tv_should_use_time = Utils.findRequiredViewAsType(source, R.id.tv_should_use_time, "field 'tv_should_use_time'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.tv_order_amout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tv_order_amout'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEnterCancelDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass silently because nothing is left
    // to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above fires on every later call.
    this.target = null;

    target.tv_address_name = null;
    target.tv_enter_status = null;
    target.tv_real_price2 = null;
    target.tv_should_use_time = null;
    target.tv_goods_count = null;
    target.tv_goods_amount = null;
    target.tv_order_amout = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.title_bar_view = null;
    target.tv_paystatus = null;
  }
}
