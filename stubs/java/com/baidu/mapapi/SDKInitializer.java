// Stand-in for the Baidu map SDK start-up (com.baidu.mapapi.SDKInitializer).
// Differs from the real one: there is no native engine or key check, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
