/*
 * Binds OrderServiceDoingDetailActivity's nine annotated fields to views by id, under either the
 * activity's decor view or a supplied root, and nulls them again in unbind. No click handlers are
 * attached, so unbinding only clears the fields.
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

public class OrderServiceDoingDetailActivity_ViewBinding implements Unbinder {
  private OrderServiceDoingDetailActivity target;

  @UiThread
  public OrderServiceDoingDetailActivity_ViewBinding(OrderServiceDoingDetailActivity target) {
    // The decor view covers the whole window, so the content must already be set for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceDoingDetailActivity_ViewBinding(OrderServiceDoingDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup is required and throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    target.tv_return_money = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tv_return_money'", TextView.class);
    target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
    target.tv_return_account = Utils.findRequiredViewAsType(source, R.id.tv_return_account, "field 'tv_return_account'", TextView.class);
    target.tv_return_reason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tv_return_reason'", TextView.class);
    target.tv_return_money2 = Utils.findRequiredViewAsType(source, R.id.tv_return_money2, "field 'tv_return_money2'", TextView.class);
    target.tv_return_code = Utils.findRequiredViewAsType(source, R.id.tv_return_code, "field 'tv_return_code'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceDoingDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise clear fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_view = null;
    target.tv_return_money = null;
    target.tv_return_time = null;
    target.tv_return_account = null;
    target.tv_return_reason = null;
    target.tv_return_money2 = null;
    target.tv_return_code = null;
    target.tv_apply_time = null;
    target.tv_type = null;
  }
}
