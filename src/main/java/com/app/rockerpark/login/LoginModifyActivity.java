/*
 * Signs a user in either with a mobile number plus SMS code or through WeChat authorization via
 * the Umeng SDK. Clicks validate input and post JSON through the shared mOkhttpUtils listener,
 * whose ShowResponse branches on the request type: 0 for sending the code, 1 for mobile login, 3
 * for WeChat login. On the WeChat path, wechatLogin starts authorization and
 * umAuthListener.onComplete stores the profile in fields and posts it. ShowResponse later reads
 * those fields to hand an unbound account on to ThirdLoginActivity. A successful login saves the
 * session through SharedPreferenceUtils, sets an alias through TagAliasOperatorHelper from the
 * stored id, and finishes, opening MainModifyActivity first when the welcome flag is set.
 */
package com.app.rockerpark.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.app.ActivityManager;
import com.app.rockerpark.app.MyApplication;
import com.app.rockerpark.login.entity.LoginBean;
import com.app.rockerpark.model.SendCodeEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.TagAliasOperatorHelper;
import com.app.rockerpark.view.TitleBarView;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.utils.SendMessageTimerUtils;
import dookay.dklibrary.view.LoadingDialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginModifyActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.tv_register_with_mobile)
    TextView mTvRegisterWithMobile;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.linear_normal)
    LinearLayout mLinearNormal;
    @BindView(R.id.tv_wechat_login)
    TextView mTvWechatLogin;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_other_login)
    TextView mTvOtherLogin;
    /**
     * Countdown helper bound to the code button; ShowResponse starts it only after a successful
     * send-code reply, so a rejected request never starts it.
     */
    private SendMessageTimerUtils mSendMessageTimerUtils;
    private String[] mPermissionList;
    /**
     * Read from the "message" extra; when true, a successful login opens MainModifyActivity before
     * finishing, otherwise the activity only finishes.
     */
    private boolean isFromWelcome = false;
    /**
     * Created anew on each successful login, after the session is stored, so the alias can be set
     * from the saved user id.
     */
    private TagAliasOperatorHelper mTagAliasOperatorHelper;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // The passed bundle is replaced with this activity's own intent extras; with no extras or
        // no "message" key the flag stays false, since Bundle.getBoolean defaults to false.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromWelcome = bundle.getBoolean("message");
        }

    }

    @Override
    protected void initView() {
        UMShareAPI.get(this);
        // dialogUtils must exist before any click or callback, because the login click,
        // ShowResponse, ShowError and umAuthListener all call it.
        dialogUtils = new LoadingDialogUtils(this);
        ActivityManager.getInstance().addActivity(this);
        mTitleBarView.setTitle("登录");
        // The title bar's left image is hidden, so the title offers no back action on this screen.
        mTitleBarView.getLeftImage().setVisibility(View.GONE);
        mSendMessageTimerUtils = new SendMessageTimerUtils(this, mTvVerifyCode, 60, new int[]{R.color.color_grey_6, R.color.color_grey_6, R.color.color_grey_6, 0, 0}, true, " 后发送");

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_login, R.id.tv_register_with_mobile, R.id.tv_wechat_login, R.id.tv_other_login})
    public void onViewClicked(View view) {
        // A fresh map per click, so parameters from one request never carry into the next.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_login:
                // The number must be exactly 11 characters; a 10-digit entry, for example, fails
                // here and no request is sent. Only the length is checked, not which characters
                // were typed.
                if (TextUtils.isEmpty(mEtMobile.getText().toString()) || mEtMobile.getText().toString().length() != 11) {
                    toastView.showToast("请检查手机号是否正确", true);
                } else {
                    if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                        toastView.showToast("请输入验证码", true);
                    } else {
                        // The loading dialog appears only once both fields pass, and is closed
                        // again in ShowResponse or ShowError.
                        dialogUtils.showDialog();
                        map.put("mobile", mEtMobile.getText().toString());
                        map.put("code", mEtVerifyCode.getText().toString());
                        // storeId is the fixed string "3", the same value sent with the code
                        // request and the WeChat login.
                        map.put("storeId", "3");
                        // Request type 1 routes the reply to the mobile-login branch of
                        // ShowResponse.
                        mOkhttpUtils.postJson(this, "https://api.sports.example/V2/passport/lkStore/login", map, 1);
                    }
                }
                break;
            case R.id.tv_register_with_mobile:
                // RegisterActivity is opened without finishing this screen.
                setIntentClass(RegisterActivity.class);
                break;
            case R.id.tv_wechat_login:
                wechatLogin();
                break;
        }
    }

    /**
     * Requests an SMS code for the entered number with request type 0; no loading dialog is shown,
     * and the countdown starts only when ShowResponse sees success.
     */
    @OnClick(R.id.tv_verify_code)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtMobile.getText().toString()) || mEtMobile.getText().toString().length() != 11) {
            toastView.showToast("请检查手机号是否正确", true);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mEtMobile.getText().toString());
            map.put("storeId", "3");
            mOkhttpUtils.postJson(this, "https://api.sports.example/V2/common/sendCode", map, 0);
        }
    }


    /**
     * Single response listener for all requests of this screen; requestType says which call a
     * reply belongs to, and every reply, of any type, ends with the loading dialog dismissed after
     * the switch.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            switch (requestType) {
                case 0:
                    // 请求验证码
                    Log.e("SendCodeEntity", "===" + response);
                    // The entity is parsed before the success check so its message can be shown
                    // when the send fails.
                    SendCodeEntity sendCodeEntity = gson.fromJson(response, SendCodeEntity.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("短信发送成功", true);
                        mSendMessageTimerUtils.start();
                    } else {
                        toastView.showToast(sendCodeEntity.getMessage(), false);
                    }
                    break;
                case 1:
                    // 手机号登录
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                    if (ResponseUtils.isSuccess(response)) {
                        toastView.showToast("登录成功", true);
                        // Stores the user id and flag as strings (id + "" and "true" or "false")
                        // together with user name and token; this must come before setAlias, which
                        // reads the id back through SharedPreferenceUtils.getId.
                        SharedPreferenceUtils.createSP(LoginModifyActivity.this, loginBean.getData().getUserModel().getId() + "",
                                loginBean.getData().getUserModel().getUserName(), loginBean.getData().getToken(),
                                loginBean.getData().getUserModel().isFlag() + "");
                        mTagAliasOperatorHelper = new TagAliasOperatorHelper(LoginModifyActivity.this);
                        mTagAliasOperatorHelper.setAlias(LoginModifyActivity.this, SharedPreferenceUtils.getId(LoginModifyActivity.this));
                        if (isFromWelcome) {
                            setIntentClass(MainModifyActivity.class);
                        }
                        finish();
                    } else {
                        toastView.showToast(loginBean.getMessage(), false);
                    }
                    break;
                case 3:
                    // 40029: 微信账号尚未绑定，转到第三方登录页面
                    if (response.contains("40029")) {
                        // openid, accessToken, name, result and unionId were filled by
                        // umAuthListener.onComplete before the type-3 request was posted;
                        // ThirdLoginActivity receives them under the keys openId, accessToken,
                        // nickname, rawData and unionid.
                        Intent intent = new Intent(LoginModifyActivity.this, ThirdLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openid);
                        bundle.putString("accessToken", accessToken);
                        bundle.putString("nickname", name);
                        bundle.putString("rawData", result);
                        bundle.putString("unionid", unionId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_right);

                    } else {
                        Gson gson = new Gson();
                        LoginBean loginBean1 = gson.fromJson(response, LoginBean.class);
                        // A WeChat account that is already bound gets the same session storage,
                        // alias setup and welcome-flag handling as the mobile login, plus the
                        // slide animation.
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("登录成功", true);
                            SharedPreferenceUtils.createSP(LoginModifyActivity.this, loginBean1.getData().getUserModel().getId() + "",
                                    loginBean1.getData().getUserModel().getUserName(), loginBean1.getData().getToken(),
                                    loginBean1.getData().getUserModel().isFlag() + "");
                            mTagAliasOperatorHelper = new TagAliasOperatorHelper(LoginModifyActivity.this);
                            mTagAliasOperatorHelper.setAlias(LoginModifyActivity.this, SharedPreferenceUtils.getId(LoginModifyActivity.this));
                            if (isFromWelcome) {
                                setIntentClass(MainModifyActivity.class);
                            }
                            finish();
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_right);
                        } else {
                            toastView.showToast(loginBean1.getMessage(), false);
                        }
                        break;
                    }
            }
            dialogUtils.dismissDialog();
        }

        @Override
        protected void ShowError(String response, int requestType) {
            // Failures only close the loading dialog; no toast is shown.
            dialogUtils.dismissDialog();
        }
    };


    /**
     * Sends an authorization request with user-info scope straight through the WeChat SDK, without
     * Umeng; the click handler calls wechatLogin instead of this method.
     */
    public void wxLogin() {
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            toastView.showToast("您还没有安装微信", false);
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            MyApplication.mWxApi.sendReq(req);
            Log.e("wxLogin", "wxLogin");
        }
    }

    /**
     * 微信授权
     */
    public void wechatLogin() {
        // Installation is checked through MyApplication.mWxApi first, so no authorization starts
        // when WeChat is missing.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            toastView.showToast("您还没有安装微信", false);
        } else {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            config.isOpenShareEditActivity(false);
            config.setSinaAuthType(UMShareConfig.AUTH_TYPE_SSO);
            // getPlatformInfo reports through umAuthListener, and the result reaches the SDK
            // through the onActivityResult forwarding below.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    /**
     * Profile values captured by umAuthListener.onComplete; they outlive the callback so the
     * type-3 branch of ShowResponse can forward them to ThirdLoginActivity.
     */
    private String openid;
    private String unionId;
    private String name;
    private String iconurl;
    private String gender;
    private String accessToken;
    private String city;
    private String province;
    private String country;
    private String result;
    private String uid;

    /**
     * Drives the WeChat path: onStart shows the loading dialog, onComplete closes it and posts the
     * login, and onError or onCancel close it after a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            dialogUtils.showDialog();
//开始授权
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dialogUtils.dismissDialog();
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + "\"" + key + "\":" + data.get(key) + ",";
            }
            // Each value is read by key from the Umeng data map; a key that is absent leaves its
            // field null.
            openid = data.get("openid");
            unionId = data.get("unionid");
            name = data.get("name");
            iconurl = data.get("iconurl");
            accessToken = data.get("accessToken");
            gender = data.get("gender");
            city = data.get("city");
            province = data.get("province");
            country = data.get("country");
            // Only openId, unionId and the fixed storeId are posted; the rest of the profile
            // travels in result for the third-party login screen.
            HashMap<String, String> map = new HashMap<>();
            map.put("openId", openid);
            map.put("unionId", unionId);
            map.put("storeId", "3");
            // result is a hand-built JSON object: strings go through JSONObject.quote, which adds
            // quotes and escapes, sex is the unquoted value of FormatUtils.getIntGender, language
            // is fixed to zh_CN and privilege is an empty array. For openid abc and name Li it
            // begins {"openId":"abc","nickname":"Li","sex":...
            result = "{\"openId\":" + JSONObject.quote(openid) + "," + "\"nickname\":" + JSONObject.quote(name) + "," + "\"sex\":" + FormatUtils.getIntGender(gender)
                    + "," + "\"language\":" + "\"zh_CN\"," + "\"city\":" + JSONObject.quote(city) + "," + "\"province\":" + JSONObject.quote(province)
                    + "," + "\"country\":" + JSONObject.quote(country) + "," + "\"headimgurl\":" + JSONObject.quote(iconurl) + "," + "\"privilege\":" + "[],"
                    + "\"unionid\":" + JSONObject.quote(unionId) + "}";
            Log.e("Tg", result);
            Log.e("wexinresult", "===" + map.toString());
            // Request type 3 sends the reply to the WeChat branch of ShowResponse, which reads the
            // fields set just above.
            mOkhttpUtils.postJson(LoginModifyActivity.this, "https://api.sports.example/V2/passport/wechatLogin", map, 3);
            Log.e("temp", "openid:" + openid + "," + "name:" + name + "，iconurl：" + iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginModifyActivity.this, "Authorize fail", Toast.LENGTH_SHORT).show();
            if (t != null)
                Log.d("throw", "throw:" + t.getMessage());
            dialogUtils.dismissDialog();
//失败
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginModifyActivity.this, "Authorize cancel", Toast.LENGTH_SHORT).show();
            dialogUtils.dismissDialog();
//取消
        }
    };

    /**
     * Declared here but assigned in initView; it is null until then.
     */
    public LoadingDialogUtils dialogUtils;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the authorization started in wechatLogin
        // and report it to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
