// Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttp wrapper library, not available here), on
// okhttp3 3.12: get() sends the params as the query string, post() as a form, or as a multipart
// form when a file is added. Calls run asynchronously and their callbacks come on the main thread.
// Unlike the original, every request goes through redirect(): when the system property
// stubs.server is set (e.g. http://127.0.0.1:8123), the request is sent to that scheme, host and
// port instead, keeping the path and query. Other code (image loading) can reuse redirect().
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    public static final String SERVER_PROPERTY = "stubs.server";

    private static OkHttpClient sClient;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * The url with its scheme, host and port replaced by those of the system property
     * stubs.server when that is set; otherwise (or when either address cannot be parsed) the url
     * unchanged.
     */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        HttpUrl original = HttpUrl.parse(url);
        HttpUrl target = HttpUrl.parse(server);
        if (original == null || target == null) {
            return url;
        }
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
