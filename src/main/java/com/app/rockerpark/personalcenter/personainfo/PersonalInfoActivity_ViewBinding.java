/*
 * Binds PersonalInfoActivity's title bar, avatar image, name, authentication texts, contact-detail
 * texts and top container, and attaches debouncing click listeners to seven of them. Every
 * listener forwards the tapped view to the single target.onViewClicked, so that method must branch
 * on the view's id. The seven clickable views are also stored here so unbind can detach their
 * listeners after nulling the activity's fourteen fields. The activity's content view must exist
 * before construction, and unbind throws if repeated.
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

/**
 * Binds PersonalInfoActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * These seven untyped references exist only so unbind can reach each clickable view and clear
   * its listener.
   */
  private View ivHeaderView;

  private View tvAuthLeftView;

  private View tvIdAuthView;

  private View linearPhoneView;

  private View linearMailView;

  private View linearAddressView;

  private View linearContactView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view covers the full window, so every required id must be inflated before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // Find first, then cast, so the view is checked as an ImageView for the field yet kept untyped
    // for listener cleanup.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    ivHeaderView = view;
    // Debounced: a second tap arriving before the first one's handling resets is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this path; p0 carries the identity of the tapped view.
        target.onViewClicked(p0);
      }
    });
    // Name text is display-only and gets no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_left, "field 'mTvAuthLeft' and method 'onViewClicked'");
    target.mTvAuthLeft = Utils.castView(view, R.id.tv_auth_left, "field 'mTvAuthLeft'", TextView.class);
    tvAuthLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_auth, "field 'mTvIdAuth' and method 'onViewClicked'");
    target.mTvIdAuth = Utils.castView(view, R.id.tv_id_auth, "field 'mTvIdAuth'", TextView.class);
    tvIdAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone, email, address and contact text views are display-only; their clickable parents
    // are the LinearLayout rows bound below.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    // mLinearTop is required and typed, but it gets no click listener.
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
    // Each detail row is clickable as a whole, so a tap anywhere in the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_phone, "field 'mLinearPhone' and method 'onViewClicked'");
    target.mLinearPhone = Utils.castView(view, R.id.linear_phone, "field 'mLinearPhone'", LinearLayout.class);
    linearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mail, "field 'mLinearMail' and method 'onViewClicked'");
    target.mLinearMail = Utils.castView(view, R.id.linear_mail, "field 'mLinearMail'", LinearLayout.class);
    linearMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'mLinearAddress' and method 'onViewClicked'");
    target.mLinearAddress = Utils.castView(view, R.id.linear_address, "field 'mLinearAddress'", LinearLayout.class);
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_contact, "field 'mLinearContact' and method 'onViewClicked'");
    target.mLinearContact = Utils.castView(view, R.id.linear_contact, "field 'mLinearContact'", LinearLayout.class);
    linearContactView = view;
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
    PersonalInfoActivity target = this.target;
    // Repeat unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields are nulled first; the stored listener views below are
    // independent of them.
    target.mTitleBarView = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvAuthLeft = null;
    target.mTvIdAuth = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvContact = null;
    target.mLinearTop = null;
    target.mLinearPhone = null;
    target.mLinearMail = null;
    target.mLinearAddress = null;
    target.mLinearContact = null;

    // Removing each listener drops the anonymous class that captured target, so the activity is no
    // longer reachable from these views.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvAuthLeftView.setOnClickListener(null);
    tvAuthLeftView = null;
    tvIdAuthView.setOnClickListener(null);
    tvIdAuthView = null;
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    linearMailView.setOnClickListener(null);
    linearMailView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    linearContactView.setOnClickListener(null);
    linearContactView = null;
  }
}
