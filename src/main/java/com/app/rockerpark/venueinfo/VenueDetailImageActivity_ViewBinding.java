/*
 * Assigns VenueDetailImageActivity's pager, loading spinner, title bar and dot row from views
 * found by id, and nulls them on unbind. No click handlers are bound, so unbind only clears
 * fields.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class VenueDetailImageActivity_ViewBinding implements Unbinder {
  private VenueDetailImageActivity target;

  @UiThread
  public VenueDetailImageActivity_ViewBinding(VenueDetailImageActivity target) {
    // The one-argument form searches the activity's decor view, so the content layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueDetailImageActivity_ViewBinding(VenueDetailImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a view of the wrong type; the quoted text
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_Bar_loading, "field 'mProgressBarLoading'", ProgressBar.class);
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mLinePoint = Utils.findRequiredViewAsType(source, R.id.line_point, "field 'mLinePoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueDetailImageActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProgressBarLoading = null;
    target.mTitleBarView = null;
    target.mLinePoint = null;
  }
}
