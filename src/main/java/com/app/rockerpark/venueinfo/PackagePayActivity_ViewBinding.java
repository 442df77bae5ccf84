/*
 * Connects PackagePayActivity's annotated fields and click handler to the inflated layout, and
 * later releases them. The constructor looks up each view by id, casting it to the field's type,
 * and hooks the pay button and the account row to ViewOnclik through debouncing listeners. unbind
 * reverses each step and can run only once per binding.
 */
package com.app.rockerpark.venueinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class PackagePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a second call.
     */
    private PackagePayActivity target;

    /**
     * Kept so unbind can detach the click listeners registered on these views.
     */
    private View viewTxtPay;
    private View viewLayoutAccount;

    @UiThread
    public PackagePayActivity_ViewBinding(PackagePayActivity target) {
        // With no explicit source view, lookups search the activity window's decor view, which
        // holds the whole content layout. This constructor must therefore run after the layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackagePayActivity_ViewBinding(final PackagePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the message names the field. A layout change without a matching
        // field change therefore fails at bind time rather than later with a null.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
        target.txt_venuesName = Utils.findRequiredViewAsType(source, R.id.txt_venuesName, "field 'txt_venuesName'", TextView.class);
        target.txt_SiteName = Utils.findRequiredViewAsType(source, R.id.txt_SiteName, "field 'txt_SiteName'", TextView.class);
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.txt_oldprice = Utils.findRequiredViewAsType(source, R.id.txt_oldprice, "field 'txt_oldprice'", TextView.class);
        target.txt_effective_time = Utils.findRequiredViewAsType(source, R.id.txt_effective_time, "field 'txt_effective_time'", TextView.class);
        target.txt_second = Utils.findRequiredViewAsType(source, R.id.txt_second, "field 'txt_second'", TextView.class);
        target.txt_sport_type = Utils.findRequiredViewAsType(source, R.id.txt_sport_type, "field 'txt_sport_type'", TextView.class);
        target.txt_individual = Utils.findRequiredViewAsType(source, R.id.txt_individual, "field 'txt_individual'", TextView.class);
        target.txt_total_no = Utils.findRequiredViewAsType(source, R.id.txt_total_no, "field 'txt_total_no'", TextView.class);
        target.txt_TotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_TotalPrice, "field 'txt_TotalPrice'", TextView.class);
        target.txt_ordertime = Utils.findRequiredViewAsType(source, R.id.txt_ordertime, "field 'txt_ordertime'", TextView.class);
        target.txt_orderNo = Utils.findRequiredViewAsType(source, R.id.txt_orderNo, "field 'txt_orderNo'", TextView.class);
        target.txt_account = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txt_account'", TextView.class);
        target.txt_TotalEPrice = Utils.findRequiredViewAsType(source, R.id.txt_TotalEPrice, "field 'txt_TotalEPrice'", AutoScaleTextView.class);
        target.txt_DiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_DiscountPrice, "field 'txt_DiscountPrice'", AutoScaleTextView.class);
        target.txt_MyTotal = Utils.findRequiredViewAsType(source, R.id.txt_MyTotal, "field 'txt_MyTotal'", TextView.class);
        target.layout_package = Utils.findRequiredViewAsType(source, R.id.layout_package, "field 'layout_package'", LinearLayout.class);
        // Both clickable views share ViewOnclik, which tells them apart by view id.
        // DebouncingOnClickListener drops a second click that arrives before its re-enable task
        // has run on the main thread.
        view = Utils.findRequiredView(source, R.id.txt_pay, "method 'ViewOnclik'");
        viewTxtPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_account, "method 'ViewOnclik'");
        viewLayoutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PackagePayActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's view references, so calling a method on one
        // of these fields after unbind throws NullPointerException.
        target.title_bar = null;
        target.txt_venuesName = null;
        target.txt_SiteName = null;
        target.txt_price = null;
        target.txt_oldprice = null;
        target.txt_effective_time = null;
        target.txt_second = null;
        target.txt_sport_type = null;
        target.txt_individual = null;
        target.txt_total_no = null;
        target.txt_TotalPrice = null;
        target.txt_ordertime = null;
        target.txt_orderNo = null;
        target.txt_account = null;
        target.txt_TotalEPrice = null;
        target.txt_DiscountPrice = null;
        target.txt_MyTotal = null;
        target.layout_package = null;

        // The listeners are removed because the anonymous listeners capture the target activity,
        // and the views would otherwise keep holding them.
        viewTxtPay.setOnClickListener(null);
        viewTxtPay = null;
        viewLayoutAccount.setOnClickListener(null);
        viewLayoutAccount = null;
    }
}
