/*
 * Binds the title bar, the contact name and phone fields and the confirm button of an
 * EmergencyContactActivity, and sends confirm clicks to its no-argument onViewClicked. unbind
 * nulls every field and detaches the listener, and only the first call succeeds.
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

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  /**
   * Kept so that unbind can remove the confirm click listener.
   */
  private View view2131689665;

  @UiThread
  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtUrgentContact = Utils.findRequiredViewAsType(source, R.id.et_urgent_contact, "field 'mEtUrgentContact'", EditText.class);
    // The phone field is looked up under the id et_et_urgent_contact_phone; if the layout lacks
    // that id, this lookup throws.
    target.mEtUrgentContactPhone = Utils.findRequiredViewAsType(source, R.id.et_et_urgent_contact_phone, "field 'mEtUrgentContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131689665 = view;
    // Debounced, so a rapid repeat tap on confirm does not send the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.mTitleBarView = null;
    target.mEtUrgentContact = null;
    target.mEtUrgentContactPhone = null;
    target.mTvConfirm = null;

    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
