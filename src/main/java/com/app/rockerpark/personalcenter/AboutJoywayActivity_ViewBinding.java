/*
 * Connects AboutJoywayActivity to its layout by finding the title bar by id and storing it in the
 * activity's field. The one-argument constructor searches the window's decor view. unbind() clears
 * that field, and this object may be unbound only once.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds AboutJoywayActivity's views by id; unbind() clears the fields.
 */
public class AboutJoywayActivity_ViewBinding implements Unbinder {
  private AboutJoywayActivity target;

  @UiThread
  public AboutJoywayActivity_ViewBinding(AboutJoywayActivity target) {
    // The window's decor view holds the whole inflated layout, so the search covers every view of
    // the screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutJoywayActivity_ViewBinding(AboutJoywayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TitleBarView; the
    // quoted text names the field in that error.
    target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutJoywayActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_view = null;
  }
}
