/*
 * Connects seven views of an inflated layout to fields of a ChoiceScreeningFiveFragment and later
 * releases them. The constructor must run on the UI thread after inflation, and unbind clears the
 * same seven fields so the fragment holds no view references.
 */
package com.app.rockerpark.venueinfo.timefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

public class ChoiceScreeningFiveFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment again; null once unbinding has run.
   */
  private ChoiceScreeningFiveFragment target;

  @UiThread
  public ChoiceScreeningFiveFragment_ViewBinding(ChoiceScreeningFiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class, and the quoted field name appears in that error.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.recycler_time = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recycler_time'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recylerview_two = Utils.findRequiredViewAsType(source, R.id.recylerview_two, "field 'recylerview_two'", RecyclerView.class);
    target.recycler_time_two = Utils.findRequiredViewAsType(source, R.id.recycler_time_two, "field 'recycler_time_two'", RecyclerView.class);
    target.recycler_Reserve_two = Utils.findRequiredViewAsType(source, R.id.recycler_Reserve_two, "field 'recycler_Reserve_two'", RecyclerView.class);
    target.scrollView_two = Utils.findRequiredViewAsType(source, R.id.scrollView_two, "field 'scrollView_two'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceScreeningFiveFragment target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.recycler_time = null;
    target.scrollView = null;
    target.recylerview_two = null;
    target.recycler_time_two = null;
    target.recycler_Reserve_two = null;
    target.scrollView_two = null;
  }
}
