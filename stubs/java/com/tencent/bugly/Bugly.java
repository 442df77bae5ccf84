// Stand-in for the Bugly crash-reporting SDK entry point (com.tencent.bugly.Bugly).
// Differs from the real one: init does nothing, because Bugly's server is not reachable here;
// no crash is collected or uploaded.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
