package com.app.rockerpark.app;

import android.app.Application;

import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Application class: registers the app with WeChat and keeps the token read at start-up.
 */
public class MyApplication extends Application {
    /**
     * The WeChat app id, the same one MyBalanceActivity registers for payments.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI mWxApi;
    /**
     * The token stored by the last login, as it was when the process started (used by
     * OkhttpInfoUtils.getJsonResutFive).
     */
    public static String token;

    @Override
    public void onCreate() {
        super.onCreate();
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        mWxApi.registerApp(WX_APP_ID);
        token = SharedPreferenceUtils.getToken(this);
    }
}
