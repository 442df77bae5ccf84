/*
 * Binds the recharge-success screen's title bar, result icon, amount text and finish button into
 * RechargeSuccessActivity's fields. A tap on the finish button calls the activity's no-argument
 * onViewClicked, so the clicked view is not passed on. unbind nulls the four fields, removes that
 * one listener and throws if it runs a second time.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds RechargeSuccessActivity's views by id and sends their clicks to onViewClicked; unbind()
 * clears the fields and listeners.
 */
public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  /**
   * Own reference to the finish view, so its listener can be removed after the activity's field is
   * cleared.
   */
  private View tvFinishView;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // mIvOk must be an ImageView in the layout, or castView inside this lookup throws.
    target.mIvOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'mIvOk'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    // Debounced, so a second tap in the same frame does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mIvOk = null;
    target.mTvMoney = null;
    target.mTvFinish = null;

    // Detaching the listener drops the last hold this binding's anonymous class keeps on the
    // activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
