/*
 * Connects UserGuideActivity's title_bar_view field to its view and clears it again. Build it
 * first, then call unbind once, because a second unbind call throws.
 */
package com.app.rockerpark.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.rockerpark.R;
import com.app.rockerpark.view.TitleBarView;

public class UserGuideActivity_ViewBinding implements Unbinder {

    private UserGuideActivity target;

    @UiThread
    public UserGuideActivity_ViewBinding(UserGuideActivity target) {
        // With no source view given, the lookup runs against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
        this.target = target;

        target.title_bar_view = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'title_bar_view'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGuideActivity target = this.target;
        // Clearing target before the field means a repeated unbind fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar_view = null;
    }
}
