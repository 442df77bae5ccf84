/*
 * Connects ChoiceScreeningsFragment's eight view fields to views in an inflated layout and
 * disconnects them again. The constructor looks each one up by id in source, requiring it to exist
 * with the declared type; unbind clears the same eight fields and works only once.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

public class ChoiceScreeningsFragment_ViewBinding implements Unbinder {
  private ChoiceScreeningsFragment target;

  /**
   * Runs on the UI thread; findRequiredViewAsType throws if an id is missing or its view has
   * another type, naming the field in the message.
   */
  @UiThread
  public ChoiceScreeningsFragment_ViewBinding(ChoiceScreeningsFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.recycler_time = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recycler_time'", RecyclerView.class);
    target.recycler_Reserve = Utils.findRequiredViewAsType(source, R.id.recycler_Reserve, "field 'recycler_Reserve'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recylerview_two = Utils.findRequiredViewAsType(source, R.id.recylerview_two, "field 'recylerview_two'", RecyclerView.class);
    target.recycler_time_two = Utils.findRequiredViewAsType(source, R.id.recycler_time_two, "field 'recycler_time_two'", RecyclerView.class);
    target.recycler_Reserve_two = Utils.findRequiredViewAsType(source, R.id.recycler_Reserve_two, "field 'recycler_Reserve_two'", RecyclerView.class);
    target.scrollView_two = Utils.findRequiredViewAsType(source, R.id.scrollView_two, "field 'scrollView_two'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceScreeningsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no view references after unbinding.
    target.recylerview = null;
    target.recycler_time = null;
    target.recycler_Reserve = null;
    target.scrollView = null;
    target.recylerview_two = null;
    target.recycler_time_two = null;
    target.recycler_Reserve_two = null;
    target.scrollView_two = null;
  }
}
