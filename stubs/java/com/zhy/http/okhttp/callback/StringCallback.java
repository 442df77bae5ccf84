// Stand-in for com.zhy.http.okhttp.callback.StringCallback (okhttp wrapper library, not available
// here): receives the reply body as a String, or the failure. Both are called on the main thread.
// A reply with a non-2xx status arrives in onError as an IOException whose message is
// "request failed , reponse's code is : <status>"; a failure without a message gets one.
// The id argument is always 0. No other members, so the app's anonymous callbacks keep seeing
// their outer names.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
