package com.app.rockerpark.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming less than a second after the last one it passed on.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;
    private boolean mClicked;

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (!mClicked || now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mClicked = true;
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
