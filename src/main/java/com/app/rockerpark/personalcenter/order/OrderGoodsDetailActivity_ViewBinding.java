/*
 * Looks up every view of the goods order detail screen under a root view and stores each one in a
 * field of the activity. It also makes the apply-service text clickable, forwarding each click to
 * the activity's onViewClicked. All binding happens in the constructor. unbind reverses it by
 * clearing the activity's view fields and the click listener, and may run only once: a second call
 * throws.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class OrderGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private OrderGoodsDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View tvApplyServiceView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the lookups below fail.
     */
    @UiThread
    public OrderGoodsDetailActivity_ViewBinding(OrderGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderGoodsDetailActivity_ViewBinding(final OrderGoodsDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // named class; the quoted text names the field in that error.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
        target.mTvDrawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'mTvDrawee'", TextView.class);
        target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'mTvPaymentTime'", TextView.class);
        target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
        target.mTvShopDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'mTvShopDiscount'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        target.mTvOrderAmout = Utils.findRequiredViewAsType(source, R.id.tv_order_amout, "field 'mTvOrderAmout'", TextView.class);
        target.mTvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'mTvRealPayment'", TextView.class);
        View view;
        // Fetched as a plain View first because the same view serves both the field and the
        // listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.tv_apply_service, "field 'mTvApplyService' and method 'onViewClicked'");
        target.mTvApplyService = Utils.castView(view, R.id.tv_apply_service, "field 'mTvApplyService'", TextView.class);
        tvApplyServiceView = view;
        // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderGoodsDetailActivity target = this.target;
        // The first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarView = null;
        target.mTvDrawee = null;
        target.mTvPaymentTime = null;
        target.mTvAddressName = null;
        target.mRecyclerView = null;
        target.mTvGoodsAmount = null;
        target.mTvShopDiscount = null;
        target.mTvCoupon = null;
        target.mTvOrderAmout = null;
        target.mTvRealPayment = null;
        target.mTvApplyService = null;
        target.mTvPaymentType = null;
        target.mTvOrderNumber = null;
        target.mTvTradeNumber = null;
        target.mTvOrderTime = null;
        target.mTvPaymentTime2 = null;
        target.tv_paystatus = null;

        // Detaching the listener drops the anonymous listener's reference to the activity, which
        // it holds through target.
        tvApplyServiceView.setOnClickListener(null);
        tvApplyServiceView = null;
    }
}
