// Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI, old package names).
// Only the members the app calls. The one implementation (from WXAPIFactory) talks to no WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
