/*
 * Receives the WeChat SDK's authorization result and turns it into an app login through a chain of
 * three HTTP requests. onCreate passes the launching intent to the shared API object, which
 * reports back through onResp. On success, the returned code is exchanged for an access token, the
 * token and openid fetch the user profile, and the openid is posted to the backend login endpoint.
 * Each reply arrives in ShowResponse tagged 1, 2 or 3, and each step starts the next one. The
 * accessToken and wechatLoginEntity fields set in earlier steps are read by the last step.
 */
package com.app.rockerpark.wxapi2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.app.rockerpark.R;
import com.app.rockerpark.app.MyApplication;
import com.app.rockerpark.login.ThirdLoginActivity;
import com.app.rockerpark.login.entity.LoginBean;
import com.app.rockerpark.model.WechatLoginEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 微信回调接口, 进行微信返回值回调解析和微信登录请求
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private final String TAG = "WXEntryActivity";
    /**
     * Profile parsed in step 2 and read again in step 3 to build the third-party login extras, so
     * it is set before step 3's reply is handled.
     */
    private WechatLoginEntity wechatLoginEntity;
    private LoadingDialogUtils mDialogUtils;

    //微信用户的accessToken
    private String accessToken;
    /**
     * The dialog helper is created before handleIntent because the callback chain it triggers
     * shows and hides that dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUtils = new LoadingDialogUtils(this);
        mDialogUtils.dismissDialog();
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses drive the login.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Bundle bundle = new Bundle();
        Log.e(TAG, "onResp: 回调");
        Log.e("错误码 : ", baseResp.errCode + "");
        // Only errCode 0 starts the login chain, and only that case casts to SendAuth.Resp. Of the
        // other codes, only a user cancel gives feedback, as a toast.
        switch (baseResp.errCode) {
            //发送成功
            case 0:
                String code = ((SendAuth.Resp) baseResp).code;
                String state = ((SendAuth.Resp) baseResp).state;
                Log.e(TAG, "onResp: " + code);
                // Any exception while starting the token request is only printed, so the chain
                // ends there.
                try {
                    getAccessToken(code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                break;
            //发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            //发送失败
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            //不支持错误
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            //一般错误
            case BaseResp.ErrCode.ERR_COMM:
                break;
        }
    }

    /**
     * 得到accessToken和openId
     * @param code code值，接口需要
     */
    private void getAccessToken(String code) {
        // Token-exchange URL built from the app credentials and the one-time code; its reply
        // reaches ShowResponse with tag 1.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WECHAT_APP_ID" +
                "&secret=" + "YOUR_WECHAT_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        // The dialog is hidden again when the tag 1 or tag 2 reply arrives, or in ShowError.
        mDialogUtils.showDialog();
        //restful api get方法
        mOkhttpInfoUtils.getJson(this, url, new HashMap<String, String>(), 1);
    }

    /**
     * One shared handler receives every reply, and okitem is the tag passed with each request,
     * choosing which step runs next.
     */
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                //getAccessToken请求的返回值
                case 1:
                    mDialogUtils.dismissDialog();
                    try {
                        // If access_token or openid is missing, getString throws and the chain
                        // stops after printing the trace.
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("wechat", "access token response received");
                        String url = "https://api.weixin.qq.com/sns/userinfo?" +
                                "access_token=" + jsonObject.getString("access_token") +
                                "&openid=" + jsonObject.getString("openid");
                        // Kept for the extras passed to the third-party login screen in step 3.
                        accessToken = jsonObject.getString("access_token");
                        //个人信息
                        mOkhttpInfoUtils.getJson(WXEntryActivity.this, url, new HashMap<String, String>(), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //个人信息请求的返回值
                case 2:
                    Log.e("WECHAT", response);
                    mDialogUtils.dismissDialog();
                    // Gson maps the profile JSON, and its openid is the only parameter posted to
                    // the backend login with tag 3.
                    wechatLoginEntity = new Gson().fromJson(response, WechatLoginEntity.class);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("openId", wechatLoginEntity.getOpenid());
                    mOkhttpInfoUtils.postJson(WXEntryActivity.this, "https://backend.example/V2/passport/wechatLogin", params, 3);
                    break;
                case 3:
                    //返回40029时跳转第三方登录页
                    if (response.contains("40029")) {
                        // When the reply text contains 40029, the WeChat identity goes to
                        // ThirdLoginActivity as openId, unionid, accessToken, nickname and the
                        // whole profile re-serialized as rawData, and this activity closes.
                        Intent intent = new Intent(WXEntryActivity.this, ThirdLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", wechatLoginEntity.getOpenid());
                        bundle.putString("unionid", wechatLoginEntity.getUnionid());
                        bundle.putString("accessToken", accessToken);
                        bundle.putString("nickname", wechatLoginEntity.getNickname());
                        bundle.putString("rawData",new Gson().toJson(wechatLoginEntity));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_right);
                    } else {
                        // For any other reply, only a successful one leads to storing user id,
                        // user name, token and flag through createSP and closing the activity.
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        if (ResponseUtils.isSuccess(response)) {
                            new ToastView(WXEntryActivity.this).showToast("登录成功", true);
                            SharedPreferenceUtils.createSP(WXEntryActivity.this, loginBean.getData().getUserModel().getId() + "", loginBean.getData().getUserModel().getUserName(), loginBean.getData().getToken(), loginBean.getData().getUserModel().isFlag()+"");
                            finish();
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_right);
                        }
                    }

                    break;
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // A failure at any step only hides the dialog, and no further request is made.
            mDialogUtils.dismissDialog();
        }

    };
}
