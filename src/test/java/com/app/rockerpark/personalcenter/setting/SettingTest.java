/*
 * Drives the settings screens as a logged-in user, each test reaching them from the personal
 * center through openSettings. One test checks the version label, clearing the cache and the
 * two-step logout, after which the stored token is empty and the home screen's profile button
 * leads to login. The other two walk account management to the unbinding screen and submit
 * feedback, whose text must reach the server's record for that phone number. Each test logs in
 * with its own number, so their server-side state stays apart.
 */
package com.app.rockerpark.personalcenter.setting;

import android.app.Activity;
import android.app.Dialog;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.personalcenter.PersonalCenterActivity;
import com.app.rockerpark.personalcenter.personainfo.UnbindingMobileActivity;
import com.app.rockerpark.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings, account management and feedback, from the personal center of a logged-in user. */
public class SettingTest extends AppTestCase {

    /**
     * Logs in as the given number before the personal center is launched, so the settings row is
     * reached as that user; returns the settings activity started from it.
     */
    private static Activity openSettings(String mobile) {
        loginAs(mobile);
        Activity center = launch(PersonalCenterActivity.class);
        click(center, R.id.linear_setting);
        return follow(center, SettingActivity.class);
    }

    /** Taps the labelled button of the question dialog now shown. */
    private static void answer(String title, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog, R.id.tv_dialog_title));
        // The label 再想想 is expected on the confirm view and every other label on the cancel view,
        // so a caller passes the exact text shown on the button it wants tapped.
        int id = label.equals("再想想") ? R.id.tv_dialog_confirm : R.id.tv_dialog_cancel;
        assertEquals(label, text(dialog, id));
        dialog.findViewById(id).performClick();
        idle(20);
    }

    @Test
    public void settingsShowVersionClearCacheAndLogOut() {
        Activity setting = openSettings("13900008101");
        assertEquals("v1.0", text(setting, R.id.tv_current_version));
        click(setting, R.id.linear_clear_cache);
        answer("您确定要清除缓存吗？", "确定");
        assertEquals("缓存清理成功", lastToast());

        click(setting, R.id.linear_logout);
        answer("您确定要退出吗？", "再想想");
        // Backing out of the first logout dialog must leave the screen open; only the second
        // answer ends the session.
        assertTrue(!setting.isFinishing());
        click(setting, R.id.linear_logout);
        answer("您确定要退出吗？", "确定退出");
        assertTrue(setting.isFinishing());
        assertEquals("", SharedPreferenceUtils.getToken(setting));

        // Location is allowed before the home screen comes up; its profile button must then lead
        // to login, as no one is logged in any more.
        allowLocation();
        Activity home = follow(setting, MainModifyActivity.class);
        click(home, R.id.iv_person_info);
        follow(home, LoginModifyActivity.class);
    }

    @Test
    public void accountManagementShowsThePhoneAndLeadsToChangeMobile() {
        Activity setting = openSettings("13900008102");
        click(setting, R.id.linear_account_manage);
        Activity account = follow(setting, AccountManageActivity.class);
        // The number is filled in after a load, so the test waits for it rather than reading it at
        // once.
        waitUntil(() -> text(account, R.id.tv_mobile).equals("13900008102"));
        click(account, R.id.linear_mobile);
        Activity unbind = follow(account, UnbindingMobileActivity.class);
        assertEquals("13900008102", text(unbind, R.id.tv_mobile));
    }

    @Test
    public void feedbackIsRequiredCountedAndKeptByTheServer() {
        Activity setting = openSettings("13900008103");
        click(setting, R.id.linear_feedback);
        Activity feedback = follow(setting, FeedbackActivity.class);
        click(feedback, R.id.tv_confirm);
        assertEquals("请输入意见反馈内容", lastToast());
        type(feedback, R.id.et_suggestion, "希望增加夜间场次");
        // The counter shows the characters typed against the 200 limit: the eight-character text
        // gives 8/200.
        assertEquals("8/200", text(feedback, R.id.tv_text_num));
        click(feedback, R.id.tv_confirm);
        waitToast("意见提交成功");
        // Idles past the success toast before checking that the screen has closed itself.
        idle(1100);
        assertTrue(feedback.isFinishing());
        assertEquals(Collections.singletonList("希望增加夜间场次"), server.feedback("13900008103"));
    }
}
