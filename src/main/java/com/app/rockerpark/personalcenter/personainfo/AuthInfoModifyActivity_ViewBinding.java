/*
 * Connects AuthInfoModifyActivity's three annotated fields to views found under a root view and
 * sends confirm taps to onViewClicked. unbind clears the fields and the listener and may run only
 * once per binding.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class AuthInfoModifyActivity_ViewBinding implements Unbinder {
  private AuthInfoModifyActivity target;

  /**
   * Holds the confirm view so that unbind can remove its click listener.
   */
  private View view7f0900a8;

  @UiThread
  public AuthInfoModifyActivity_ViewBinding(AuthInfoModifyActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoModifyActivity_ViewBinding(final AuthInfoModifyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has the wrong type. The quoted text names the
    // field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtModifyInfo = Utils.findRequiredViewAsType(source, R.id.et_modify_info, "field 'mEtModifyInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0900a8 = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so one burst
    // of taps sends one request.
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
    AuthInfoModifyActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mEtModifyInfo = null;
    target.mTvConfirm = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
