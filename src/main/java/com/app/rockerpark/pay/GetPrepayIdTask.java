package com.app.rockerpark.pay;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Holder of the WeChat pay request for a unified order made on the client. The app gets its
 * prepared order from its own server instead (see WxPayUtils), so only the request is kept here.
 */
public class GetPrepayIdTask {
    public PayReq req = new PayReq();
}
