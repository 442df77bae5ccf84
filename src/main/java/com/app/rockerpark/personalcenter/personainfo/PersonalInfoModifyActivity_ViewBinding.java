/*
 * Uses ButterKnife helpers to attach the personal-info editing screen's views to fields on the
 * activity, and sends clicks on seven row layouts to the activity's single onViewClicked method.
 * The constructor looks up each view under the given root, casts it to the field's type and
 * assigns it. Each clickable row is also stored in a private field of this object so that unbind
 * can later detach its listener. unbind is meant to run once for each binding: it clears the
 * activity's view fields and the stored rows, and a second call throws.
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

public class PersonalInfoModifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalInfoModifyActivity target;

  /**
   * This and the six fields below hold the same row objects assigned to the matching mLinear
   * fields; they are kept only so unbind can remove the click listeners.
   */
  private View viewLinearHeader;

  private View viewLinearNickname;

  private View viewLinearGender;

  private View viewLinearBirthday;

  private View viewLinearHeight;

  private View viewLinearWeight;

  private View viewLinearDistrict;

  @UiThread
  public PersonalInfoModifyActivity_ViewBinding(PersonalInfoModifyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoModifyActivity_ViewBinding(final PersonalInfoModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type; the quoted text names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    // Lookup and cast are separate steps here because the same raw view is needed both for the
    // typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.linear_header, "field 'mLinearHeader' and method 'onViewClicked'");
    target.mLinearHeader = Utils.castView(view, R.id.linear_header, "field 'mLinearHeader'", LinearLayout.class);
    viewLinearHeader = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same handler with the clicked view, and the activity tells them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_nickname, "field 'mLinearNickname' and method 'onViewClicked'");
    target.mLinearNickname = Utils.castView(view, R.id.linear_nickname, "field 'mLinearNickname'", LinearLayout.class);
    viewLinearNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_gender, "field 'mLinearGender' and method 'onViewClicked'");
    target.mLinearGender = Utils.castView(view, R.id.linear_gender, "field 'mLinearGender'", LinearLayout.class);
    viewLinearGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_birthday, "field 'mLinearBirthday' and method 'onViewClicked'");
    target.mLinearBirthday = Utils.castView(view, R.id.linear_birthday, "field 'mLinearBirthday'", LinearLayout.class);
    viewLinearBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_height, "field 'mLinearHeight' and method 'onViewClicked'");
    target.mLinearHeight = Utils.castView(view, R.id.linear_height, "field 'mLinearHeight'", LinearLayout.class);
    viewLinearHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_weight, "field 'mLinearWeight' and method 'onViewClicked'");
    target.mLinearWeight = Utils.castView(view, R.id.linear_weight, "field 'mLinearWeight'", LinearLayout.class);
    viewLinearWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mTvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_district, "field 'mLinearDistrict' and method 'onViewClicked'");
    target.mLinearDistrict = Utils.castView(view, R.id.linear_district, "field 'mLinearDistrict'", LinearLayout.class);
    viewLinearDistrict = view;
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
    PersonalInfoModifyActivity target = this.target;
    // A null target means this binding was already cleared, so the call fails instead of touching
    // views that may be stale.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding ends.
    target.mTitleBarView = null;
    target.mIvHeader = null;
    target.mLinearHeader = null;
    target.mTvNickName = null;
    target.mLinearNickname = null;
    target.mTvGender = null;
    target.mLinearGender = null;
    target.mTvBirthday = null;
    target.mLinearBirthday = null;
    target.mTvHeight = null;
    target.mLinearHeight = null;
    target.mTvWeight = null;
    target.mLinearWeight = null;
    target.mTvDistrict = null;
    target.mLinearDistrict = null;

    // The anonymous listeners capture the activity, so they are removed from the stored rows
    // before those references are dropped; otherwise the views would still reach the activity.
    viewLinearHeader.setOnClickListener(null);
    viewLinearHeader = null;
    viewLinearNickname.setOnClickListener(null);
    viewLinearNickname = null;
    viewLinearGender.setOnClickListener(null);
    viewLinearGender = null;
    viewLinearBirthday.setOnClickListener(null);
    viewLinearBirthday = null;
    viewLinearHeight.setOnClickListener(null);
    viewLinearHeight = null;
    viewLinearWeight.setOnClickListener(null);
    viewLinearWeight = null;
    viewLinearDistrict.setOnClickListener(null);
    viewLinearDistrict = null;
  }
}
