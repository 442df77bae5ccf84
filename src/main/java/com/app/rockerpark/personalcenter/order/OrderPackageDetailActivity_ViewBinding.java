/*
 * Binds the package order detail activity's views by id from a root view into the activity's
 * fields in the constructor, and clears those fields again in unbind. No click listeners are
 * attached here, so unbinding only drops view references. After that, the binding refuses a second
 * unbind.
 */
package com.app.rockerpark.personalcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

public class OrderPackageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null as the sign of a second call.
     */
    private OrderPackageDetailActivity target;

    /**
     * Roots the lookups at the window's decor view, so the activity's content view must be set
     * first.
     */
    @UiThread
    public OrderPackageDetailActivity_ViewBinding(OrderPackageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPackageDetailActivity_ViewBinding(OrderPackageDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the field named in
        // the message. Layout and field types must therefore stay in step; txt_package_name
        // expects AutoScaleTextView.
        target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
        target.txt_store_name = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txt_store_name'", TextView.class);
        target.txt_package_name = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txt_package_name'", AutoScaleTextView.class);
        target.txt_package_price = Utils.findRequiredViewAsType(source, R.id.txt_package_price, "field 'txt_package_price'", TextView.class);
        target.txt_package_oldprice = Utils.findRequiredViewAsType(source, R.id.txt_package_oldprice, "field 'txt_package_oldprice'", TextView.class);
        target.txt_effective_time = Utils.findRequiredViewAsType(source, R.id.txt_effective_time, "field 'txt_effective_time'", TextView.class);
        target.txt_into_no = Utils.findRequiredViewAsType(source, R.id.txt_into_no, "field 'txt_into_no'", TextView.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.txt_time_info = Utils.findRequiredViewAsType(source, R.id.txt_time_info, "field 'txt_time_info'", TextView.class);
        target.layout_no = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layout_no'", LinearLayout.class);
        target.layout_private_use = Utils.findRequiredViewAsType(source, R.id.layout_private_use, "field 'layout_private_use'", LinearLayout.class);
        target.txt_paystatus = Utils.findRequiredViewAsType(source, R.id.txt_paystatus, "field 'txt_paystatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPackageDetailActivity target = this.target;
        // The binding is single use: once cleared, every further unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity no longer holds its views, and code touching these fields gets
        // null.
        target.title_bar_view = null;
        target.txt_store_name = null;
        target.txt_package_name = null;
        target.txt_package_price = null;
        target.txt_package_oldprice = null;
        target.txt_effective_time = null;
        target.txt_into_no = null;
        target.txt_type = null;
        target.txt_time_info = null;
        target.layout_no = null;
        target.layout_private_use = null;
        target.txt_paystatus = null;
    }
}
