/*
 * Walks a logged-in user through the personal info screens. These cover the profile view, the edit
 * screen's photo, nickname and picker fields, real name and ID checks, ID and face photos,
 * mailbox, emergency contact, address, changing the bound mobile, an expired session and a server
 * outage. Most tests start from openInfo, which logs in and opens the info screen from the
 * personal center. Each save is checked twice: through the screen's toast and returned result, and
 * through the stored data read by info() or server.userJson. Dialog choices are made by item index
 * with pick, and photos are handed over as temporary PNG files with pickFile.
 */
package com.app.rockerpark.personalcenter.personainfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.personalcenter.PersonalCenterActivity;
import com.app.rockerpark.utils.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info jobs, from the personal center of a logged-in user. */
public class PersonalInfoTest extends AppTestCase {

    /**
     * Set by openInfo at login, and used by info() to read the profile as that user.
     */
    private String token;

    /** Logs in, opens the personal center and taps the name: the personal info screen, loaded. */
    private PersonalInfoActivity openInfo(String mobile) {
        token = loginAs(mobile);
        Activity center = launch(PersonalCenterActivity.class);
        click(center, R.id.tv_user_name);
        PersonalInfoActivity info = (PersonalInfoActivity) follow(center, PersonalInfoActivity.class);
        // The info screen has loaded once it shows the logged-in mobile.
        waitUntil(() -> text(info, R.id.tv_phone).equals(mobile));
        return info;
    }

    /** What /u/info now returns for the logged-in user. */
    private JSONObject info() throws Exception {
        // Reads straight from the server, past the screens, so a saved field can be checked as
        // stored.
        return call(token, "/u/info?client=app").getJSONObject("data").getJSONObject("userInfoResponse");
    }

    /** Picks the item of the list dialog now shown (pickers, photo source). */
    private static void pick(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Acts on whichever list dialog opened last, so successive picks can walk chained dialogs
        // such as province, city and district.
        shadowOf(dialog).clickOnItem(index);
        // A short idle lets the click's handler run before the next dialog or check.
        idle(20);
    }

    /** Picks "从相册选择" in the photo dialog; the TakePhoto stand-in hands over stubs.photo. */
    private static void pickPhoto() throws Exception {
        // An 8×8 RGB image written as PNG gives the upload a small file that is not empty.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        pickFile(file);
    }

    private static void pickFile(File file) {
        // Puts the file's path in the stubs.photo system property before choosing item 1 of the
        // photo dialog, then idles 600 ms for the upload to finish.
        System.setProperty("stubs.photo", file.getPath());
        pick(1);
        idle(600);
    }

