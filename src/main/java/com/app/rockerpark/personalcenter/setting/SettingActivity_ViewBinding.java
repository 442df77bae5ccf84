/*
 * Binds SettingActivity's title bar, five LinearLayout rows and version text into typed fields,
 * and separately attaches debouncing click listeners to five views found only by raw numeric ids.
 * The typed fields get no listeners of their own; taps reach target.onViewClicked only through the
 * five numeric-id views, with the tapped view passed along. unbind nulls the seven fields, then
 * detaches the five listeners, and throws if repeated. The activity's layout must contain every id
 * used here, or construction throws.
 */
package com.app.rockerpark.personalcenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds SettingActivity's views by id and sends their clicks to onViewClicked; unbind() clears the
 * fields and listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The five view-number fields are named after the numeric ids they are found by and exist only
   * so unbind can remove their listeners.
   */
  private View view2131689921;

  private View view2131689922;

  private View view2131689923;

  private View view2131689924;

  private View view2131689926;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // These row and version fields are required typed lookups; none of them is given a click
    // listener by this binder.
    target.mLinearAccountManage = Utils.findRequiredViewAsType(source, R.id.linear_account_manage, "field 'mLinearAccountManage'", LinearLayout.class);
    target.mLinearFeedback = Utils.findRequiredViewAsType(source, R.id.linear_feedback, "field 'mLinearFeedback'", LinearLayout.class);
    target.mLinearClearCache = Utils.findRequiredViewAsType(source, R.id.linear_clear_cache, "field 'mLinearClearCache'", LinearLayout.class);
    target.mLinearLogout = Utils.findRequiredViewAsType(source, R.id.linear_logout, "field 'mLinearLogout'", LinearLayout.class);
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    target.mLinearCurrentVersion = Utils.findRequiredViewAsType(source, R.id.linear_current_version, "field 'mLinearCurrentVersion'", LinearLayout.class);
    // Found by a literal number instead of an R.id constant, so a change to the layout's ids is
    // not tracked by this line; the quoted text appears only in the failure message.
    view = Utils.findRequiredView(source, 2131689921, "method 'onViewClicked'");
    view2131689921 = view;
    // Debounced listener forwarding the tapped view; onViewClicked must branch on p0's id to tell
    // the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the second numeric id; each lookup is required and throws if the id is
    // absent.
    view = Utils.findRequiredView(source, 2131689922, "method 'onViewClicked'");
    view2131689922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689923, "method 'onViewClicked'");
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689924, "method 'onViewClicked'");
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the five: its id skips a number after 2131689924, so the numbers are not a
    // contiguous run.
    view = Utils.findRequiredView(source, 2131689926, "method 'onViewClicked'");
    view2131689926 = view;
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
    SettingActivity target = this.target;
    // Throws on the second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The seven typed fields are cleared first; the listener references below belong to this
    // object and are unaffected.
    target.mTitleBarView = null;
    target.mLinearAccountManage = null;
    target.mLinearFeedback = null;
    target.mLinearClearCache = null;
    target.mLinearLogout = null;
    target.tv_current_version = null;
    target.mLinearCurrentVersion = null;

    // Each listener is removed and its reference dropped, releasing the anonymous listeners that
    // capture target.
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
    view2131689922.setOnClickListener(null);
    view2131689922 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
  }
}
