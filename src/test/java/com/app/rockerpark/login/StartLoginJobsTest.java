/*
 * Drives each start and login job end to end through its screens: both splash screens with their
 * ad and guide pages, SMS login, registration, WeChat binding, the password screens, a stale
 * stored token and push-alias setup. The static helpers sendCode, enterCode and enterCodeAndLogIn
 * build on one another and, with bindExtras, are also used by LoginRulesTest. Assertions read what
 * the screens show, what SharedPreferenceUtils stored and what the test server recorded. A stored
 * token is checked by calling the server with it.
 */
package com.app.rockerpark.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.utils.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start and login jobs, each driven through its screens. */
public class StartLoginJobsTest extends AppTestCase {

    @Before
    public void locateUser() {
        allowLocation();
    }

    /** Types the mobile on the screen and sends for a code. */
    static void sendCode(Activity screen, String mobile) {
        // Waits for the sent-SMS toast, so by the time a caller reads server.lastSmsCode, the
        // request that makes the code has been answered.
        type(screen, R.id.et_mobile, mobile);
        click(screen, R.id.tv_verify_code);
        waitToast("短信发送成功");
    }

    /** Sends for a code on the screen, types the code the server sent and taps tv_login. */
    static void enterCode(Activity screen, String mobile) {
        // Stops after the tap without waiting for a result. Callers can then expect success or a
        // refusal, such as the bound-elsewhere toast in LoginRulesTest.
        sendCode(screen, mobile);
        type(screen, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(screen, R.id.tv_login);
    }

    /** {@link #enterCode}, and the login succeeds. */
    static void enterCodeAndLogIn(Activity screen, String mobile) {
        enterCode(screen, mobile);
        waitToast("登录成功");
    }

    @Test
    public void splashShowsAdThenGuidePagesAndEntersMain() {
        // The ad image must be visible and have a drawable before the guide pager shows. The enter
        // button stays hidden until the last of the three pages, index 2, is current. A first
        // launch reaches main with message=true, and the guided flag then reads false.
        WelcomeTwoActivity splash = launch(WelcomeTwoActivity.class);
        ImageView ad = splash.findViewById(R.id.iv_ad);
        waitUntil(() -> ad.getVisibility() == View.VISIBLE && ad.getDrawable() != null);
        ViewPager guide = splash.findViewById(R.id.viewpager);
        waitUntil(() -> guide.getVisibility() == View.VISIBLE);
        assertEquals(3, guide.getAdapter().getCount());
        assertEquals(View.GONE, splash.findViewById(R.id.tv_enter).getVisibility());
        guide.setCurrentItem(2);
        click(splash, R.id.tv_enter);
        Activity main = follow(splash, MainModifyActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("message", false));
        assertFalse("guide shown once", SharedPreferenceUtils.getFirstGuided(main));
    }

    @Test
    public void olderSplashShowsGuidePagesAndEntersMain() {
        WelcomeActivity splash = launch(WelcomeActivity.class);
        ViewPager guide = splash.findViewById(R.id.viewpager);
        // The older splash sets its pager's adapter later, so the adapter is awaited before the
        // page count is read. idle(50) lets the page change take effect before the enter button's
        // visibility is checked.
        waitUntil(() -> guide.getAdapter() != null);
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        idle(50);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_enter).getVisibility());
        click(splash, R.id.tv_enter);
        follow(splash, MainModifyActivity.class);
    }

    @Test
    public void logInWithMobileAndSmsCode() throws Exception {
        String mobile = "13900003001";
        // Opened with message=true; after the login, main is started and the login screen
        // finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginModifyActivity.class).putExtra("message", true);
        Activity login = launch(LoginModifyActivity.class, intent);
        assertTrue(shows(login, "登录"));
        enterCodeAndLogIn(login, mobile);
        // Right after the login succeeds, the send-code button still reads its 60 countdown text,
        // started when sendCode sent for the code.
        assertEquals("60 后发送", text(login, R.id.tv_verify_code));
        follow(login, MainModifyActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(mobile, SharedPreferenceUtils.getUserName(login));
        assertTrue(server.userJson(mobile).contains("\"id\":" + SharedPreferenceUtils.getId(login) + ","));
        assertFalse(SharedPreferenceUtils.getToken(login).isEmpty());
        // the session stored is the one the server gave this user
        JSONObject info = ok(call(SharedPreferenceUtils.getToken(login), "/u/info?client=app"));
        assertEquals(mobile, info.getJSONObject("data").getJSONObject("userInfoResponse").getString("phone"));
    }

    @Test
    public void registerWithMobileCodeAndPassword() {
        // Register is reached through the login screen's link. On success, main opens and the
        // server holds the account with the typed password.
        String mobile = "13900003002";
        Activity login = launch(LoginModifyActivity.class);
        click(login, R.id.tv_register_with_mobile);
        Activity register = follow(login, RegisterActivity.class);
        sendCode(register, mobile);
        type(register, R.id.et_verify_code, server.lastSmsCode(mobile));
        type(register, R.id.et_login_password, "secret1");
        click(register, R.id.tv_register);
        waitToast("注册成功");
        follow(register, MainModifyActivity.class);
        assertNotNull("account opened", server.userJson(mobile));
        assertTrue("with the chosen password", server.userJson(mobile).contains("\"password\":\"secret1\""));
        assertEquals("the screen stores no session", "", SharedPreferenceUtils.getToken(register));
    }

    /**
     * The test runs with no WeChat installed, so the tap only shows the not-installed toast and
     * the screen stays open.
     */
    @Test
    public void weChatLoginIsRefusedWithoutWeChat() {
        LoginModifyActivity login = launch(LoginModifyActivity.class);
        click(login, R.id.tv_wechat_login);
        assertEquals("您还没有安装微信", lastToast());
        assertFalse(login.isFinishing());
    }

    /** The extras LoginModifyActivity hands ThirdLoginActivity when WeChat says the account is not bound. */
    static Intent bindExtras(String openId) {
        // The key here is "unionid" in lower case, while the request in LoginRulesTest sends
        // "unionId"; both carry "union-" plus the openId. rawData repeats the openId and nickname
        // as JSON.
        return new Intent(RuntimeEnvironment.getApplication(), ThirdLoginActivity.class)
                .putExtra("openId", openId).putExtra("accessToken", "wx-token").putExtra("nickname", "微信用户")
                .putExtra("rawData", "{\"openId\":\"" + openId + "\",\"nickname\":\"微信用户\"}").putExtra("unionid", "union-" + openId);
    }

    /**
     * Binding with a fresh mobile logs in. It stores the WeChat openId and nickname on that
     * mobile's server record and the mobile as the local user name.
     */
    @Test
    public void bindWeChatToMobileAndLogIn() {
        String mobile = "13900003004";
        Activity third = launch(ThirdLoginActivity.class, bindExtras("wx-openid-3004"));
        assertTrue(shows(third, "第三方登录"));
        enterCodeAndLogIn(third, mobile);
        follow(third, MainModifyActivity.class);
        String user = server.userJson(mobile);
        assertTrue(user, user.contains("\"openId\":\"wx-openid-3004\"") && user.contains("\"nickName\":\"微信用户\""));
        assertEquals(mobile, SharedPreferenceUtils.getUserName(third));
    }

    /**
     * Both password screens open directly, with no login step, and show their titles.
     */
    @Test
    public void passwordScreensOpenWithTheirTitles() {
        Activity change = launch(ChangePasswordActivity.class);
        assertTrue(shows(change, "修改密码"));
        Activity reset = launch(EnterNewPasswordActivity.class);
        assertTrue(shows(reset, "设置新密码"));
    }

    @Test
    public void staleTokenOpensLoginWithToast() {
        // createSP stores user id "1", a mobile, a token the server must refuse and flag "false".
        // Main then sends the user back to login with the expired-login toast. That login screen
        // carries no message extra, unlike the one logInWithMobileAndSmsCode opens.
        SharedPreferenceUtils.createSP(RuntimeEnvironment.getApplication(), "1", "13800000001", "stale-token", "false");
        Activity main = launch(MainModifyActivity.class);
        Activity login = follow(main, LoginModifyActivity.class);
        assertEquals("登录失效，请重新登录！", lastToast());
        assertFalse(login.getIntent().hasExtra("message"));
    }

    @Test
    public void pushAliasIsSetAfterLogin() {
        // Clears logs captured earlier, so logged only finds lines written during this login.
        ShadowLog.reset();
        Activity login = launch(LoginModifyActivity.class);
        enterCodeAndLogIn(login, "13900003005");
        // The alias success line is awaited; the handler line is then checked without waiting.
        waitUntil(() -> logged("Set tag and alias success"));
        assertTrue(logged("Set alias in handler."));
        assertTrue(login.isFinishing());
    }

    /**
     * Scans the captured lines under that one tag and matches a message exactly, so a line with
     * extra text does not count.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
