/*
 * Connects AccountManageActivity's annotated fields to the views of its layout, wires the phone
 * row's click to onViewClicked, and undoes both in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root. Either fails with
 * an exception if an id is missing or the view has another type. Only the phone row gets a
 * listener, so it alone is kept in mLinearMobileView for unbind to detach.
 */
package com.app.rockerpark.personalcenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private AccountManageActivity target;

  private View mLinearMobileView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // The view is looked up untyped first so that the same instance can both be cast into the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.linear_mobile, "field 'mLinearMobile' and method 'onViewClicked'");
    target.mLinearMobile = Utils.castView(view, R.id.linear_mobile, "field 'mLinearMobile'", LinearLayout.class);
    mLinearMobileView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, which limits repeated calls to onViewClicked from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSwitchWechat = Utils.findRequiredViewAsType(source, R.id.switch_wechat, "field 'mSwitchWechat'", Switch.class);
    target.mLinearWechat = Utils.findRequiredViewAsType(source, R.id.linear_wechat, "field 'mLinearWechat'", LinearLayout.class);
    target.mSwitchQq = Utils.findRequiredViewAsType(source, R.id.switch_qq, "field 'mSwitchQq'", Switch.class);
    target.mLinearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'mLinearQq'", LinearLayout.class);
    target.mSwitchWeibo = Utils.findRequiredViewAsType(source, R.id.switch_weibo, "field 'mSwitchWeibo'", Switch.class);
    target.mLinearWeibo = Utils.findRequiredViewAsType(source, R.id.linear_weibo, "field 'mLinearWeibo'", LinearLayout.class);
    target.mTvModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_password, "field 'mTvModifyPassword'", TextView.class);
    target.mLinearMdifyPassword = Utils.findRequiredViewAsType(source, R.id.linear_mdify_password, "field 'mLinearMdifyPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_view = null;
    target.mTvMobile = null;
    target.mLinearMobile = null;
    target.mSwitchWechat = null;
    target.mLinearWechat = null;
    target.mSwitchQq = null;
    target.mLinearQq = null;
    target.mSwitchWeibo = null;
    target.mLinearWeibo = null;
    target.mTvModifyPassword = null;
    target.mLinearMdifyPassword = null;

    // Detaching the listener drops the anonymous class's reference to target, which would
    // otherwise keep the activity reachable from the view.
    mLinearMobileView.setOnClickListener(null);
    mLinearMobileView = null;
  }
}
