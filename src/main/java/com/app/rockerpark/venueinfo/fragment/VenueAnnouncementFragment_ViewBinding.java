/*
 * Looks up four views in the inflated fragment layout and stores them straight into the fragment's
 * fields, so the layout must be inflated before this constructor runs. unbind then nulls those
 * same four fields and drops the target, which allows only one unbind per binding.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

/**
 * Binds VenueAnnouncementFragment's views by id; unbind() clears the fields.
 */
public class VenueAnnouncementFragment_ViewBinding implements Unbinder {
  private VenueAnnouncementFragment target;

  @UiThread
  public VenueAnnouncementFragment_ViewBinding(VenueAnnouncementFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view there is of
    // another class, so the layout must contain all four.
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueAnnouncementFragment target = this.target;
    // The target was nulled by the first unbind, so a second call ends here with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its code must not use them after
    // unbinding.
    target.txt_time = null;
    target.txt_content = null;
    target.mTvTitle = null;
    target.mLlData = null;
  }
}
