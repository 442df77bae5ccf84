// Stand-in for the WeChat Pay request (com.tencent.mm.sdk.modelpay.PayReq).
// A plain holder of the real request's public fields; sending it through the stand-in IWXAPI
// does nothing, so a payment is never made.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
