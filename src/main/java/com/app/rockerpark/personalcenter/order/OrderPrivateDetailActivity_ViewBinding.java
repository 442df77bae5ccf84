/*
 * Connects OrderPrivateDetailActivity's ButterKnife-annotated fields to views in its layout and
 * wires the cancel-booking text view to onViewClicked. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. unbind reverses every
 * assignment and detaches the click listener, and it may run only once per binding object.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class OrderPrivateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null then marks the binding as released.
   */
  private OrderPrivateDetailActivity target;

  /**
   * Holds the cancel-booking view so that unbind can remove its click listener.
   */
  private View view2131689800;

  @UiThread
  public OrderPrivateDetailActivity_ViewBinding(OrderPrivateDetailActivity target) {
    // Lookups start from the decor view, so the activity's content must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPrivateDetailActivity_ViewBinding(final OrderPrivateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has a different
    // type; the quoted text names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvDrawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'mTvDrawee'", TextView.class);
    target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'mTvPaymentTime'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvOrderSite1 = Utils.findRequiredViewAsType(source, R.id.tv_order_site1, "field 'mTvOrderSite1'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvOrderAmout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'mTvOrderAmout'", TextView.class);
    target.mTvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'mTvRealPayment'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_apply_service, "field 'mTvApplyService' and method 'onViewClicked'");
    target.mTvApplyService = Utils.castView(view, R.id.tv_apply_service, "field 'mTvApplyService'", TextView.class);
    view2131689800 = view;
    // The debouncing listener drops repeat taps that come in before the previous click has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'mTvTradeNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPaymentTime2 = Utils.findRequiredViewAsType(source, R.id.tv_payment_time2, "field 'mTvPaymentTime2'", TextView.class);
    target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
    target.layout_service = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layout_service'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPrivateDetailActivity target = this.target;
    // A second unbind fails fast rather than nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvDrawee = null;
    target.mTvPaymentTime = null;
    target.mTvAddressName = null;
    target.mTvStartTime = null;
    target.mTvOrderSite1 = null;
    target.mTvCoupon = null;
    target.mTvOrderAmout = null;
    target.mTvRealPayment = null;
    target.mTvPrompt = null;
    target.mTvApplyService = null;
    target.mTvPaymentType = null;
    target.mTvOrderNumber = null;
    target.mTvTradeNumber = null;
    target.mTvOrderTime = null;
    target.mTvPaymentTime2 = null;
    target.tv_paystatus = null;
    target.layout_service = null;

    // Detaching the listener stops later taps from reaching onViewClicked on a released activity.
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
  }
}
