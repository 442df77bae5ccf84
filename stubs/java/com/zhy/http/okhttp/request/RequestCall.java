// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttp wrapper library, not available
// here): one built request, sent asynchronously by execute(); see StringCallback for how the
// outcome is reported.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one request asynchronously and reports the body or the failure on the main thread. Unlike
 * the library, which passes on the id set on the request builder, every callback here gets id 0.
 */
public class RequestCall {

    private final Request mRequest;
    private long mConnTimeOut;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        mConnTimeOut = connTimeOut;
        return this;
    }

    public void execute(final StringCallback callback) {
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (mConnTimeOut > 0) {
            client = client.newBuilder().connectTimeout(mConnTimeOut, TimeUnit.MILLISECONDS).build();
        }
        client.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    final String body = response.body().string();
                    OkHttpUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final Call call, Exception e, final StringCallback callback) {
        final Exception error = e.getMessage() != null ? e : new IOException(e.toString(), e);
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, error, 0);
            }
        });
    }
}
