/*
 * Wires the personal center screen: it finds nineteen views in a view tree, stores each in the
 * matching field of PersonalCenterActivity and sets a click listener on eighteen of them. The
 * header arrow is bound but left without a listener. Every listener calls the same onViewClicked
 * and passes the clicked view, so that method must branch on the view's id to decide what each tap
 * does. For each clicked view this class keeps its own handle as well, because unbind nulls the
 * activity's fields first and then uses these handles to remove the listeners.
 */
package com.app.rockerpark.personalcenter;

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
import com.app.rockerpark.view.AutoScaleTextView;

/**
 * Binds PersonalCenterActivity's views by id and sends their clicks to onViewClicked; unbind()
 * clears the fields and listeners.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which marks this binding as spent.
   */
  private PersonalCenterActivity target;

  /**
   * One handle per clickable view, eighteen in all, paired one-to-one with the listener removals
   * at the end of unbind.
   */
  private View ivPersonPhotoView;

  private View tvUserNameView;

  private View tvAuthView;

  private View tvBalanceView;

  private View tvIntegralView;

  private View tvCouponCountView;

  private View tvEnterCountView;

  private View linearMySiteView;

  private View linearMyCardView;

  private View linearMyOrderView;

  private View linearMyPackageView;

  private View linearUserGuideView;

  private View linearAboutJoywayView;

  private View linearSettingView;

  /**
   * The four views whose ids end in 2 are separate from the four counters above. Each has its own
   * listener, and the id of the view passed to onViewClicked tells them apart, for example
   * tv_balance against tv_balance2.
   */
  private View tvBalance2View;

  private View tvIntegral2View;

  private View tvCouponCount2View;

  private View tvEnterCount2View;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Searches the whole window, so it only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found, cast into the field, saved as a
    // handle, then given its listener.
    View view;
    // The description text goes into the exception for a missing id or a wrong class, so it should
    // stay in step with the field and method names.
    view = Utils.findRequiredView(source, R.id.iv_person_photo, "field 'mIvPersonPhoto' and method 'onViewClicked'");
    target.mIvPersonPhoto = Utils.castView(view, R.id.iv_person_photo, "field 'mIvPersonPhoto'", ImageView.class);
    ivPersonPhotoView = view;
    // The listener captures target, which the constructor parameter's final modifier allows, and
    // forwards the clicked view unchanged. A second click in the same frame is dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = Utils.castView(view, R.id.tv_auth, "field 'mTvAuth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onViewClicked'");
    // This counter is cast to AutoScaleTextView, unlike tv_balance2, which is cast to TextView. If
    // the layout declares a different class for tv_balance, castView throws IllegalStateException.
    target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", AutoScaleTextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral' and method 'onViewClicked'");
    target.mTvIntegral = Utils.castView(view, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_count, "field 'mTvCouponCount' and method 'onViewClicked'");
    target.mTvCouponCount = Utils.castView(view, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    tvCouponCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_count, "field 'mTvEnterCount' and method 'onViewClicked'");
    target.mTvEnterCount = Utils.castView(view, R.id.tv_enter_count, "field 'mTvEnterCount'", TextView.class);
    tvEnterCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required but not clickable, so no handle is kept for it and unbind only nulls the field.
    target.mHeaderLeftArrow = Utils.findRequiredViewAsType(source, R.id.header_left_arrow, "field 'mHeaderLeftArrow'", TextView.class);
    // The menu rows are LinearLayouts, and a tap anywhere on a row reaches onViewClicked with the
    // row as the view.
    view = Utils.findRequiredView(source, R.id.linear_my_site, "field 'mLinearMySite' and method 'onViewClicked'");
    target.mLinearMySite = Utils.castView(view, R.id.linear_my_site, "field 'mLinearMySite'", LinearLayout.class);
    linearMySiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_card, "field 'mLinearMyCard' and method 'onViewClicked'");
    target.mLinearMyCard = Utils.castView(view, R.id.linear_my_card, "field 'mLinearMyCard'", LinearLayout.class);
    linearMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_order, "field 'mLinearMyOrder' and method 'onViewClicked'");
    target.mLinearMyOrder = Utils.castView(view, R.id.linear_my_order, "field 'mLinearMyOrder'", LinearLayout.class);
    linearMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_package, "field 'mLinearMyPackage' and method 'onViewClicked'");
    target.mLinearMyPackage = Utils.castView(view, R.id.linear_my_package, "field 'mLinearMyPackage'", LinearLayout.class);
    linearMyPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_user_guide, "field 'mLinearUserGuide' and method 'onViewClicked'");
    target.mLinearUserGuide = Utils.castView(view, R.id.linear_user_guide, "field 'mLinearUserGuide'", LinearLayout.class);
    linearUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_joyway, "field 'mLinearAboutJoyway' and method 'onViewClicked'");
    target.mLinearAboutJoyway = Utils.castView(view, R.id.linear_about_joyway, "field 'mLinearAboutJoyway'", LinearLayout.class);
    linearAboutJoywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_setting, "field 'mLinearSetting' and method 'onViewClicked'");
    target.mLinearSetting = Utils.castView(view, R.id.linear_setting, "field 'mLinearSetting'", LinearLayout.class);
    linearSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the second counter set is bound the same way as the first, each with its own
    // id.
    view = Utils.findRequiredView(source, R.id.tv_balance2, "field 'mTvBalance2' and method 'onViewClicked'");
    target.mTvBalance2 = Utils.castView(view, R.id.tv_balance2, "field 'mTvBalance2'", TextView.class);
    tvBalance2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral2, "field 'mTvIntegral2' and method 'onViewClicked'");
    target.mTvIntegral2 = Utils.castView(view, R.id.tv_integral2, "field 'mTvIntegral2'", TextView.class);
    tvIntegral2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_count2, "field 'mTvCouponCount2' and method 'onViewClicked'");
    target.mTvCouponCount2 = Utils.castView(view, R.id.tv_coupon_count2, "field 'mTvCouponCount2'", TextView.class);
    tvCouponCount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_count2, "field 'mTvEnterCount2' and method 'onViewClicked'");
    target.mTvEnterCount2 = Utils.castView(view, R.id.tv_enter_count2, "field 'mTvEnterCount2'", TextView.class);
    tvEnterCount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The last of the eighteen listeners, all of which route to the same handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A repeated call stops here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields does not remove the listeners, which live on the views
    // themselves. Those are cleared below through this class's own handles.
    target.mIvPersonPhoto = null;
    target.mTvUserName = null;
    target.mTvAuth = null;
    target.mTvBalance = null;
    target.mTvIntegral = null;
    target.mTvCouponCount = null;
    target.mTvEnterCount = null;
    target.mHeaderLeftArrow = null;
    target.mLinearMySite = null;
    target.mLinearMyCard = null;
    target.mLinearMyOrder = null;
    target.mLinearMyPackage = null;
    target.mLinearUserGuide = null;
    target.mLinearAboutJoyway = null;
    target.mLinearSetting = null;
    target.mTvBalance2 = null;
    target.mTvIntegral2 = null;
    target.mTvCouponCount2 = null;
    target.mTvEnterCount2 = null;

    // Each listener captured target, so a view that outlives the activity would keep it reachable
    // until its listener is set to null.
    ivPersonPhotoView.setOnClickListener(null);
    ivPersonPhotoView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvCouponCountView.setOnClickListener(null);
    tvCouponCountView = null;
    tvEnterCountView.setOnClickListener(null);
    tvEnterCountView = null;
    linearMySiteView.setOnClickListener(null);
    linearMySiteView = null;
    linearMyCardView.setOnClickListener(null);
    linearMyCardView = null;
    linearMyOrderView.setOnClickListener(null);
    linearMyOrderView = null;
    linearMyPackageView.setOnClickListener(null);
    linearMyPackageView = null;
    linearUserGuideView.setOnClickListener(null);
    linearUserGuideView = null;
    linearAboutJoywayView.setOnClickListener(null);
    linearAboutJoywayView = null;
    linearSettingView.setOnClickListener(null);
    linearSettingView = null;
    tvBalance2View.setOnClickListener(null);
    tvBalance2View = null;
    tvIntegral2View.setOnClickListener(null);
    tvIntegral2View = null;
    tvCouponCount2View.setOnClickListener(null);
    tvCouponCount2View = null;
    // After this, every handle and the target are null, and the binding cannot be used again.
    tvEnterCount2View.setOnClickListener(null);
    tvEnterCount2View = null;
  }
}
