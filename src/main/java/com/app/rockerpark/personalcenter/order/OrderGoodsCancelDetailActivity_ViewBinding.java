/*
 * Binds the ten annotated view fields of OrderGoodsCancelDetailActivity from its layout and clears
 * them again on unbind. Construction and unbind mirror each other field for field.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class OrderGoodsCancelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private OrderGoodsCancelDetailActivity target;

  @UiThread
  public OrderGoodsCancelDetailActivity_ViewBinding(OrderGoodsCancelDetailActivity target) {
    // Searches from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsCancelDetailActivity_ViewBinding(OrderGoodsCancelDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the field
    // named in the message, and later fields are not bound.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    // The RecyclerView is bound the same way; the activity later sets its adapter on it.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.tv_shop_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'tv_shop_discount'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_order_amout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tv_order_amout'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", TextView.class);
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsCancelDetailActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked spent; the fields are then nulled
    // through the local copy.
    this.target = null;

    target.tv_address_name = null;
    target.recycler_view = null;
    target.tv_goods_amount = null;
    target.tv_shop_discount = null;
    target.tv_coupon = null;
    target.tv_order_amout = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.payStatus = null;
    target.title_bar_view = null;
  }
}
