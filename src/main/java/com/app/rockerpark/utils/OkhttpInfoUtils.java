/*
 * Wraps OkHttpUtils GET, POST and file-upload requests and passes results to hooks that a subclass
 * implements. Each call carries a caller-chosen responseCount that comes back unchanged in
 * ShowResponse or ShowError, so one subclass can tell several requests apart. getJson, postJson
 * and postFile send a Bearer token read from SharedPreferenceUtils and react to failures whose
 * message contains 401 or 500. getJsonResutFive takes its token from MyApplication and passes
 * every error straight through.
 */
package com.app.rockerpark.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.rockerpark.app.MyApplication;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.view.TeleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import dookay.dklibrary.view.ToastView;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public abstract class OkhttpInfoUtils {

    //    1.以下是okhttp ---回调出现错误的  的抽象方
    protected abstract void ShowError(String msg, int ErrorCount);

    //    2.以下是okhttp ---回调成功后的抽象方法
    protected abstract void ShowResponse(String msg, int responseCount);

    /**
     * Set on every getJson, postJson and postFile call; the error callbacks read the toast view
     * from this shared state, so they use the one from the most recent such call.
     */
    private Context mContext;
    private ToastView mToastView;

    private TeleDialog mTeleDialog;

    /**
     * Sets the same two fields that getJson, postJson and postFile also set on every call.
     */
    public void init(Context context) {
        mContext = context;
        mToastView = new ToastView(mContext);
    }

    /**
     * Sends map as query parameters, and responseCount is passed back to whichever hook runs.
     */
    public void getJson(final Context context, String url, Map<String, String> map, final int responseCount) {

        mContext = context;
        mToastView = new ToastView(mContext);
        OkHttpUtils
                .get()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SharedPreferenceUtils.getToken(mContext))
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("httpError", "Message:" + e.getMessage() + "  Url:" + url + "  Map:" + map.toString() + "  Code:" + responseCount);
                        if (e != null) {
                            // The status is found by searching the exception message text. A 401
                            // shows a re-login toast and opens LoginModifyActivity without calling
                            // ShowError, so subclasses never see that failure.
                            if (String.valueOf(e.getMessage()).contains("401")) {
                                mToastView.showToast("登录失效，请重新登录！", false);
                                Intent intent = new Intent(context, LoginModifyActivity.class);
                                context.startActivity(intent);
                            } else {
                                // A 500 shows a generic network toast and still reaches ShowError,
                                // as every other failure does.
                                if (String.valueOf(e.getMessage()).contains("500")) {
                                    mToastView.showToast("网络错误", false);
                                }
                                ShowError(String.valueOf(e.getMessage()), responseCount);
                            }
                        }

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Passes the raw body string; any parsing is up to the subclass.
                        ShowResponse(s, responseCount);

                    }
                });
    }

    /**
     * Works the same way as getJson, but sends map as POST parameters.
     */
    public void postJson(final Context context, String url, Map<String, String> map, final int responseCount) {
        mContext = context;
        mToastView = new ToastView(mContext);
        OkHttpUtils
                .post()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SharedPreferenceUtils.getToken(mContext))
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("httpError", "Message:" + e.getMessage() + "  Url:" + url + "  Map:" + map.toString() + "  Code:" + responseCount);
                        if (e != null) {
                            if (String.valueOf(e.getMessage()).contains("401")) {
                                mToastView.showToast("登录失效，请重新登录！", false);
                                Intent intent = new Intent(context, LoginModifyActivity.class);
                                context.startActivity(intent);
                            } else {
                                if (String.valueOf(e.getMessage()).contains("500")) {
                                    mToastView.showToast("网络错误", false);
                                }
                                ShowError(String.valueOf(e.getMessage()), responseCount);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        ShowResponse(s, responseCount);
                    }
                });
    }

    /**
     * Uploads one file in a multipart part named "file" under the file's own name, with a 10000 ms
     * connect timeout; errors are handled as in getJson but are not logged.
     */
    public void postFile(final Context context, String url, File file, final int responseCount) {
        mContext = context;
        mToastView = new ToastView(mContext);
        OkHttpUtils.post()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SharedPreferenceUtils.getToken(mContext))
                .addFile("file", file.getName(), file)
                .url(url)
                .build()
                .connTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (e != null) {
                            if (String.valueOf(e.getMessage()).contains("401")) {
                                mToastView.showToast("登录失效，请重新登录！", false);
                                // Uses the mContext field, which was set to the context argument
                                // at the start of this call.
                                Intent intent = new Intent(mContext, LoginModifyActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                if (String.valueOf(e.getMessage()).contains("500")) {
                                    mToastView.showToast("网络错误", false);
                                }
                                ShowError(String.valueOf(e.getMessage()), responseCount);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        ShowResponse(s, responseCount);

                    }
                });
    }

    /**
     * Unlike the other methods, leaves mContext and mToastView untouched and shows no toast or
     * login screen; every error goes to ShowError with the raw message.
     */
    public void getJsonResutFive(String url, Map<String, String> map, final int responseCount) {
        OkHttpUtils
                .get()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + MyApplication.token)
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (e != null) {
                            ShowError(e.getMessage(), responseCount);
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        ShowResponse(s, responseCount);

                    }
                });
    }


}
