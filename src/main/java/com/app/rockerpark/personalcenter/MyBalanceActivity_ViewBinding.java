/*
 * Looks up the balance screen's title bar, balance text, recharge text, agreement link, record
 * list and recharge-record link in a view tree and stores each one in the matching field of
 * MyBalanceActivity. Clicks on the agreement and recharge-record views go to the activity's
 * onViewClicked, which is passed the clicked view so it can tell the two apart by id. The
 * one-argument constructor searches the activity's whole window, so the content view must already
 * be set. unbind undoes both steps and can run only once.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

/**
 * Binds MyBalanceActivity's views by id and sends their clicks to onViewClicked; unbind() clears
 * the fields and listeners.
 */
public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private MyBalanceActivity target;

  /**
   * Second reference to the agreement view, so unbind can still reach it to drop its listener
   * after the activity's fields are nulled.
   */
  private View tvAgreementView;

  private View tvRechargeRecordView;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    // This description goes into the IllegalStateException thrown when the id is missing or the
    // view has the wrong class, so it should keep naming the real field and method after a rename.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    // The anonymous listener holds target. The debouncing base class drops a further click that
    // arrives in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord' and method 'onViewClicked'");
    target.mTvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'", TextView.class);
    tvRechargeRecordView = view;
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
    MyBalanceActivity target = this.target;
    // A repeated unbind fails here, before it touches any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTvBalance = null;
    target.mTvRecharge = null;
    target.mTvAgreement = null;
    target.mRecyclerView = null;
    target.mTvRechargeRecord = null;

    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
  }
}
