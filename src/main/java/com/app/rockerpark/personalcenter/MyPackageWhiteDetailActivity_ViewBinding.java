/*
 * Binds MyPackageWhiteDetailActivity's view fields to the views with matching ids, and clears them
 * again in unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type,
 * so the layout must hold every one of these ten views.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class MyPackageWhiteDetailActivity_ViewBinding implements Unbinder {
  private MyPackageWhiteDetailActivity target;

  @UiThread
  public MyPackageWhiteDetailActivity_ViewBinding(MyPackageWhiteDetailActivity target) {
    // The decor view holds the content only after the layout has been set, so this must run after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageWhiteDetailActivity_ViewBinding(MyPackageWhiteDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", AutoScaleTextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvPackageOldprice = Utils.findRequiredViewAsType(source, R.id.tv_package_oldprice, "field 'mTvPackageOldprice'", TextView.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mTvEnterTimes = Utils.findRequiredViewAsType(source, R.id.tv_enter_times, "field 'mTvEnterTimes'", TextView.class);
    target.mTvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'mTvSportType'", TextView.class);
    target.mLlPrivateUse = Utils.findRequiredViewAsType(source, R.id.ll_private_use, "field 'mLlPrivateUse'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageWhiteDetailActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the guard above.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvStoreName = null;
    target.mTvPackageName = null;
    target.mTvPackagePrice = null;
    target.mTvPackageOldprice = null;
    target.mTvEffectiveTime = null;
    target.mTvEnterTimes = null;
    target.mTvSportType = null;
    target.mLlPrivateUse = null;
    target.mRecyclerView = null;
  }
}
