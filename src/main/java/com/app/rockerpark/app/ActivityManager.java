package com.app.rockerpark.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that registered themselves, so that a flow (login, phone change) can
 * close the screens it opened.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * Finishes and forgets the most recently added activity.
     */
    public void finishActivity() {
        if (!mActivityStack.isEmpty()) {
            Activity activity = mActivityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!mActivityStack.isEmpty()) {
            finishActivity();
        }
    }
}
