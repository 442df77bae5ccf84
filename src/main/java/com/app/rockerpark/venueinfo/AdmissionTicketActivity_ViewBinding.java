/*
 * Wires AdmissionTicketActivity's layout views into its fields and routes taps on confirm, minus
 * and plus to its ViewOnclik. The constructor looks up each required view by id in the source
 * view, casts it to the field's type and assigns it to the activity. It attaches a debouncing
 * click listener to each of the three clickable views. unbind reverses all of this once, nulling
 * the activity's fields and detaching the listeners. The fields are usable only between
 * construction and unbind.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class AdmissionTicketActivity_ViewBinding implements Unbinder {
  private AdmissionTicketActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners, which hold the
   * activity.
   */
  private View btnConfirmView;
  private View imgReduceView;
  private View imgPlusView;

  @UiThread
  public AdmissionTicketActivity_ViewBinding(AdmissionTicketActivity target) {
    // Looks views up from the window's decor view, so any view in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdmissionTicketActivity_ViewBinding(final AdmissionTicketActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method. Utils puts it into the exception it throws
    // when the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'ViewOnclik'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores rapid repeat clicks until the main thread has moved on, then
    // calls doClick, which forwards the tapped view to ViewOnclik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.txt_data = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txt_data'", TextView.class);
    target.txt_titleName = Utils.findRequiredViewAsType(source, R.id.txt_titleName, "field 'txt_titleName'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", AutoScaleTextView.class);
    target.txt_Total = Utils.findRequiredViewAsType(source, R.id.txt_Total, "field 'txt_Total'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.mTvEnterInfo = Utils.findRequiredViewAsType(source, R.id.tv_enter_info, "field 'mTvEnterInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'mImgReduce' and method 'ViewOnclik'");
    target.mImgReduce = Utils.castView(view, R.id.img_reduce, "field 'mImgReduce'", ImageView.class);
    imgReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_plus, "field 'mImgPlus' and method 'ViewOnclik'");
    target.mImgPlus = Utils.castView(view, R.id.img_plus, "field 'mImgPlus'", ImageView.class);
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmissionTicketActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.txt_data = null;
    target.txt_titleName = null;
    target.txt_price = null;
    target.txt_Total = null;
    target.title_bar = null;
    target.mTvEnterInfo = null;
    target.mImgReduce = null;
    target.mImgPlus = null;

    // Removing the listeners drops the references they hold to the activity, and the stored views
    // are released with them.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgReduceView.setOnClickListener(null);
    imgReduceView = null;
    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
  }
}
