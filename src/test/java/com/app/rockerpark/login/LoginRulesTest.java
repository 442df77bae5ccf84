package com.app.rockerpark.login;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.utils.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.app.rockerpark.login.StartLoginJobsTest.bindExtras;
import static com.app.rockerpark.login.StartLoginJobsTest.enterCodeAndLogIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the start and login jobs rest on. */
public class LoginRulesTest extends AppTestCase {

    @Before
    public void allowLocation() {
        System.setProperty("stubs.location", "30.27,120.15");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A code of the same length that is not the one the server sent. */
    private static String wrong(String code) {
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    private static void sendCode(Activity screen, String mobile) {
        type(screen, R.id.et_mobile, mobile);
        click(screen, R.id.tv_verify_code);
        waitUntil(() -> "短信发送成功".equals(lastToast()));
    }

    @Test
    public void loginRefusesBadMobileMissingAndWrongCode() {
        Activity login = launch(LoginModifyActivity.class);
        click(login, R.id.tv_verify_code);
        assertEquals("请检查手机号是否正确", lastToast());
        type(login, R.id.et_mobile, "1390000301");
        click(login, R.id.tv_login);
        assertEquals("请检查手机号是否正确", lastToast());
        type(login, R.id.et_mobile, "23900003010");
        click(login, R.id.tv_verify_code);
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
        sendCode(login, "13900003010");
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.et_verify_code, wrong(server.lastSmsCode("13900003010")));
        click(login, R.id.tv_login);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtils.getToken(login));
    }

    @Test
    public void codeExpiresOnceUsed() {
        String mobile = "13900003011";
        enterCodeAndLogIn(launch(LoginModifyActivity.class), mobile);
        String used = server.lastSmsCode(mobile);
        Activity again = launch(LoginModifyActivity.class);
        type(again, R.id.et_mobile, mobile);
        type(again, R.id.et_verify_code, used);
        click(again, R.id.tv_login);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registeredMobileLogsInAndCannotRegisterTwice() {
        String mobile = "13900003012";
        Activity register = launch(RegisterActivity.class);
        sendCode(register, mobile);
        type(register, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(register, R.id.tv_register);
        assertEquals("请输入登录密码", lastToast());
        type(register, R.id.et_login_password, "secret1");
        click(register, R.id.tv_register);
        waitUntil(() -> "注册成功".equals(lastToast()));

        Activity again = launch(RegisterActivity.class);
        sendCode(again, mobile);
        type(again, R.id.et_verify_code, server.lastSmsCode(mobile));
        type(again, R.id.et_login_password, "secret1");
        click(again, R.id.tv_register);
        waitUntil(() -> "该手机号已注册，请直接登录".equals(lastToast()));

        Activity login = launch(LoginModifyActivity.class);
        enterCodeAndLogIn(login, mobile);
        assertTrue(server.userJson(mobile).contains("\"id\":" + SharedPreferenceUtils.getId(login) + ","));
        assertEquals("an existing account", "false", SharedPreferenceUtils.getFlag(login));
    }

    @Test
    public void tokenFromLoginOpensUserInfoOnly() throws Exception {
        String mobile = "13900003013";
        Activity login = launch(LoginModifyActivity.class);
        enterCodeAndLogIn(login, mobile);
        String token = SharedPreferenceUtils.getToken(login);
        try (Response info = get("/V2/u/info?client=app", token)) {
            assertEquals(200, info.code());
            JSONObject body = new JSONObject(info.body().string());
            assertEquals("OK", body.getString("code"));
            assertEquals(mobile, body.getJSONObject("data").getJSONObject("userInfoResponse").getString("phone"));
        }
        try (Response none = get("/V2/u/info?client=app", "")) {
            assertEquals(401, none.code());
        }
        try (Response forged = get("/V2/u/info?client=app", token + "x")) {
            assertEquals(401, forged.code());
        }
    }

    private static Response get(String path, String token) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .header("Authorization", "Bearer " + token).build()).execute();
    }

    @Test
    public void boundWeChatLogsInAndIsNotBoundTwice() throws Exception {
        String mobile = "13900003014";
        Activity third = launch(ThirdLoginActivity.class, bindExtras("wx-openid-3014"));
        sendCode(third, mobile);
        click(third, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(third, R.id.et_verify_code, wrong(server.lastSmsCode(mobile)));
        click(third, R.id.tv_login);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        type(third, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(third, R.id.tv_login);
        waitUntil(() -> "登录成功".equals(lastToast()));
        assertTrue(wechatLogin("wx-openid-3014").contains("\"code\":\"OK\""));
        assertTrue("an unbound WeChat account", wechatLogin("wx-openid-3015").contains("40029"));

        // the same WeChat account on another mobile
        Activity other = launch(ThirdLoginActivity.class, bindExtras("wx-openid-3014"));
        enterCode(other, "13900003015");
        waitUntil(() -> "该微信已绑定其他手机号".equals(lastToast()));
        assertFalse(other.isFinishing());
    }

    private static void enterCode(Activity screen, String mobile) {
        sendCode(screen, mobile);
        type(screen, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(screen, R.id.tv_login);
    }

    /** What /passport/wechatLogin answers for the account, as LoginModifyActivity posts it. */
    private static String wechatLogin(String openId) throws Exception {
        FormBody form = new FormBody.Builder().add("openId", openId).add("unionId", "union-" + openId).add("storeId", "3").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/V2/passport/wechatLogin").post(form).build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void splashAfterFirstLaunchGoesStraightToMain() {
        SharedPreferenceUtils.setFirstGuided(RuntimeEnvironment.getApplication());
        loginAs("13900003016");
        WelcomeTwoActivity splash = launch(WelcomeTwoActivity.class);
        ViewPager guide = splash.findViewById(R.id.viewpager);
        Activity main = follow(splash, MainModifyActivity.class);
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse("logged in: no message extra", main.getIntent().hasExtra("message"));
        assertTrue(splash.isFinishing());

        WelcomeActivity older = launch(WelcomeActivity.class);
        follow(older, MainModifyActivity.class);
        assertTrue(older.isFinishing());
    }
}
