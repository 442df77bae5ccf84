/*
 * Wires FinishSportActivity to its layout. Six views are looked up by id into the activity's
 * fields, and the confirm view gets a debounced click listener that calls onViewClicked. unbind
 * clears the fields and the listener, and can run only once.
 */
package com.app.rockerpark.homepage;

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
 * Binds FinishSportActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class FinishSportActivity_ViewBinding implements Unbinder {
  private FinishSportActivity target;

  private View tvConfirmView;

  @UiThread
  public FinishSportActivity_ViewBinding(FinishSportActivity target) {
    // The single-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishSportActivity_ViewBinding(final FinishSportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the id is missing or the view has another
    // type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'mTvVenueName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'mTvSportTime'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // Debounced: a quick second tap before the first is handled does not call onViewClicked again.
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
    FinishSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind throws at the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvVenueName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvSportTime = null;
    target.mTvAmount = null;

    // The listener holds the captured final target, so it is removed to free the activity from the
    // view.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
