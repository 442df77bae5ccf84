/*
 * Looks up MyPrivateCodeActivity's title bar, status text and QR image by id into its fields.
 * There are no click bindings, so unbind only clears the fields.
 */
package com.app.rockerpark.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds MyPrivateCodeActivity's views by id; unbind() clears the fields.
 */
public class MyPrivateCodeActivity_ViewBinding implements Unbinder {
  private MyPrivateCodeActivity target;

  @UiThread
  public MyPrivateCodeActivity_ViewBinding(MyPrivateCodeActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrivateCodeActivity_ViewBinding(MyPrivateCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrivateCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvStatus = null;
    target.mIvQrCode = null;
  }
}
