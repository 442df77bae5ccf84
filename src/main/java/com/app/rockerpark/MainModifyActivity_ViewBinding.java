/*
 * Binds the views of MainModifyActivity's layout to the activity's fields and routes clicks on
 * sixteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id under a root view, type-checks it, stores it on the activity and, for clickable ones,
 * also keeps it in a local field and attaches a debouncing listener. unbind undoes all of this in
 * two passes: it nulls every activity field, then detaches each stored listener. The constructor
 * must run after the activity's layout is in place, and unbind may run only once per binding.
 */
package com.app.rockerpark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.view.TitleBarView;
import com.baidu.mapapi.map.MapView;

/**
 * Holds the bound activity plus one reference per clickable view, which is needed later only to
 * remove that view's listener.
 */
public class MainModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null here means the binding has
   * already been released.
   */
  private MainModifyActivity target;

  /**
   * These sixteen fields exist only for unbind. The activity's own fields are nulled there before
   * listeners are removed, so the views must be reachable from here.
   */
  private View tvLocationView;
  private View etSearchView;
  private View ivScanView;
  private View ivShowQrcodeView;
  private View ivTimeView;
  private View ivPersonInfoView;
  private View tvLikeCountView;
  private View tvPrivateUseView;
  private View linearBasketballView;
  private View linearFootballView;
  private View linearBadmintonView;
  private View linearTennisView;
  private View linearVolleyballView;
  private View linearVenueInfoView;
  private View ivResetLocationView;
  private View ivTelephoneView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found.
   */
  @UiThread
  public MainModifyActivity_ViewBinding(MainModifyActivity target) {
    // The decor view includes the content set on the activity. If the layout has not been set yet,
    // the first required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainModifyActivity_ViewBinding(final MainModifyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same instance is cast, stored for unbind and
    // given a listener.
    View view;
    // Finds and casts in one step. It suits views that only need a field and no click handling.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    // The description string only feeds the exception message. It names both the field and the
    // handler so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    // The cast is separate from the lookup so the untyped view can still be kept in the local
    // field below.
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument. Adding a new
        // clickable view therefore needs a matching case in the activity's handler, not a new
        // method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a field is set for these views and no listener is attached, so no local reference is
    // kept for them.
    target.mTvBasketball = Utils.findRequiredViewAsType(source, R.id.tv_basketball, "field 'mTvBasketball'", TextView.class);
    target.mTvFootball = Utils.findRequiredViewAsType(source, R.id.tv_football, "field 'mTvFootball'", TextView.class);
    target.mTvBadminton = Utils.findRequiredViewAsType(source, R.id.tv_badminton, "field 'mTvBadminton'", TextView.class);
    target.mTvTennis = Utils.findRequiredViewAsType(source, R.id.tv_tennis, "field 'mTvTennis'", TextView.class);
    target.mTvVolleyball = Utils.findRequiredViewAsType(source, R.id.tv_volleyball, "field 'mTvVolleyball'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_qrcode, "field 'mIvShowQrcode' and method 'onViewClicked'");
    target.mIvShowQrcode = Utils.castView(view, R.id.iv_show_qrcode, "field 'mIvShowQrcode'", ImageView.class);
    ivShowQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'mIvTime' and method 'onViewClicked'");
    target.mIvTime = Utils.castView(view, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_info, "field 'mIvPersonInfo' and method 'onViewClicked'");
    target.mIvPersonInfo = Utils.castView(view, R.id.iv_person_info, "field 'mIvPersonInfo'", ImageView.class);
    ivPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The venue detail views are display-only and bound as fields. mRatingBar is expected to be an
    // ImageView, and any other type in the layout throws here.
    target.mIvVenuePhoto = Utils.findRequiredViewAsType(source, R.id.iv_venue_photo, "field 'mIvVenuePhoto'", ImageView.class);
    target.mTvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'mTvVenueName'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mTvDistrict'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", ImageView.class);
    target.mTvPopularityValue = Utils.findRequiredViewAsType(source, R.id.tv_popularity_value, "field 'mTvPopularityValue'", TextView.class);
    target.mTvPersonCurrent = Utils.findRequiredViewAsType(source, R.id.tv_person_current, "field 'mTvPersonCurrent'", TextView.class);
    target.mTvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'mTvLocationDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount' and method 'onViewClicked'");
    target.mTvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    tvLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_use, "field 'mTvPrivateUse' and method 'onViewClicked'");
    target.mTvPrivateUse = Utils.castView(view, R.id.tv_private_use, "field 'mTvPrivateUse'", TextView.class);
    tvPrivateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a field without a click listener, while the five sport rows below
    // each get one.
    target.mLinearVenue = Utils.findRequiredViewAsType(source, R.id.linear_venue, "field 'mLinearVenue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_basketball, "field 'mLinearBasketball' and method 'onViewClicked'");
    target.mLinearBasketball = Utils.castView(view, R.id.linear_basketball, "field 'mLinearBasketball'", LinearLayout.class);
    linearBasketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_football, "field 'mLinearFootball' and method 'onViewClicked'");
    target.mLinearFootball = Utils.castView(view, R.id.linear_football, "field 'mLinearFootball'", LinearLayout.class);
    linearFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_badminton, "field 'mLinearBadminton' and method 'onViewClicked'");
    target.mLinearBadminton = Utils.castView(view, R.id.linear_badminton, "field 'mLinearBadminton'", LinearLayout.class);
    linearBadmintonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tennis, "field 'mLinearTennis' and method 'onViewClicked'");
    target.mLinearTennis = Utils.castView(view, R.id.linear_tennis, "field 'mLinearTennis'", LinearLayout.class);
    linearTennisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_volleyball, "field 'mLinearVolleyball' and method 'onViewClicked'");
    target.mLinearVolleyball = Utils.castView(view, R.id.linear_volleyball, "field 'mLinearVolleyball'", LinearLayout.class);
    linearVolleyballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is bound only as a field. No click listener is attached and no local reference
    // is kept.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.linear_venue_info, "field 'mLinearVenueInfo' and method 'onViewClicked'");
    target.mLinearVenueInfo = Utils.castView(view, R.id.linear_venue_info, "field 'mLinearVenueInfo'", LinearLayout.class);
    linearVenueInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so their order does not matter except for which
    // missing id is reported first.
    target.mIvType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'mIvType1'", ImageView.class);
    target.mIvType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'mIvType3'", ImageView.class);
    target.mIvType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'mIvType2'", ImageView.class);
    target.mIvType4 = Utils.findRequiredViewAsType(source, R.id.iv_type4, "field 'mIvType4'", ImageView.class);
    target.mIvType5 = Utils.findRequiredViewAsType(source, R.id.iv_type5, "field 'mIvType5'", ImageView.class);
    target.mLayoutop = Utils.findRequiredViewAsType(source, R.id.layoutop, "field 'mLayoutop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reset_location, "field 'mIvResetLocation' and method 'onViewClicked'");
    target.mIvResetLocation = Utils.castView(view, R.id.iv_reset_location, "field 'mIvResetLocation'", ImageView.class);
    ivResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unbind clears only the activity field for it.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    // This is the last clickable binding. A new clickable view needs four things kept in step: a
    // field here, a lookup, a listener and the two cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_telephone, "field 'mIvTelephone' and method 'onViewClicked'");
    target.mIvTelephone = Utils.castView(view, R.id.iv_telephone, "field 'mIvTelephone'", ImageView.class);
    ivTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through, or the activity's fields and these listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local before clearing the field so that the rest of the method can still reach
    // the activity.
    MainModifyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields gets null. Unbinding must
    // therefore come after the last use of the views.
    target.mTitleBarView = null;
    target.mTvLocation = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mTvBasketball = null;
    target.mTvFootball = null;
    target.mTvBadminton = null;
    target.mTvTennis = null;
    target.mTvVolleyball = null;
    target.mIvShowQrcode = null;
    target.mIvTime = null;
    target.mIvPersonInfo = null;
    target.mIvVenuePhoto = null;
    target.mTvVenueName = null;
    target.mTvDistrict = null;
    target.mRatingBar = null;
    target.mTvPopularityValue = null;
    target.mTvPersonCurrent = null;
    target.mTvLocationDetail = null;
    target.mTvLikeCount = null;
    target.mTvPrivateUse = null;
    target.mLinearVenue = null;
    target.mLinearBasketball = null;
    target.mLinearFootball = null;
    target.mLinearBadminton = null;
    target.mLinearTennis = null;
    target.mLinearVolleyball = null;
    target.mBmapView = null;
    target.mLinearVenueInfo = null;
    target.mIvType1 = null;
    target.mIvType3 = null;
    target.mIvType2 = null;
    target.mIvType4 = null;
    target.mIvType5 = null;
    target.mLayoutop = null;
    target.mIvResetLocation = null;
    target.mLlMain = null;
    target.mIvTelephone = null;

    // Each anonymous listener captures the activity, so detaching it drops the view's reference to
    // the activity. The local field is then nulled too, so this binding holds no views.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivShowQrcodeView.setOnClickListener(null);
    ivShowQrcodeView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
    ivPersonInfoView.setOnClickListener(null);
    ivPersonInfoView = null;
    tvLikeCountView.setOnClickListener(null);
    tvLikeCountView = null;
    tvPrivateUseView.setOnClickListener(null);
    tvPrivateUseView = null;
    linearBasketballView.setOnClickListener(null);
    linearBasketballView = null;
    linearFootballView.setOnClickListener(null);
    linearFootballView = null;
    linearBadmintonView.setOnClickListener(null);
    linearBadmintonView = null;
    linearTennisView.setOnClickListener(null);
    linearTennisView = null;
    linearVolleyballView.setOnClickListener(null);
    linearVolleyballView = null;
    linearVenueInfoView.setOnClickListener(null);
    linearVenueInfoView = null;
    ivResetLocationView.setOnClickListener(null);
    ivResetLocationView = null;
    ivTelephoneView.setOnClickListener(null);
    ivTelephoneView = null;
  }
}
