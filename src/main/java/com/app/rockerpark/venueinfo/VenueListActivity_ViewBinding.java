/*
 * Binds the activity's views by id, routes clicks on the three filter tabs to ViewOnclik, and
 * clears all of it on unbind. The constructor fills each @BindView field from the given root view
 * and fails if a view is missing or has the wrong type. It also keeps the three clickable views so
 * unbind can remove their listeners. unbind may run once; a second call throws.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Holds the activity until unbind, which also serves as the marker that the bindings are still
 * live.
 */
public class VenueListActivity_ViewBinding implements Unbinder {
  private VenueListActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View layoutAllRegionView;
  private View layoutIntelligenceView;
  private View layoutAllMotionView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public VenueListActivity_ViewBinding(VenueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueListActivity_ViewBinding(final VenueListActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.tv_AllMotion = Utils.findRequiredViewAsType(source, R.id.tv_AllMotion, "field 'tv_AllMotion'", TextView.class);
    target.tv_AllRegion = Utils.findRequiredViewAsType(source, R.id.tv_AllRegion, "field 'tv_AllRegion'", TextView.class);
    target.tv_Intelligence = Utils.findRequiredViewAsType(source, R.id.tv_Intelligence, "field 'tv_Intelligence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_AllRegion, "field 'layout_AllRegion' and method 'ViewOnclik'");
    target.layout_AllRegion = Utils.castView(view, R.id.layout_AllRegion, "field 'layout_AllRegion'", LinearLayout.class);
    layoutAllRegionView = view;
    // A debouncing listener ignores a click that follows another one too closely, so a fast double
    // tap opens a popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_Intelligence, "field 'layout_Intelligence' and method 'ViewOnclik'");
    target.layout_Intelligence = Utils.castView(view, R.id.layout_Intelligence, "field 'layout_Intelligence'", LinearLayout.class);
    layoutIntelligenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_AllMotion, "field 'layout_AllMotion' and method 'ViewOnclik'");
    target.layout_AllMotion = Utils.castView(view, R.id.layout_AllMotion, "field 'layout_AllMotion'", LinearLayout.class);
    layoutAllMotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.iv_AllMotion = Utils.findRequiredViewAsType(source, R.id.iv_AllMotion, "field 'iv_AllMotion'", ImageView.class);
    target.iv_AllRegion = Utils.findRequiredViewAsType(source, R.id.iv_AllRegion, "field 'iv_AllRegion'", ImageView.class);
    target.iv_Intelligence = Utils.findRequiredViewAsType(source, R.id.iv_Intelligence, "field 'iv_Intelligence'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueListActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a repeated unbind fails here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_AllMotion = null;
    target.tv_AllRegion = null;
    target.tv_Intelligence = null;
    target.layout_AllRegion = null;
    target.layout_Intelligence = null;
    target.layout_AllMotion = null;
    target.iv_AllMotion = null;
    target.iv_AllRegion = null;
    target.iv_Intelligence = null;
    target.swipeRefresh = null;
    target.recycler_view = null;

    // The listeners are removed so these views no longer reach the activity through them.
    layoutAllRegionView.setOnClickListener(null);
    layoutAllRegionView = null;
    layoutIntelligenceView.setOnClickListener(null);
    layoutIntelligenceView = null;
    layoutAllMotionView.setOnClickListener(null);
    layoutAllMotionView = null;
  }
}
