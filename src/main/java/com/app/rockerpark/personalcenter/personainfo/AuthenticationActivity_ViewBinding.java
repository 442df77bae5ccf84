/*
 * Binds AuthenticationActivity's title bar, its four clickable rows and their four text views from
 * the activity's view tree. Each row gets a debouncing listener that forwards the clicked view to
 * target.onViewClicked, so that method tells rows apart by the view it receives. The row views are
 * also kept in this object so unbind can detach their listeners after nulling the activity's
 * fields. Construction must happen after the content view is set, and unbind may run only once.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds AuthenticationActivity's views by id and sends their clicks to onViewClicked; unbind()
 * clears the fields and listeners.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * The four View fields keep the clicked rows so unbind can remove their listeners even after the
   * activity's own fields are nulled.
   */
  private View linearRealNameView;

  private View linearIdNumberView;

  private View linearIdPhotoView;

  private View linearFacePhotoView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches the whole window, so it only succeeds after setContentView has inflated the layout;
    // earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // Row lookup is split into a plain find plus castView so the same View can be both stored as a
    // LinearLayout and kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.linear_real_name, "field 'mLinearRealName' and method 'onViewClicked'");
    target.mLinearRealName = Utils.castView(view, R.id.linear_real_name, "field 'mLinearRealName'", LinearLayout.class);
    linearRealNameView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // handling has been reset, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; onViewClicked must branch on its id to
        // know which of the four rows was tapped.
        target.onViewClicked(p0);
      }
    });
    // Text views are bound without listeners; only the LinearLayout rows react to taps.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_id_number, "field 'mLinearIdNumber' and method 'onViewClicked'");
    target.mLinearIdNumber = Utils.castView(view, R.id.linear_id_number, "field 'mLinearIdNumber'", LinearLayout.class);
    linearIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_id_photo, "field 'mLinearIdPhoto' and method 'onViewClicked'");
    target.mLinearIdPhoto = Utils.castView(view, R.id.linear_id_photo, "field 'mLinearIdPhoto'", LinearLayout.class);
    linearIdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdPhoto = Utils.findRequiredViewAsType(source, R.id.tv_id_photo, "field 'mTvIdPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_face_photo, "field 'mLinearFacePhoto' and method 'onViewClicked'");
    target.mLinearFacePhoto = Utils.castView(view, R.id.linear_face_photo, "field 'mLinearFacePhoto'", LinearLayout.class);
    linearFacePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFacePhoto = Utils.findRequiredViewAsType(source, R.id.tv_face_photo, "field 'mTvFacePhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Fails on a second call before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listener views below are this object's own
    // references, so they are still available.
    target.mTitleBarView = null;
    target.mLinearRealName = null;
    target.mTvName = null;
    target.mLinearIdNumber = null;
    target.mTvIdNumber = null;
    target.mLinearIdPhoto = null;
    target.mTvIdPhoto = null;
    target.mLinearFacePhoto = null;
    target.mTvFacePhoto = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // activity through target.
    linearRealNameView.setOnClickListener(null);
    linearRealNameView = null;
    linearIdNumberView.setOnClickListener(null);
    linearIdNumberView = null;
    linearIdPhotoView.setOnClickListener(null);
    linearIdPhotoView = null;
    linearFacePhotoView.setOnClickListener(null);
    linearFacePhotoView = null;
  }
}
