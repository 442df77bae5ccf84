/*
 * Connects the membership-rights screen's title bar and list to the activity's fields, from its
 * window or a given root view; unbind clears both and may be called only once.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds MembershipRightsActivity's views by id; unbind() clears the fields.
 */
public class MembershipRightsActivity_ViewBinding implements Unbinder {
  private MembershipRightsActivity target;

  @UiThread
  public MembershipRightsActivity_ViewBinding(MembershipRightsActivity target) {
    // Looks up views through the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipRightsActivity_ViewBinding(MembershipRightsActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or has the wrong view type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRightsActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mRecyclerView = null;
  }
}
