package com.app.rockerpark.pay;

import android.content.Context;
import android.content.Intent;

import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts a WeChat payment from the order the server prepared (MyBalanceActivity's recharge).
 */
public class WxPayUtils {
    public PayReq req = new PayReq();
    private Context mContext;
    private IWXAPI mMsgApi;

    public WxPayUtils(Context context) {
        mContext = context;
        mMsgApi = WXAPIFactory.createWXAPI(context, null);
    }

    /**
     * Fills req from the server's signed parameters (appid, partnerid, prepayid, noncestr,
     * timestamp, sign) and hands it to WeChat. When WeChat does not take the request (e.g. it is
     * not installed) nothing is paid, and the result -1 (failed) is broadcast the way the WeChat
     * payment callback reports one, so the recharge screen says so.
     */
    public void genPayReq(PayReq req, Map<String, String> params) {
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.sign = params.get("sign");
        mMsgApi.registerApp(req.appId);
        if (!mMsgApi.sendReq(req)) {
            Intent intent = new Intent(MyBalanceActivity.DYNAMIC_ACTION);
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("wechatResult", -1);
            mContext.sendBroadcast(intent);
        }
    }
}
