/*
 * Binds PersonalInfoManualModifyActivity's unit label, content input, confirm text and title bar,
 * and wires the confirm text to the activity's no-argument onViewClicked. unbind nulls the four
 * fields and removes that one listener. The content view must be set before construction, and
 * unbind works only once.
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

/**
 * Binds PersonalInfoManualModifyActivity's views by id and sends their clicks to onViewClicked;
 * unbind() clears the fields and listeners.
 */
public class PersonalInfoManualModifyActivity_ViewBinding implements Unbinder {
  private PersonalInfoManualModifyActivity target;

  /**
   * Kept so unbind can detach the confirm listener after mTvConfirm is nulled.
   */
  private View tvConfirmView;

  @UiThread
  public PersonalInfoManualModifyActivity_ViewBinding(PersonalInfoManualModifyActivity target) {
    // The one-argument form searches the window's decor view, so it needs the layout already
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoManualModifyActivity_ViewBinding(final PersonalInfoManualModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap has been
    // handled and reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked with no arguments: confirm is the only clickable view here, so the
        // handler does not need to know which view was tapped.
        target.onViewClicked();
      }
    });
    // Bound after the listener, but its lookup is still required; a missing title bar makes
    // construction throw.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoManualModifyActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnit = null;
    target.mEtContent = null;
    target.mTvConfirm = null;
    target.mTitleBarView = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
