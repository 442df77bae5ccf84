/*
 * Registers a trimmed, non-empty alias with JPush by way of a Handler. setAlias posts the alias as
 * a message, the handler calls JPushInterface.setAliasAndTags with the constructor's context and
 * no tags, and the callback logs the result code. On code 6002, which the log text calls a
 * timeout, the callback reposts the same alias after 60 seconds. The call therefore repeats for as
 * long as that code keeps coming back.
 */
package com.app.rockerpark.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 极光推送相关
 * */
public class TagAliasOperatorHelper {
    private String TAG = "JIGUANG";
    private Context mContext;
    private static final int MSG_SET_ALIAS = 1001;

    public TagAliasOperatorHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The handler passes the constructor's context to JPush, not this parameter. A null alias
     * throws at trim(). A blank one such as "  " trims to empty and returns without posting
     * anything.
     */
    public void setAlias(Context mContext,String alias) {
        alias = alias.trim();
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 60 ms is 60000 ms, the 60 s named in the log. The reposted message
                    // goes back through handleMessage, so each 6002 result schedules exactly one
                    // more attempt.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that constructs
     * the helper, so that thread must have one. The JPush call then runs on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
