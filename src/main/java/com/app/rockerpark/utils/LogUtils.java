package com.app.rockerpark.utils;

import android.util.Log;

/**
 * Error-level logging; a null message is logged as "null".
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
