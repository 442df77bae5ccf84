/*
 * Connects the view fields of OrderPackageDetailInfoActivity to the views in its layout and later
 * releases them. The constructor looks up each id under a root view and stores it in the matching
 * field. unbind nulls the same fields and can succeed only once per instance.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class OrderPackageDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OrderPackageDetailInfoActivity target;

  @UiThread
  public OrderPackageDetailInfoActivity_ViewBinding(OrderPackageDetailInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPackageDetailInfoActivity_ViewBinding(OrderPackageDetailInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under the root or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'titleBarView'", TitleBarView.class);
    target.tvDrawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'tvDrawee'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvOrderSite1 = Utils.findRequiredViewAsType(source, R.id.tv_order_site1, "field 'tvOrderSite1'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvOrderAmout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tvOrderAmout'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentTime2 = Utils.findRequiredViewAsType(source, R.id.tv_payment_time2, "field 'tvPaymentTime2'", TextView.class);
    target.tvPaystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tvPaystatus'", TextView.class);
    target.tvIntoNo = Utils.findRequiredViewAsType(source, R.id.tv_into_no, "field 'tvIntoNo'", TextView.class);
    target.tvOrderPrivate = Utils.findRequiredViewAsType(source, R.id.tv_order_private, "field 'tvOrderPrivate'", TextView.class);
    target.layoutPrivateInfo = Utils.findRequiredViewAsType(source, R.id.layout_private_info, "field 'layoutPrivateInfo'", LinearLayout.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_packageName, "field 'tvPackageName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPackageDetailInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a later call is detected even though the
    // loop over the fields runs next.
    this.target = null;

    // Nulling every field drops the activity's references to its views. After this, writing to the
    // views from a late network reply would hit null.
    target.titleBarView = null;
    target.tvDrawee = null;
    target.tvPaymentTime = null;
    target.tvAddressName = null;
    target.tvStartTime = null;
    target.tvOrderSite1 = null;
    target.tvCoupon = null;
    target.tvOrderAmout = null;
    target.tvRealPayment = null;
    target.tvPaymentType = null;
    target.tvOrderNumber = null;
    target.tvTradeNumber = null;
    target.tvOrderTime = null;
    target.tvPaymentTime2 = null;
    target.tvPaystatus = null;
    target.tvIntoNo = null;
    target.tvOrderPrivate = null;
    target.layoutPrivateInfo = null;
    target.tvPackageName = null;
    target.tvPackagePrice = null;
  }
}
