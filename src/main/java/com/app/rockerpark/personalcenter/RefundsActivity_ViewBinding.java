/*
 * Connects a RefundsActivity to its views: the constructor looks up the title bar and text field
 * and wires the confirm button to ViewOnclik, and unbind undoes all of it.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class RefundsActivity_ViewBinding implements Unbinder {
  private RefundsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the confirm button.
   */
  private View view2131689665;

  @UiThread
  public RefundsActivity_ViewBinding(RefundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundsActivity_ViewBinding(final RefundsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view makes ButterKnife throw, and the message names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'ViewOnclik'");
    view2131689665 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so ViewOnclik is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edt_content = null;

    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
