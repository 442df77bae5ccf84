/*
 * Checks the refusal and error paths of the login, register, WeChat-bind and splash screens by
 * typing into their fields, tapping their buttons and reading toasts, stored preferences and the
 * test server's records. The code-fetching steps are shared from StartLoginJobsTest, whose
 * sendCode waits for the send to succeed before server.lastSmsCode is read. Each test here uses
 * its own mobile number.
 */
package com.app.rockerpark.login;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.app.rockerpark.login.StartLoginJobsTest.bindExtras;
import static com.app.rockerpark.login.StartLoginJobsTest.enterCode;
import static com.app.rockerpark.login.StartLoginJobsTest.enterCodeAndLogIn;
import static com.app.rockerpark.login.StartLoginJobsTest.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the start and login jobs rest on. */
public class LoginRulesTest extends AppTestCase {

    @Before
    public void locateUser() {
        allowLocation();
    }

    /** A code of the same length that is not the one the server sent. */
    private static String wrong(String code) {
        // Swaps only the first digit, '1' to '2' and anything else to '1', so the length stays the
        // same and the code still differs: "123456" becomes "223456", "583921" becomes "183921".
        // It needs a non-empty code, since charAt(0) throws on an empty one.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    /**
     * Toasts checked with lastToast right after the tap are raised by the screen itself: no
     * mobile, a 10-digit mobile, no code. The 11-digit mobile starting with 2 and the wrong code
     * are awaited with waitToast, since they follow a reply.
     */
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
        waitToast("手机号格式不正确");
        sendCode(login, "13900003010");
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.et_verify_code, wrong(server.lastSmsCode("13900003010")));
        click(login, R.id.tv_login);
        waitToast("验证码错误");
        // A refused code must leave the screen open and store no token, which getToken reports as
        // an empty string.
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtils.getToken(login));
    }

    /**
     * Logs in once with a fresh code, then types that same code on a new login screen without
     * sending for another. The server must refuse it, so a code serves one login only.
     */
    @Test
    public void codeExpiresOnceUsed() {
        String mobile = "13900003011";
        enterCodeAndLogIn(launch(LoginModifyActivity.class), mobile);
        String used = server.lastSmsCode(mobile);
        Activity again = launch(LoginModifyActivity.class);
        type(again, R.id.et_mobile, mobile);
        type(again, R.id.et_verify_code, used);
        click(again, R.id.tv_login);
        waitToast("验证码错误");
        assertFalse(again.isFinishing());
    }

    @Test
    public void registeredMobileLogsInAndCannotRegisterTwice() {
        String mobile = "13900003012";
        Activity register = launch(RegisterActivity.class);
        sendCode(register, mobile);
        type(register, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(register, R.id.tv_register);
        // The valid code alone gets the password prompt at once, so the password is checked before
        // any register request.
        assertEquals("请输入登录密码", lastToast());
        type(register, R.id.et_login_password, "secret1");
        click(register, R.id.tv_register);
        waitToast("注册成功");

        // Registering the same mobile again, with a fresh code and the same password, is refused
        // by the server.
        Activity again = launch(RegisterActivity.class);
        sendCode(again, mobile);
        type(again, R.id.et_verify_code, server.lastSmsCode(mobile));
        type(again, R.id.et_login_password, "secret1");
        click(again, R.id.tv_register);
        waitToast("该手机号已注册，请直接登录");

        Activity login = launch(LoginModifyActivity.class);
        enterCodeAndLogIn(login, mobile);
        // The trailing comma keeps the match exact: a stored id of 12 would not match a record
        // holding "id":123.
        assertTrue(server.userJson(mobile).contains("\"id\":" + SharedPreferenceUtils.getId(login) + ","));
        assertEquals("an existing account", "false", SharedPreferenceUtils.getFlag(login));
    }

    @Test
    public void boundWeChatLogsInAndIsNotBoundTwice() throws Exception {
        // Walks the bind screen through an empty code, a wrong code and the right one. It then
        // asks the server's WeChat login about the same openId, and an OK code there shows the
        // bind was stored.
        String mobile = "13900003014";
        Activity third = launch(ThirdLoginActivity.class, bindExtras("wx-openid-3014"));
        sendCode(third, mobile);
        click(third, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(third, R.id.et_verify_code, wrong(server.lastSmsCode(mobile)));
        click(third, R.id.tv_login);
        waitToast("验证码错误");
        type(third, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(third, R.id.tv_login);
        waitToast("登录成功");
        assertTrue(wechatLogin("wx-openid-3014").contains("\"code\":\"OK\""));

        // the same WeChat account on another mobile
        Activity other = launch(ThirdLoginActivity.class, bindExtras("wx-openid-3014"));
        enterCode(other, "13900003015");
        // A second bind of the same openId to another mobile is refused and the screen stays open.
        waitToast("该微信已绑定其他手机号");
        assertFalse(other.isFinishing());
    }

    /** What /passport/wechatLogin answers for the account, as LoginModifyActivity posts it. */
    private static String wechatLogin(String openId) {
        // Posts with no token. openId and unionId take the values bindExtras gives the bind
        // screen, so the reply concerns the account bound above.
        return reply(null, "/passport/wechatLogin", "openId", openId, "unionId", "union-" + openId, "storeId", "3");
    }

    @Test
    public void splashAfterFirstLaunchGoesStraightToMain() {
        // With the guide marked seen and a user logged in, the newer splash hides its pager and
        // opens main without the message extra. The older splash is then checked on the same
        // state.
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
        // the main screen opens once, though both the ad and the guide replies came
        idle(1500);
        assertNull(shadowOf(older).getNextStartedActivity());
    }

    @Test
    public void olderSplashWithoutConnectionGoesToMain() throws Exception {
        // first launch, and no request reaches the server
        offline(() -> {
            // offline runs the block with no request reaching the server, and on a first launch
            // the older splash must still reach main and finish.
            WelcomeActivity splash = launch(WelcomeActivity.class);
            follow(splash, MainModifyActivity.class);
            assertTrue(splash.isFinishing());
        });
    }
}
