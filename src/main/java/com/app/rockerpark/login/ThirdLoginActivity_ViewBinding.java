/*
 * Binds ThirdLoginActivity's layout. Ten views are stored in fields, and of these only the
 * verify-code view gets a click listener, which calls the no-argument onViewClicked(). Four more
 * views are found by literal id numbers instead of R.id names. They have no field on the activity,
 * and each one calls onViewClicked(View) with itself. unbind clears the ten fields, drops all five
 * listeners and can be called only once.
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
 * Binds ThirdLoginActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class ThirdLoginActivity_ViewBinding implements Unbinder {
  private ThirdLoginActivity target;

  private View tvVerifyCodeView;

  private View view2131689717;

  private View view2131689718;

  private View view2131689700;

  private View view2131689720;

  @UiThread
  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    // The single-argument form searches from the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // Unlike LoginModifyActivity's binding, the WeChat login, login, other-login and register
    // views here are fields with no listeners.
    target.mTvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'mTvWechatLogin'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // The view found here is cast into mTvVerifyCode, with a type check, and is also kept in
    // tvVerifyCodeView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onViewClicked'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    tvVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'mTvOtherLogin'", TextView.class);
    target.mTvRegisterWithMobile = Utils.findRequiredViewAsType(source, R.id.tv_register_with_mobile, "field 'mTvRegisterWithMobile'", TextView.class);
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    target.mLinearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'mLinearNormal'", LinearLayout.class);
    // These four lookups use the number as it stands rather than an R.id constant. Each view is
    // kept only in a field named after that number, for unbind.
    view = Utils.findRequiredView(source, 2131689717, "method 'onViewClicked'");
    view2131689717 = view;
    // Debounced: a second tap before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one handler must tell the four views apart from
        // it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689718, "method 'onViewClicked'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689700, "method 'onViewClicked'");
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689720, "method 'onViewClicked'");
    view2131689720 = view;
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
    ThirdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvWechatLogin = null;
    target.mEtMobile = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;
    target.mTvLogin = null;
    target.mTvOtherLogin = null;
    target.mTvRegisterWithMobile = null;
    target.mTvForgetPassword = null;
    target.mLinearNormal = null;

    // The listeners are removed so the views no longer hold the captured target.
    tvVerifyCodeView.setOnClickListener(null);
    tvVerifyCodeView = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
  }
}
