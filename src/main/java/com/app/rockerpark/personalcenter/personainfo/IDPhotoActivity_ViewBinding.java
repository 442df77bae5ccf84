/*
 * Connects IDPhotoActivity's annotated fields and click handler to its layout views, and later
 * clears those links. The constructor finds each required view under the source view and assigns
 * it to the target's field. For the two upload labels and the confirm button it also installs a
 * listener that forwards to onViewClicked. It keeps those three views so unbind can detach their
 * listeners.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class IDPhotoActivity_ViewBinding implements Unbinder {
  private IDPhotoActivity target;

  private View tvIdPhotoFrontView;

  private View tvIdPhotoBackView;

  private View tvConfirmView;

  @UiThread
  public IDPhotoActivity_ViewBinding(IDPhotoActivity target) {
    // For an activity, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDPhotoActivity_ViewBinding(final IDPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // Throws when the id is not found; the description names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_id_photo_front, "field 'mTvIdPhotoFront' and method 'onViewClicked'");
    target.mTvIdPhotoFront = Utils.castView(view, R.id.tv_id_photo_front, "field 'mTvIdPhotoFront'", TextView.class);
    tvIdPhotoFrontView = view;
    // Debounces repeated taps, then passes the clicked view to onViewClicked, which branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIdPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_id_photo_front, "field 'mIvIdPhotoFront'", ImageView.class);
    target.mLlIdCardFront = Utils.findRequiredViewAsType(source, R.id.ll_id_card_front, "field 'mLlIdCardFront'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_id_photo_back, "field 'mTvIdPhotoBack' and method 'onViewClicked'");
    target.mTvIdPhotoBack = Utils.castView(view, R.id.tv_id_photo_back, "field 'mTvIdPhotoBack'", TextView.class);
    tvIdPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIdPhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_id_photo_back, "field 'mIvIdPhotoBack'", ImageView.class);
    target.mLlIdCardBack = Utils.findRequiredViewAsType(source, R.id.ll_id_card_back, "field 'mLlIdCardBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
    IDPhotoActivity target = this.target;
    // A second call throws, and the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvIdPhotoFront = null;
    target.mIvIdPhotoFront = null;
    target.mLlIdCardFront = null;
    target.mTvIdPhotoBack = null;
    target.mIvIdPhotoBack = null;
    target.mLlIdCardBack = null;
    target.mTvConfirm = null;

    // Removing the listeners means these views no longer reference the target through the
    // anonymous classes.
    tvIdPhotoFrontView.setOnClickListener(null);
    tvIdPhotoFrontView = null;
    tvIdPhotoBackView.setOnClickListener(null);
    tvIdPhotoBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
