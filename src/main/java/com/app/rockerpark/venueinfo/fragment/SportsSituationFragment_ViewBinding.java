/*
 * Connects SportsSituationFragment's six annotated view fields to views in an inflated layout. The
 * constructor does the lookups and unbind releases them.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

import dookay.dklibrary.view.overlap_img.PileLayout;

public class SportsSituationFragment_ViewBinding implements Unbinder {
  private SportsSituationFragment target;

  /**
   * Each lookup needs the id to exist in source with the given view class. Otherwise ButterKnife
   * throws, naming the field in the message.
   */
  @UiThread
  public SportsSituationFragment_ViewBinding(SportsSituationFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.layout_pile = Utils.findRequiredViewAsType(source, R.id.layout_pile, "field 'layout_pile'", PileLayout.class);
    target.txt_Online = Utils.findRequiredViewAsType(source, R.id.txt_Online, "field 'txt_Online'", TextView.class);
    target.txt_Total = Utils.findRequiredViewAsType(source, R.id.txt_Total, "field 'txt_Total'", TextView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    target.layout_nodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layout_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is nulled before its fields are cleared, so a second unbind call reaches
    // the exception instead of clearing again.
    SportsSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view without holding on to it.
    target.recycler_view = null;
    target.layout_pile = null;
    target.txt_Online = null;
    target.txt_Total = null;
    target.layout_info = null;
    target.layout_nodata = null;
  }
}
