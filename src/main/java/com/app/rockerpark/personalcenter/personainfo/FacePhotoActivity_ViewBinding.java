/*
 * Binds FacePhotoActivity's title bar, face image and two clickable text views from its view tree.
 * Clicks on the photo text and on the confirm-upload text both go through debouncing listeners to
 * target.onViewClicked, which receives the tapped view. unbind nulls the four fields, then removes
 * both listeners, and throws if called again.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds FacePhotoActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class FacePhotoActivity_ViewBinding implements Unbinder {
  private FacePhotoActivity target;

  /**
   * Kept separately from target.mTvFacePhoto so unbind can still reach the view after the activity
   * field is nulled.
   */
  private View tvFacePhotoView;

  private View tvConfirmUploadView;

  @UiThread
  public FacePhotoActivity_ViewBinding(FacePhotoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacePhotoActivity_ViewBinding(final FacePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // Bound with no listener; taps on the image itself are not forwarded.
    target.mIvFacePhoto = Utils.findRequiredViewAsType(source, R.id.iv_face_photo, "field 'mIvFacePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_photo, "field 'mTvFacePhoto' and method 'onViewClicked'");
    target.mTvFacePhoto = Utils.castView(view, R.id.tv_face_photo, "field 'mTvFacePhoto'", TextView.class);
    tvFacePhotoView = view;
    // The same handler serves both text views; onViewClicked must use p0's id to tell the photo
    // action from the upload action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_upload, "field 'mTvConfirmUpload' and method 'onViewClicked'");
    target.mTvConfirmUpload = Utils.castView(view, R.id.tv_confirm_upload, "field 'mTvConfirmUpload'", TextView.class);
    tvConfirmUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePhotoActivity target = this.target;
    // Second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mIvFacePhoto = null;
    target.mTvFacePhoto = null;
    target.mTvConfirmUpload = null;

    // Both listeners are removed after the fields are cleared, using the references this object
    // kept.
    tvFacePhotoView.setOnClickListener(null);
    tvFacePhotoView = null;
    tvConfirmUploadView.setOnClickListener(null);
    tvConfirmUploadView = null;
  }
}
