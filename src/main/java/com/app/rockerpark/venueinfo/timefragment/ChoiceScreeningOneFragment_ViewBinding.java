/*
 * Connects the fragment's @BindView fields to views inside the inflated layout and later clears
 * them. The constructor looks up each required view by id. unbind nulls the same fields and may
 * run only once. recycler_Reserve is not assigned here; the fragment finds it itself in
 * onCreateView.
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

public class ChoiceScreeningOneFragment_ViewBinding implements Unbinder {
  private ChoiceScreeningOneFragment target;

  @UiThread
  public ChoiceScreeningOneFragment_ViewBinding(ChoiceScreeningOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view with this id is absent or has another
    // type, naming the field in its message.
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
    ChoiceScreeningOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call hits the exception
    // above instead of clearing the fields again.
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
