/*
 * Binds SuccessfulPaymentActivity's title bar, price text and order-info text by id. Clicks on
 * both the order-info text and the confirm view go to the single ViewOnclik(View) method, which
 * tells them apart by id. unbind clears the fields and both listeners and may run only once.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class SuccessfulPaymentActivity_ViewBinding implements Unbinder {
  private SuccessfulPaymentActivity target;

  private View view2131689665;

  private View view2131689927;

  @UiThread
  public SuccessfulPaymentActivity_ViewBinding(SuccessfulPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulPaymentActivity_ViewBinding(final SuccessfulPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    // txt_OrderInfo is both a field and a click target, so the view is found once, then cast into
    // the field and also given a listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.txt_OrderInfo, "field 'txt_OrderInfo' and method 'ViewOnclik'");
    target.txt_OrderInfo = Utils.castView(view, R.id.txt_OrderInfo, "field 'txt_OrderInfo'", TextView.class);
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity can switch on its getId.
        target.ViewOnclik(p0);
      }
    });
    // tv_confirm has no field in the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'ViewOnclik'");
    view2131689665 = view;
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
    SuccessfulPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.txt_price = null;
    target.txt_OrderInfo = null;

    // Clearing the listeners drops the anonymous handlers that hold a reference to the activity.
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
