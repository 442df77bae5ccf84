/*
 * Binds the title bar, email field and confirm button of a CommonMailboxActivity and sends confirm
 * clicks to its no-argument onViewClicked. unbind clears the fields and the listener, and it
 * throws if called a second time.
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

public class CommonMailboxActivity_ViewBinding implements Unbinder {
  private CommonMailboxActivity target;

  /**
   * Kept only so that unbind can detach the confirm listener.
   */
  private View view2131689665;

  @UiThread
  public CommonMailboxActivity_ViewBinding(CommonMailboxActivity target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMailboxActivity_ViewBinding(final CommonMailboxActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtMailBox = Utils.findRequiredViewAsType(source, R.id.et_mail_box, "field 'mEtMailBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131689665 = view;
    // The listener is debounced, so a rapid second tap on confirm is dropped instead of posting
    // the update twice.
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
    CommonMailboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mEtMailBox = null;
    target.mTvConfirm = null;

    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