    private static DatePicker findDatePicker(View view) {
        // Searches the view tree depth first and returns the first DatePicker it meets, or null
        // when there is none.
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The seeded member's stored profile fills the name, email, address and contact lines, while
     * the ID line reads as not verified.
     */
    @Test
    public void personalInfoShowsTheProfile() {
        PersonalInfoActivity info = openInfo("13800000001");
        waitUntil(() -> text(info, R.id.tv_name).equals("小橙"));
        assertEquals("xiaocheng@example.com", text(info, R.id.tv_email));
        assertEquals("浙江省 杭州市 西湖区 文三路 100 号", text(info, R.id.tv_address));
        assertEquals("橙妈 13900000001", text(info, R.id.tv_contact));
        assertEquals("未认证", text(info, R.id.tv_id_auth));
    }

    @Test
    public void editProfileSavesEachFieldAndShowsItOnReturn() throws Exception {
        PersonalInfoActivity info = openInfo("13900008002");
        click(info, R.id.iv_header);
        Activity modify = follow(info, PersonalInfoModifyActivity.class);
        // The edit screen has loaded once the nickname shows.
        waitUntil(() -> text(modify, R.id.tv_nick_name).length() > 0);

        // an empty photo file is refused by the upload: nothing is saved
        click(modify, R.id.linear_header);
        // A freshly created temp file is empty, so its upload fails, and the loading dialog must
        // be closed afterwards.
        pickFile(File.createTempFile("photo", ".png"));
        waitToast("头像上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(modify, R.id.linear_header);
        pickPhoto();
        waitToast("头像上传成功");

        click(modify, R.id.linear_nickname);
        Activity nick = follow(modify, PersonalInfoManualModifyActivity.class);
        // An empty nickname is refused on the screen before any save.
        type(nick, R.id.et_content, "");
        click(nick, R.id.tv_confirm);
        assertEquals("请输入昵称", lastToast());
        type(nick, R.id.et_content, "跑者八号");
        click(nick, R.id.tv_confirm);
        waitToast("昵称修改成功");
        returnResult(modify, nick);
        assertEquals("跑者八号", text(modify, R.id.tv_nick_name));

        click(modify, R.id.linear_gender);
        // Item 1 of the gender list is expected to save gender 2.
        pick(1);
        waitToast("性别修改成功");
        click(modify, R.id.linear_birthday);
        AlertDialog future = ShadowAlertDialog.getLatestAlertDialog();
        // A birthday in the next calendar year is refused before saving.
        findDatePicker(future.getWindow().getDecorView()).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        future.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("生日不能晚于今天");
        click(modify, R.id.linear_birthday);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months start at 0, so month 4 is May and the saved birthday formats as
        // 1992-05-17.
        findDatePicker(date.getWindow().getDecorView()).updateDate(1992, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("生日修改成功");
        click(modify, R.id.linear_height);
        // Item 55 of the height list is expected to save 175, and item 35 of the weight list to
        // save 65.
        pick(55);
        waitToast("身高修改成功");
        click(modify, R.id.linear_weight);
        pick(35);
        waitToast("体重修改成功");
        click(modify, R.id.linear_district);
        // Three chained pickers, province then city then district, each chosen by index.
        pick(3);
        pick(0);
        pick(1);
        waitToast("所在区域修改成功");
        assertEquals("浙江省 杭州市 西湖区", text(modify, R.id.tv_district));

        JSONObject saved = info();
        assertEquals("跑者八号", saved.getString("nickName"));
        // The server stores the avatar as a relative /uploads path with a numeric name, and
        // /u/info returns it prefixed with the server's URL.
        String avatar = new JSONObject(server.userJson("13900008002")).getString("avatar");
        assertTrue(avatar, avatar.matches("/uploads/\\d+\\.png"));
        assertEquals(server.url() + avatar, saved.getString("avatar"));
        assertEquals(2, saved.getInt("gender"));
        assertEquals("1992-05-17", com.app.rockerpark.utils.TimeUtils.getFormatDate2(saved.getLong("birthday")));
        assertEquals(175, saved.getInt("stature"));
        assertEquals(65, saved.getInt("weight"));
        assertEquals("浙江省 杭州市 西湖区", saved.getString("province") + " " + saved.getString("city") + " " + saved.getString("area"));

        // Finishing the edit screen and delivering its result makes the info screen show the new
        // nickname.
        modify.finish();
        returnResult(info, modify);
        waitUntil(() -> text(info, R.id.tv_name).equals("跑者八号"));
    }

    /**
     * Real name and ID number are each set on their own edit screen. An empty name and a malformed
     * ID are refused, and the ID's birth date is saved as the user's birthday.
     */
    @Test
    public void authenticationSavesNameAndIdNumber() throws Exception {
        PersonalInfoActivity info = openInfo("13900008003");
        click(info, R.id.tv_id_auth);
        Activity auth = follow(info, AuthenticationActivity.class);
        waitUntil(() -> text(auth, R.id.tv_name).equals("未填写"));
        assertEquals("未填写", text(auth, R.id.tv_id_number));

        click(auth, R.id.linear_real_name);
        Activity name = follow(auth, AuthInfoModifyActivity.class);
        click(name, R.id.tv_confirm);
        assertEquals("请输入真实姓名", lastToast());
        type(name, R.id.et_modify_info, "李晓八");
        click(name, R.id.tv_confirm);
        waitToast("真实姓名修改成功");
        returnResult(auth, name);
        assertEquals("李晓八", text(auth, R.id.tv_name));

        click(auth, R.id.linear_id_number);
        Activity id = follow(auth, AuthInfoModifyActivity.class);
        EditText field = id.findViewById(R.id.et_modify_info);
        // Keys 1, A and X are typed one by one; the field keeps 1 and X and drops the letter A.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_X}) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("1X", field.getText().toString());
        click(id, R.id.tv_confirm);
        assertEquals("请输入正确身份证信息", lastToast());
        // An 18-character ID number; the screen then masks it, showing the first six and last four
        // characters with eight asterisks between.
        type(id, R.id.et_modify_info, "110101199003074514");
        click(id, R.id.tv_confirm);
        waitToast("身份证号码修改成功");
        returnResult(auth, id);
        assertEquals("110101********4514", text(auth, R.id.tv_id_number));
        // The saved birthday must match characters 7 to 14 of the ID, 19900307, which gives
        // 1990-03-07.
        assertEquals("1990-03-07", com.app.rockerpark.utils.TimeUtils.getFormatDate2(info().getLong("birthday")));
    }

    /**
     * Both sides of the ID and a face photo are uploaded, and each is stored as an /uploads path.
     * Without a name and an ID number, though, the user stays unverified.
     */
    @Test
    public void authenticationPhotosAreUploadedAndTheUserIdentified() throws Exception {
        PersonalInfoActivity info = openInfo("13900008006");
        click(info, R.id.tv_auth_left);
        Activity auth = follow(info, AuthenticationActivity.class);
        waitUntil(() -> text(auth, R.id.tv_id_photo).equals("未添加"));

        click(auth, R.id.linear_id_photo);
        Activity idPhoto = follow(auth, IDPhotoActivity.class);
        click(idPhoto, R.id.tv_id_photo_front);
        pickPhoto();
        waitUntil(() -> text(idPhoto, R.id.tv_id_photo_front).equals("重新上传"));
        // With only the front side uploaded, the confirm is refused.
        click(idPhoto, R.id.tv_confirm);
        assertEquals("请上传身份证图片", lastToast());
        click(idPhoto, R.id.tv_id_photo_back);
        pickPhoto();
        waitUntil(() -> text(idPhoto, R.id.tv_id_photo_back).equals("重新上传"));
        click(idPhoto, R.id.tv_confirm);
        waitToast("图片上传成功");
        returnResult(auth, idPhoto);
        assertEquals("已认证", text(auth, R.id.tv_id_photo));

        click(auth, R.id.linear_face_photo);
        Activity face = follow(auth, FacePhotoActivity.class);
        click(face, R.id.tv_confirm_upload);
        assertEquals("请上传正脸照片", lastToast());
        click(face, R.id.tv_face_photo);
        pickPhoto();
        waitUntil(() -> text(face, R.id.tv_face_photo).equals("更换照片"));
        click(face, R.id.tv_confirm_upload);
        // The face screen's result marks the face photo as verified on the authentication screen.
        returnResult(auth, face);
        assertEquals("已认证", text(auth, R.id.tv_face_photo));

        JSONObject identity = new JSONObject(server.userJson("13900008006"));
        assertTrue(identity.getString("idcardFront").startsWith("/uploads/"));
        assertTrue(identity.getString("idcardOpposite").startsWith("/uploads/"));
        assertTrue(identity.getString("facePhoto").startsWith("/uploads/"));
        auth.onBackPressed();
        returnResult(info, auth);
        // name and ID number are still missing, so the user is not identified yet
        waitUntil(() -> text(info, R.id.tv_id_auth).equals("未认证"));
    }

    /**
     * With every request failing, each screen's first load and each photo upload must raise the
     * network-error toast and close its loading dialog.
     */
    @Test
    public void unreachableServerClosesEachLoadingDialogAndSaysSo() throws Exception {
        loginAs("13900008010");
        // each request fails as on a network outage
        offline(() -> {
            for (Class<? extends Activity> screen : Arrays.asList(PersonalInfoActivity.class, AuthenticationActivity.class, PersonalInfoModifyActivity.class)) {
                // Clearing toasts first makes waitToast match only the toast raised by this
                // screen.
                ShadowToast.reset();
                launch(screen);
                waitToast("网络错误");
                assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            }
            int[] photoViews = {R.id.linear_header, R.id.tv_face_photo, R.id.tv_id_photo_front};
            Class<?>[] photoScreens = {PersonalInfoModifyActivity.class, FacePhotoActivity.class, IDPhotoActivity.class};
            for (int i = 0; i < photoViews.length; i++) {
                Activity screen = launch(photoScreens[i].asSubclass(Activity.class));
                // The screen's own failed load comes first; the idle lets it finish before toasts
                // are cleared, so the next wait sees only the upload's toast.
                idle(300);
                ShadowToast.reset();
                click(screen, photoViews[i]);
                pickPhoto();
                waitToast("网络错误");
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        });
    }

    /**
     * Unbinding needs the code sent to the old number, and rebinding needs the code sent to the
     * new one. A short number and a number already bound elsewhere are refused.
     */
    @Test
    public void changeMobileChecksBothCodesAndRebinds() throws Exception {
        PersonalInfoActivity info = openInfo("13900008004");
        click(info, R.id.linear_phone);
        Activity unbind = follow(info, UnbindingMobileActivity.class);
        assertEquals("13900008004", text(unbind, R.id.tv_mobile));
        click(unbind, R.id.tv_confirm);
        assertEquals("请输入验证码", lastToast());
        click(unbind, R.id.tv_verify_code);
        waitToast("短信发送成功");
        // Types a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(unbind, R.id.et_verify_code, "000000".equals(server.lastSmsCode("13900008004")) ? "111111" : "000000");
        click(unbind, R.id.tv_confirm);
        waitToast("验证码错误");
        type(unbind, R.id.et_verify_code, server.lastSmsCode("13900008004"));
        click(unbind, R.id.tv_confirm);
        waitToast("解绑成功");

        Activity change = follow(unbind, ChangeMobileActivity.class);
        // A 10-digit number fails the check before any code is sent.
        type(change, R.id.tv_mobile, "1390000800");
        click(change, R.id.tv_verify_code);
        assertEquals("请检查手机号是否正确", lastToast());
        // This number is bound to another account, so the bind is refused even with its valid
        // code.
        type(change, R.id.tv_mobile, "13800000002");
        click(change, R.id.tv_verify_code);
        waitToast("短信发送成功");
        type(change, R.id.et_verify_code, server.lastSmsCode("13800000002"));
        click(change, R.id.tv_confirm);
        waitToast("该手机号已被其他账号绑定");
        type(change, R.id.tv_mobile, "13900008005");
        click(change, R.id.tv_verify_code);
        waitToast("短信发送成功");
        type(change, R.id.et_verify_code, server.lastSmsCode("13900008005"));
        click(change, R.id.tv_confirm);
        waitToast("绑定成功");
        // Binding closes the unbind screen as well. Its result, and then the info screen, show the
        // new number, which /u/info also returns.
        assertTrue(unbind.isFinishing());
        returnResult(unbind, change);
        assertEquals("13900008005", text(unbind, R.id.tv_mobile));
        returnResult(info, unbind);
        waitUntil(() -> text(info, R.id.tv_phone).equals("13900008005"));
        assertEquals("13900008005", info().getString("phone"));
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        // A token the server does not accept sends the user to the login screen with a
        // session-expired toast.
        SharedPreferenceUtils.setToken(RuntimeEnvironment.getApplication(), "expired-token");
        Activity info = launch(PersonalInfoActivity.class);
        follow(info, LoginModifyActivity.class);
        assertEquals("登录失效，请重新登录！", lastToast());
    }

    /**
     * An empty mailbox is refused on the screen; a valid one is saved and returned by /u/info.
     */
    @Test
    public void mailboxIsCheckedAndSaved() throws Exception {
        PersonalInfoActivity info = openInfo("13900008007");
        assertEquals("未填写", text(info, R.id.tv_email));
        click(info, R.id.linear_mail);
        Activity mail = follow(info, CommonMailboxActivity.class);
        click(mail, R.id.tv_confirm);
        assertEquals("请输入正确邮箱", lastToast());
        type(mail, R.id.et_mail_box, "runner8@example.com");
        click(mail, R.id.tv_confirm);
        waitToast("邮箱修改成功");
        returnResult(info, mail);
        waitUntil(() -> text(info, R.id.tv_email).equals("runner8@example.com"));
        assertEquals("runner8@example.com", info().getString("email"));
    }

    /**
     * The contact needs both a name and a phone, and a 7-digit phone is refused as malformed.
     */
    @Test
    public void emergencyContactIsCheckedAndSaved() throws Exception {
        PersonalInfoActivity info = openInfo("13900008008");
        click(info, R.id.linear_contact);
        Activity contact = follow(info, EmergencyContactActivity.class);
        type(contact, R.id.et_urgent_contact, "王八妹");
        click(contact, R.id.tv_confirm);
        assertEquals("请输入紧急联系人相关信息", lastToast());
        type(contact, R.id.et_et_urgent_contact_phone, "1390000");
        click(contact, R.id.tv_confirm);
        assertEquals("紧急联系人手机格式不正确", lastToast());
        type(contact, R.id.et_et_urgent_contact_phone, "13900008018");
        click(contact, R.id.tv_confirm);
        waitToast("紧急联系人修改成功");
        returnResult(info, contact);
        waitUntil(() -> text(info, R.id.tv_contact).equals("王八妹 13900008018"));
        assertEquals("13900008018", info().getString("urgentContactPhone"));
    }

    /**
     * The detail line alone is refused until a region is picked, and an empty detail line is
     * refused after that. The saved address joins region and detail with spaces.
     */
    @Test
    public void receivingAddressNeedsRegionAndDetail() throws Exception {
        PersonalInfoActivity info = openInfo("13900008009");
        click(info, R.id.linear_address);
        Activity address = follow(info, ReceivingAddressActivity.class);
        type(address, R.id.et_receive_address, "文一路8号");
        click(address, R.id.tv_confirm);
        assertEquals("请选择省市区", lastToast());
        click(address, R.id.tv_province);
        pick(2);
        pick(1);
        pick(1);
        assertEquals("江苏省 苏州市 姑苏区", text(address, R.id.tv_province));
        type(address, R.id.et_receive_address, "");
        click(address, R.id.tv_confirm);
        assertEquals("请输入正确收货地址", lastToast());
        type(address, R.id.et_receive_address, "文一路8号");
        click(address, R.id.tv_confirm);
        waitToast("收货地址修改成功");
        returnResult(info, address);
        waitUntil(() -> text(info, R.id.tv_address).equals("江苏省 苏州市 姑苏区 文一路8号"));
        assertEquals("江苏省 苏州市 姑苏区 文一路8号", info().getString("address"));
    }
}
