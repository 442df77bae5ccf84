/*
 * Connects ApplyServiceActivity's title bar and reason text to its fields, and routes taps on the
 * reason and confirm views to onViewClicked. The two clickable views are kept here so that
 * unbind() can remove their listeners and drop the references. unbind() also clears the activity's
 * fields, and a second call throws.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds ApplyServiceActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class ApplyServiceActivity_ViewBinding implements Unbinder {
  private ApplyServiceActivity target;

  /**
   * These are held only so that unbind() can detach the click listeners it set.
   */
  private View tvReasonView;

  private View tvConfirmView;

  @UiThread
  public ApplyServiceActivity_ViewBinding(ApplyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyServiceActivity_ViewBinding(final ApplyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // The reason view is looked up once and used both as the mTvReason field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'mTvReason' and method 'onViewClicked'");
    target.mTvReason = Utils.castView(view, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    tvReasonView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, so the reason
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // Debouncing here keeps a double tap on confirm from posting the refund twice.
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
    ApplyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvReason = null;

    // Removing the listeners stops the old listeners from reaching the activity through target
    // after unbind.
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
