/*
 * Binds LoginModifyActivity's layout. Ten views are stored in the activity's fields, and five of
 * them also get debounced click listeners. The verify-code view calls the no-argument
 * onViewClicked(). Registration, login, WeChat login and other login call onViewClicked(View) with
 * the clicked view, so that handler must tell those four sources apart from its argument. unbind
 * clears the fields, removes the five listeners and can run only once.
 */
package com.app.rockerpark.login;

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

/**
 * Binds LoginModifyActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class LoginModifyActivity_ViewBinding implements Unbinder {
  private LoginModifyActivity target;

  private View tvVerifyCodeView;

  private View tvRegisterWithMobileView;

  private View tvLoginView;

  private View tvWechatLoginView;

  private View tvOtherLoginView;

  @UiThread
  public LoginModifyActivity_ViewBinding(LoginModifyActivity target) {
    // The single-argument form searches from the decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginModifyActivity_ViewBinding(final LoginModifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // The mobile and code inputs are bound as fields only. Further down, the normal-login layout
    // and the forgot-password text are also field-only.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // The view is found once and used twice: as the field, after castView checks its type, and as
    // the listener holder that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onViewClicked'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    tvVerifyCodeView = view;
    // Debounced: a second tap arriving before the first is handled is ignored, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_with_mobile, "field 'mTvRegisterWithMobile' and method 'onViewClicked'");
    target.mTvRegisterWithMobile = Utils.castView(view, R.id.tv_register_with_mobile, "field 'mTvRegisterWithMobile'", TextView.class);
    tvRegisterWithMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener and the next three pass the clicked view, unlike the verify-code one
        // above.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'mLinearNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'mTvWechatLogin' and method 'onViewClicked'");
    target.mTvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'mTvWechatLogin'", TextView.class);
    tvWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forgot-password is only bound as a field; no click listener is attached to it here.
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'mTvOtherLogin' and method 'onViewClicked'");
    target.mTvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'mTvOtherLogin'", TextView.class);
    tvOtherLoginView = view;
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
    LoginModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call throw at the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mEtMobile = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;
    target.mTvRegisterWithMobile = null;
    target.mTvLogin = null;
    target.mLinearNormal = null;
    target.mTvWechatLogin = null;
    target.mTvForgetPassword = null;
    target.mTvOtherLogin = null;

    // Each listener captured the final target, so removing them frees the activity from the views'
    // references.
    tvVerifyCodeView.setOnClickListener(null);
    tvVerifyCodeView = null;
    tvRegisterWithMobileView.setOnClickListener(null);
    tvRegisterWithMobileView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvWechatLoginView.setOnClickListener(null);
    tvWechatLoginView = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
  }
}
