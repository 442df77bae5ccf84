/*
 * Wires the payment activity's views to its fields and sends clicks on three of them to its single
 * ViewOnclik handler, then undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each id under that root
 * and fails at once if a view is absent or has the wrong type. It keeps references to the three
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * Unbind can run only once.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class OrderCommodityPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this fills; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OrderCommodityPaymentActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field holds the same view
   * cast to LinearLayout.
   */
  private View layoutDiscountView;
  private View layoutAccountView;
  private View txtOrderPayView;

  /**
   * Binds against the whole window, so the activity's layout must already be set when this runs.
   */
  @UiThread
  public OrderCommodityPaymentActivity_ViewBinding(OrderCommodityPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommodityPaymentActivity_ViewBinding(final OrderCommodityPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the given class. A layout that drops one of these ids therefore fails here rather
    // than later.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvAddressName3 = Utils.findRequiredViewAsType(source, R.id.tv_address_name3, "field 'mTvAddressName3'", TextView.class);
    target.mTvOrderStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_order_status3, "field 'mTvOrderStatus3'", TextView.class);
    target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
    target.mTvGoodsCount3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_count3, "field 'mTvGoodsCount3'", TextView.class);
    target.mTvPayMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money3, "field 'mTvPayMoney3'", TextView.class);
    target.mLlHasCanceled = Utils.findRequiredViewAsType(source, R.id.ll_has_canceled, "field 'mLlHasCanceled'", LinearLayout.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'mTxtDiscount'", TextView.class);
    // A clickable view is found untyped first, so the raw view can be stored for unbind and given
    // a listener, and is then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'mLayoutDiscount' and method 'ViewOnclik'");
    target.mLayoutDiscount = Utils.castView(view, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
    layoutDiscountView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap calls ViewOnclik once. The activity tells the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'mLayoutAccount' and method 'ViewOnclik'");
    target.mLayoutAccount = Utils.castView(view, R.id.layout_account, "field 'mLayoutAccount'", LinearLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.txt_ordertime = Utils.findRequiredViewAsType(source, R.id.txt_ordertime, "field 'txt_ordertime'", TextView.class);
    target.txt_orderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txt_orderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_orderPay, "field 'txt_orderPay' and method 'ViewOnclik'");
    target.txt_orderPay = Utils.castView(view, R.id.txt_orderPay, "field 'txt_orderPay'", TextView.class);
    txtOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.txt_DiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_DiscountPrice, "field 'txt_DiscountPrice'", AutoScaleTextView.class);
    target.txt_MyTotal = Utils.findRequiredViewAsType(source, R.id.txt_MyTotal, "field 'txt_MyTotal'", TextView.class);
    target.txt_TotalEPrice = Utils.findRequiredViewAsType(source, R.id.txt_TotalEPrice, "field 'txt_TotalEPrice'", AutoScaleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommodityPaymentActivity target = this.target;
    // A second call throws instead of passing silently, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvAddressName3 = null;
    target.mTvOrderStatus3 = null;
    target.mRecyclerViewGoods = null;
    target.mTvGoodsCount3 = null;
    target.mTvPayMoney3 = null;
    target.mLlHasCanceled = null;
    target.mTxtDiscount = null;
    target.mLayoutDiscount = null;
    target.mTxtAccount = null;
    target.mLayoutAccount = null;
    target.txt_ordertime = null;
    target.txt_orderno = null;
    target.txt_orderPay = null;
    target.txt_DiscountPrice = null;
    target.txt_MyTotal = null;
    target.txt_TotalEPrice = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which capture the
    // activity.
    layoutDiscountView.setOnClickListener(null);
    layoutDiscountView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    txtOrderPayView.setOnClickListener(null);
    txtOrderPayView = null;
  }
}
