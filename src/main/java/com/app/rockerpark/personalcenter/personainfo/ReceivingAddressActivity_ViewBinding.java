/*
 * Binds ReceivingAddressActivity's title bar, province text, address input and confirm text from
 * its view tree. The province and confirm texts both get debouncing listeners that pass the tapped
 * view to target.onViewClicked, which must tell them apart by id. unbind nulls the four fields,
 * detaches both listeners, and throws if called again.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds ReceivingAddressActivity's views by id and sends their clicks to onViewClicked; unbind()
 * clears the fields and listeners.
 */
public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  /**
   * Untyped references to the two clickable views; unbind needs them to clear listeners after the
   * typed fields are gone.
   */
  private View tvProvinceView;

  private View tvConfirmView;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // Window-wide search; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    tvProvinceView = view;
    // Province taps are forwarded to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address input is bound without a listener; its text is read by the activity, not by this
    // binder.
    target.mEtReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_receive_address, "field 'mEtReceiveAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Same handler as the province text; the tapped view is the only way onViewClicked can
    // distinguish the two.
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
    ReceivingAddressActivity target = this.target;
    // Throws on repeat before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvProvince = null;
    target.mEtReceiveAddress = null;
    target.mTvConfirm = null;

    // Listeners are cleared last, using references this object holds itself.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
