/*
 * Binds FeedbackActivity's title bar, suggestion input, text-count label and confirm text, and
 * routes confirm taps to the activity's no-argument onViewClicked through a debouncing listener.
 * unbind nulls the four fields and removes the listener. Construction requires the inflated
 * layout, and unbind may run once.
 */
package com.app.rockerpark.personalcenter.setting;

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
 * Binds FeedbackActivity's views by id and sends their clicks to onViewClicked; unbind() clears the
 * fields and listeners.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Reference kept for removing the confirm listener in unbind.
   */
  private View tvConfirmView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Decor-view search, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The id here is titlebar_view, not title_bar_view as in the other activities, so the layout
    // must use that spelling.
    target.mTitlebarView = Utils.findRequiredViewAsType(source, R.id.titlebar_view, "field 'mTitlebarView'", TitleBarView.class);
    target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", EditText.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced so a double tap on confirm ends in one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed; confirm is the only clickable view this binder wires.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarView = null;
    target.mEtSuggestion = null;
    target.mTvTextNum = null;
    target.mTvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
