// Stand-in for the JPush client API (cn.jpush.android.api.JPushInterface).
// Differs from the real one: no push service runs and no connection is made. init does
// nothing; setAliasAndTags reports success (code 0, with the alias and tags it
// was given) to the callback, posted to the main thread, and keeps nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
