package com.app.rockerpark.app;

import android.app.Application;

import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

import cn.jpush.android.api.JPushInterface;

/**
 * Application class: registers the app with WeChat (direct SDK and Umeng's WeChat sign-in), starts
 * JPush (the home screen sets the push alias) and keeps the token stored at start-up.
 */
public class MyApplication extends Application {
    /**
     * The WeChat app id, the same one MyBalanceActivity registers for payments.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static IWXAPI mWxApi;
    /**
     * The token stored by the last login, as it was when the process started (used by
     * OkhttpInfoUtils.getJsonResutFive, which nothing calls).
     */
    public static String token;

    @Override
    public void onCreate() {
        super.onCreate();
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        mWxApi.registerApp(WX_APP_ID);
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        JPushInterface.init(this);
        token = SharedPreferenceUtils.getToken(this);
    }
}
