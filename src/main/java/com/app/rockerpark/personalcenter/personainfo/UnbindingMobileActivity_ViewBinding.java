/*
 * Uses ButterKnife helpers to attach the unbinding screen's seven views to fields on the activity,
 * and sends clicks on the verify-code and confirm views to its onViewClicked. Those two views are
 * also stored in private fields of this object so unbind can remove their listeners. unbind clears
 * every bound field and throws if called a second time.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class UnbindingMobileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; a null value after unbind marks the binding as cleared.
   */
  private UnbindingMobileActivity target;

  private View viewTvVerifyCode;

  private View viewTvConfirm;

  @UiThread
  public UnbindingMobileActivity_ViewBinding(UnbindingMobileActivity target) {
    // The decor view is the lookup root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindingMobileActivity_ViewBinding(final UnbindingMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvMobileTitle = Utils.findRequiredViewAsType(source, R.id.tv_mobile_title, "field 'mTvMobileTitle'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // The raw view is kept so it can be both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onViewClicked'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    viewTvVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'mLinearNormal'", LinearLayout.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    // Both listeners call the same handler, and the activity switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindingMobileActivity target = this.target;
    // A second unbind fails here instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvMobileTitle = null;
    target.mTvMobile = null;
    target.mTvVerifyCode = null;
    target.mLinearNormal = null;
    target.mEtVerifyCode = null;
    target.mTvConfirm = null;

    // The listeners capture the activity, so they are removed before the stored views are dropped.
    viewTvVerifyCode.setOnClickListener(null);
    viewTvVerifyCode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
