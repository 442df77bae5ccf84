// Stand-in for the WeChat SDK's callback interface (com.tencent.mm.sdk.openapi.IWXAPIEventHandler).
// Same two methods as the real one; the stand-in IWXAPI never calls them, since no WeChat app
// ever answers on this device.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
