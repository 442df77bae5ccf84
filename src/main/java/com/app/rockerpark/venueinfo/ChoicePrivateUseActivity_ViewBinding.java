/*
 * Connects a ChoicePrivateUseActivity to its layout. The constructor finds each required view
 * under the source root, stores it in the matching target field, and gives tv_confirm and
 * txt_Choice debouncing click listeners that both call target.ViewOnclik. unbind undoes this by
 * nulling the fields and detaching those two listeners, and it may run only once per binding.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.CustomViewPager;
import com.app.rockerpark.view.PagerSlidingTab;
import com.app.rockerpark.view.TitleBarView;

public class ChoicePrivateUseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChoicePrivateUseActivity target;

  /**
   * Kept so unbind can remove the click listener from the txt_Choice view.
   */
  private View view7f0900f5;

  /**
   * Kept so unbind can remove the click listener from the tv_confirm view.
   */
  private View view7f090223;

  @UiThread
  public ChoicePrivateUseActivity_ViewBinding(ChoicePrivateUseActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePrivateUseActivity_ViewBinding(final ChoicePrivateUseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the source hierarchy, and the quoted
    // text names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.pagerSlidingTab, "field 'tab_layout'", PagerSlidingTab.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'ViewOnclik'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f090223 = view;
    // Debouncing collapses rapid repeated taps into a single ViewOnclik call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_Choice, "field 'txt_Choice' and method 'ViewOnclik'");
    target.txt_Choice = Utils.castView(view, R.id.txt_Choice, "field 'txt_Choice'", TextView.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.switch_half = Utils.findRequiredViewAsType(source, R.id.switch_half, "field 'switch_half'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePrivateUseActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.tv_confirm = null;
    target.txt_Choice = null;
    target.recycler_view = null;
    target.switch_half = null;

    // Detaching drops the anonymous listeners, which hold a reference to the target activity.
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
