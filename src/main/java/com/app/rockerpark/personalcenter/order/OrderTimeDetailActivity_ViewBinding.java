/*
 * Binds each annotated view field of OrderTimeDetailActivity to the view with the matching id and
 * releases them again. A constructor looks up every id under a source view and stores the result
 * in the field of the same name on the target. unbind must run at most once, and it sets every one
 * of those fields back to null. All fields are assigned before the activity can use them, so every
 * listed id must exist in the layout with the stated type.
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

public class OrderTimeDetailActivity_ViewBinding implements Unbinder {
    /**
     * This holds the bound activity; unbind sets it to null, so a second unbind can be detected.
     */
    private OrderTimeDetailActivity target;

    @UiThread
    public OrderTimeDetailActivity_ViewBinding(OrderTimeDetailActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's layout must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTimeDetailActivity_ViewBinding(OrderTimeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
        // field name identifies the field in that failure.
        target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
        target.tv_drawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'tv_drawee'", TextView.class);
        target.tv_payment_time = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tv_payment_time'", TextView.class);
        target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_order_site1 = Utils.findRequiredViewAsType(source, R.id.tv_order_site1, "field 'tv_order_site1'", TextView.class);
        target.tv_order_amout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'tv_order_amout'", TextView.class);
        target.tv_real_payment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tv_real_payment'", TextView.class);
        target.tv_payment_type = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tv_payment_type'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_trade_number = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tv_trade_number'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_payment_time2 = Utils.findRequiredViewAsType(source, R.id.tv_payment_time2, "field 'tv_payment_time2'", TextView.class);
        target.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
        target.mTvOrderDiscountAmout = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_amout, "field 'mTvOrderDiscountAmout'", TextView.class);
        target.mLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
        target.mTvIsViolations = Utils.findRequiredViewAsType(source, R.id.tv_isViolations, "field 'mTvIsViolations'", TextView.class);
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
        target.mTvApplyService = Utils.findRequiredViewAsType(source, R.id.tv_apply_service, "field 'mTvApplyService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTimeDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer refers to the activity
        // even while the views are being released.
        this.target = null;

        // Each field is set back to null, so after unbind none of these fields refers to a view.
        target.title_bar_view = null;
        target.tv_drawee = null;
        target.tv_payment_time = null;
        target.tv_address_name = null;
        target.tv_start_time = null;
        target.tv_order_site1 = null;
        target.tv_order_amout = null;
        target.tv_real_payment = null;
        target.tv_payment_type = null;
        target.tv_order_number = null;
        target.tv_trade_number = null;
        target.tv_order_time = null;
        target.tv_payment_time2 = null;
        target.tv_paystatus = null;
        target.mTvOrderDiscountAmout = null;
        target.mLayoutDiscount = null;
        target.mTvIsViolations = null;
        target.mTvPrompt = null;
        target.mTvApplyService = null;
    }
}
