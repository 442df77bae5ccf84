/*
 * Wires the views of a VenueInfoActivity layout into that activity's fields and routes taps on
 * nine of them to the activity's single onViewClicked(View) handler, then undoes all of it in
 * unbind(). The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and assigns it. Views that also take clicks are kept in this binder's own fields so
 * their listeners can be removed later. unbind() clears the target reference first, nulls every
 * bound field on the activity and detaches the nine listeners. Binding needs the activity's layout
 * to be in place already, and unbind() may run only once per binder.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class VenueInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set by the constructor and nulled by unbind(), which uses
   * the null to recognise bindings that are already cleared.
   */
  private VenueInfoActivity target;

  /**
   * Kept only so unbind() can detach the click listener attached in the constructor; it is the
   * same object as the activity's mLlCollection, and the other eight view fields pair up the same
   * way.
   */
  private View llCollectionView;

  private View txtPrivateUseView;

  private View imgviewView;

  private View imgCallView;

  private View layoutIntroduceView;

  private View layoutSituationView;

  private View layoutDiscountView;

  private View layoutNoticeView;

  private View ivQrCodeView;

  @UiThread
  public VenueInfoActivity_ViewBinding(VenueInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // activity's current view hierarchy; if one is missing, ButterKnife's required lookups throw
    // instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueInfoActivity_ViewBinding(final VenueInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to attach a listener,
    // while the cast copy goes to the activity field.
    View view;
    // Each findRequiredViewAsType call finds the view under source and casts it; the quoted text
    // names the field in the exception message if the id is absent or the view has another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.imgBasketball = Utils.findRequiredViewAsType(source, R.id.imgBasketball, "field 'imgBasketball'", ImageView.class);
    target.imgFootball = Utils.findRequiredViewAsType(source, R.id.imgFootball, "field 'imgFootball'", ImageView.class);
    target.imgBadminton = Utils.findRequiredViewAsType(source, R.id.imgBadminton, "field 'imgBadminton'", ImageView.class);
    target.imgBaseball = Utils.findRequiredViewAsType(source, R.id.imgBaseball, "field 'imgBaseball'", ImageView.class);
    target.imgVolleyball = Utils.findRequiredViewAsType(source, R.id.imgVolleyball, "field 'imgVolleyball'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_adressinfo = Utils.findRequiredViewAsType(source, R.id.txt_adressinfo, "field 'txt_adressinfo'", TextView.class);
    target.txt_adress = Utils.findRequiredViewAsType(source, R.id.txt_adress, "field 'txt_adress'", TextView.class);
    target.img_Popularity = Utils.findRequiredViewAsType(source, R.id.img_Popularity, "field 'img_Popularity'", ImageView.class);
    target.txt_Popularity = Utils.findRequiredViewAsType(source, R.id.txt_Popularity, "field 'txt_Popularity'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'mTvCollectionCount'", TextView.class);
    // Clickable views take three steps: find as a plain View, cast into the activity field, and
    // remember in this binder so unbind() can reach the listener.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onViewClicked'");
    target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    llCollectionView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step posted by the
    // first click has run, so a fast double tap on these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all nine clickable views and receives the tapped view, which is what
        // lets it tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_PrivateUse, "field 'mTxtPrivateUse' and method 'onViewClicked'");
    target.mTxtPrivateUse = Utils.castView(view, R.id.txt_PrivateUse, "field 'mTxtPrivateUse'", TextView.class);
    txtPrivateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it gets no listener and so has no entry in this binder.
    target.mLayoutdown = Utils.findRequiredViewAsType(source, R.id.layoutdown, "field 'mLayoutdown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgview, "field 'imgview' and method 'onViewClicked'");
    target.imgview = Utils.castView(view, R.id.imgview, "field 'imgview'", ImageView.class);
    imgviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another field-only binding sitting between two clickable views; the mix of kinds follows the
    // order the fields are filled, not any grouping by role.
    target.mTxtOnlineNo = Utils.findRequiredViewAsType(source, R.id.txt_onlineNo, "field 'mTxtOnlineNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call, "field 'mImgCall' and method 'onViewClicked'");
    target.mImgCall = Utils.castView(view, R.id.img_call, "field 'mImgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntroduceNumber = Utils.findRequiredViewAsType(source, R.id.tv_introduce_number, "field 'mTvIntroduceNumber'", TextView.class);
    target.mLatouthed = Utils.findRequiredViewAsType(source, R.id.latouthed, "field 'mLatouthed'", LinearLayout.class);
    // Same three-step pattern; the introduce, discount, situation and notice layouts all forward
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_introduce, "field 'mLayoutIntroduce' and method 'onViewClicked'");
    target.mLayoutIntroduce = Utils.castView(view, R.id.layout_introduce, "field 'mLayoutIntroduce'", LinearLayout.class);
    layoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'mLayoutDiscount' and method 'onViewClicked'");
    target.mLayoutDiscount = Utils.castView(view, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
    layoutDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_situation, "field 'mLayoutSituation' and method 'onViewClicked'");
    target.mLayoutSituation = Utils.castView(view, R.id.layout_situation, "field 'mLayoutSituation'", LinearLayout.class);
    layoutSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'mLayoutNotice' and method 'onViewClicked'");
    target.mLayoutNotice = Utils.castView(view, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; after this point no more listeners are attached, so unbind() detaches
    // exactly the nine set above.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining containers and views are bound without click handling.
    target.scroview = Utils.findRequiredViewAsType(source, R.id.scroview, "field 'scroview'", NestedScrollView.class);
    target.frmelayout = Utils.findRequiredViewAsType(source, R.id.frmelayout, "field 'frmelayout'", FrameLayout.class);
    target.frmelayout_One = Utils.findRequiredViewAsType(source, R.id.frmelayout_One, "field 'frmelayout_One'", FrameLayout.class);
    target.frmelayout_Two = Utils.findRequiredViewAsType(source, R.id.frmelayout_Two, "field 'frmelayout_Two'", FrameLayout.class);
    target.frmelayout_Three = Utils.findRequiredViewAsType(source, R.id.frmelayout_Three, "field 'frmelayout_Three'", FrameLayout.class);
    // findRequiredView with no cast keeps these four fields as plain View, so no type check
    // happens for them.
    target.view_zero = Utils.findRequiredView(source, R.id.view_zero, "field 'view_zero'");
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueInfoActivity target = this.target;
    // A second call throws here, before any field is touched, so a repeated unbind fails with a
    // clear message rather than a NullPointerException on the listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to its views; the list matches the constructor's assignments
    // one for one, so a field bound there also needs clearing here.
    target.title_bar = null;
    target.imgBasketball = null;
    target.imgFootball = null;
    target.imgBadminton = null;
    target.imgBaseball = null;
    target.imgVolleyball = null;
    target.txt_name = null;
    target.txt_adressinfo = null;
    target.txt_adress = null;
    target.img_Popularity = null;
    target.txt_Popularity = null;
    target.mIvCollect = null;
    target.mTvCollectionCount = null;
    target.mLlCollection = null;
    target.mTxtPrivateUse = null;
    target.mLayoutdown = null;
    target.imgview = null;
    target.mTxtOnlineNo = null;
    target.mImgCall = null;
    target.mTvIntroduceNumber = null;
    target.mLatouthed = null;
    target.mLayoutIntroduce = null;
    target.mLayoutDiscount = null;
    target.mLayoutSituation = null;
    target.mLayoutNotice = null;
    target.mIvQrCode = null;
    target.scroview = null;
    target.frmelayout = null;
    target.frmelayout_One = null;
    target.frmelayout_Two = null;
    target.frmelayout_Three = null;
    target.view_zero = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.iv_status = null;

    // Each listener view was assigned in the constructor, so none is null on the first unbind;
    // removing the listener releases the anonymous class that holds the activity, then the
    // reference itself is dropped.
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    txtPrivateUseView.setOnClickListener(null);
    txtPrivateUseView = null;
    imgviewView.setOnClickListener(null);
    imgviewView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    layoutIntroduceView.setOnClickListener(null);
    layoutIntroduceView = null;
    layoutDiscountView.setOnClickListener(null);
    layoutDiscountView = null;
    layoutSituationView.setOnClickListener(null);
    layoutSituationView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
  }
}
