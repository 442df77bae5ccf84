/*
 * Connects WelcomeTwoActivity's @BindView fields to views in its layout. The constructor looks up
 * each of the seven ids under a root view and casts it to the field's type. unbind nulls those
 * fields and the stored target so the activity's views can be released.
 */
package com.app.rockerpark.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;

public class WelcomeTwoActivity_ViewBinding implements Unbinder {
  private WelcomeTwoActivity target;

  @UiThread
  public WelcomeTwoActivity_ViewBinding(WelcomeTwoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeTwoActivity_ViewBinding(WelcomeTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or of another type, so every listed view
    // must exist in the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.relativeGuide = Utils.findRequiredViewAsType(source, R.id.relative_guide, "field 'relativeGuide'", RelativeLayout.class);
    target.ivAdTwo = Utils.findRequiredViewAsType(source, R.id.iv_ad_two, "field 'ivAdTwo'", ImageView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.iv_wecome_dowm = Utils.findRequiredViewAsType(source, R.id.iv_wecome_dowm, "field 'iv_wecome_dowm'", ImageView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layoutPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivAd = null;
    target.relativeGuide = null;
    target.ivAdTwo = null;
    target.tvEnter = null;
    target.iv_wecome_dowm = null;
    target.layoutPage = null;
  }
}
