/*
 * Ties OrderPaymentTicketActivity's annotated fields to the views in its layout and routes clicks
 * to Onclik. The constructor looks up each required view under source, casts it to the field's
 * type and assigns it. The discount, user info and account rows and the pay button also get a
 * debouncing listener that calls target.Onclik. unbind undoes this: it clears every field and
 * removes those four listeners, and it can run only once.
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

public class OrderPaymentTicketActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private OrderPaymentTicketActivity target;

  /**
   * The views given click listeners are kept so unbind can detach them; the pay button has no
   * field in the activity, so this is its only reference here.
   */
  private View view2131689785;

  private View view2131689848;

  private View view2131689786;

  private View view2131689850;

  @UiThread
  public OrderPaymentTicketActivity_ViewBinding(OrderPaymentTicketActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentTicketActivity_ViewBinding(final OrderPaymentTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'layout_discount' and method 'Onclik'");
    target.layout_discount = Utils.castView(view, R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    view2131689785 = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // call Onclik twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userinfo, "field 'layout_userinfo' and method 'Onclik'");
    target.layout_userinfo = Utils.castView(view, R.id.layout_userinfo, "field 'layout_userinfo'", LinearLayout.class);
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layout_account' and method 'Onclik'");
    target.layout_account = Utils.castView(view, R.id.layout_account, "field 'layout_account'", LinearLayout.class);
    view2131689786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
    // Fields without click handling are looked up and cast in one step; a missing view or the
    // wrong type throws.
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
    // The divider lines are plain View fields, so no cast is needed.
    target.viewline_no = Utils.findRequiredView(source, R.id.viewline_no, "field 'viewline_no'");
    target.viewline_discount = Utils.findRequiredView(source, R.id.viewline_discount, "field 'viewline_discount'");
    target.txt_individual = Utils.findRequiredViewAsType(source, R.id.txt_individual, "field 'txt_individual'", TextView.class);
    // The pay button is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'Onclik'");
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclik(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPaymentTicketActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding its old layout after unbinding.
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
    target.viewline_no = null;
    target.viewline_discount = null;
    target.txt_individual = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
    view2131689786.setOnClickListener(null);
    view2131689786 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
