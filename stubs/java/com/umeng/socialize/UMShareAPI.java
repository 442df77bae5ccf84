// Stand-in for Umeng's share/login entry point (com.umeng.socialize.UMShareAPI).
// Differs from the real one: there is no WeChat app (nor any other platform app) on this
// device, so getPlatformInfo refuses every sign-in: it posts the listener's onError (on the main
// thread) with a Throwable saying WeChat is not installed. onActivityResult has nothing to
// deliver.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The real SDK's action code for "get user info". */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new Throwable("WeChat is not installed on this device"));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
