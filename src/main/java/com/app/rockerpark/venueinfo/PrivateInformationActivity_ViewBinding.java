/*
 * Sets PrivateInformationActivity's annotated fields from views found by id and routes the confirm
 * view's click to ViewOnclik. unbind reverses both steps and may run only once.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class PrivateInformationActivity_ViewBinding implements Unbinder {
  private PrivateInformationActivity target;

  private View view2131689665;

  @UiThread
  public PrivateInformationActivity_ViewBinding(PrivateInformationActivity target) {
    // The one-argument form searches the activity window's decor view, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateInformationActivity_ViewBinding(final PrivateInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'ViewOnclik'");
    // Kept so that unbind can detach the listener later.
    view2131689665 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on
    // confirm calls ViewOnclik only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateInformationActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.title_bar_view = null;

    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
