/*
 * Stores four views from the fragment's layout, the introduction text, the facilities list and two
 * more texts, into the fragment's fields, and clears them again on unbind. The constructor needs
 * the inflated root view as source, and the binding can be unbound only once.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

/**
 * Binds VenueIntroductionInfoFragmnet's views by id; unbind() clears the fields.
 */
public class VenueIntroductionInfoFragmnet_ViewBinding implements Unbinder {
  private VenueIntroductionInfoFragmnet target;

  @UiThread
  public VenueIntroductionInfoFragmnet_ViewBinding(VenueIntroductionInfoFragmnet target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the expected class, makes this lookup throw with the
    // field's name, so the layout must hold every one of these ids.
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_facilities = Utils.findRequiredViewAsType(source, R.id.tv_facilities, "field 'tv_facilities'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueIntroductionInfoFragmnet target = this.target;
    // A repeated unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's views are null until another binding is made.
    target.tv_introduce = null;
    target.recycler_view = null;
    target.tv_facilities = null;
    target.tv_service = null;
  }
}
