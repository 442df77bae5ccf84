/*
 * Tests scanning, signing in to a booking, the member QR screen and the current and finished sport
 * screens against the stub server. Each test logs a seeded account in, opens home through the
 * splash, then drives scanner results, screen taps and gate calls. It asserts on screen texts,
 * toasts, started intents and the server's stored orders. QR screens are built through openQr, so
 * destroyQrScreens can destroy any left alive after each test, and destroyFinished destroys one
 * the test saw finish. qrText decodes the bitmap Glide drew, so the gate receives exactly the code
 * the screen shows.
 */
package com.app.rockerpark.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.app.rockerpark.personalcenter.order.OrderCommodityPaymentActivity;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.venueinfo.PackagePayActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.app.rockerpark.homepage.HomeScreenTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning from home and from the QR screen, signing in to a booking, the member's QR code and the
 * current / finished sport screens. Seeded for these: user 13900004000 (with a card), bookings
 * with sign-in codes home4sign (4 places free) and home4full (full), pay codes G40001, P40001.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeCodesTest extends AppTestCase {

    /** QR screens opened: their timers run until they are destroyed, as the system would. */
    private final List<ActivityController<MyQRCodeActivity>> mQrScreens = new ArrayList<>();

    @Before
    public void locateUser() {
        // Granted before each test so that the home opened by openHome can locate the user.
        allowLocation();
    }

    @After
    public void destroyQrScreens() {
        for (ActivityController<MyQRCodeActivity> c : mQrScreens) {
            // Screens already destroyed by destroyFinished are skipped, so each is destroyed only
            // once.
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
    }

    /** Follows the start of the QR screen from the given one. */
    private MyQRCodeActivity openQr(Activity from) {
        // started() both waits for and takes the start intent, and setup() runs create through
        // resume, so the screen's timers are running from here on.
        ActivityController<MyQRCodeActivity> c = Robolectric.buildActivity(MyQRCodeActivity.class, started(from, MyQRCodeActivity.class)).setup();
        // The controller is kept so that the teardown can destroy the screen.
        mQrScreens.add(c);
        return c.get();
    }

    /** The system destroys a QR screen that has finished. */
    private void destroyFinished(MyQRCodeActivity qr) {
        // Fails the test unless the screen has finished on its own, so it is only destroyed after
        // a real finish.
        assertTrue(qr.isFinishing());
        for (ActivityController<MyQRCodeActivity> c : mQrScreens) {
            // Matched by identity, so only this screen's controller is destroyed.
            if (c.get() == qr) {
                c.destroy();
            }
        }
    }

    /** The text of the QR code the image view shows, once Glide has loaded it. */
    static String qrText(ImageView view) {
        // Glide squares the image for the square view: the drawable shown wraps the bitmap's
        waitUntil(() -> view.getDrawable() != null && view.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        // Only after the wait is the current drawable known to be a GlideBitmapDrawable, so the
        // cast holds.
        Bitmap bitmap = ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
        // One ARGB int per pixel, row by row with a stride of the width; for example, a 300×300
        // bitmap gives 90000 values for RGBLuminanceSource.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure, such as no code found, is turned into an assertion naming the
            // missing code.
            throw new AssertionError("no QR code in the image", e);
        }
    }

    /** How many the server holds signed in to the seeded booking of 13900004000. */
    static int signedIn(String orderId) throws Exception {
        // The signed array holds one entry per sign-in, so its length is the count; storedOrder
        // fails if the id is not among that account's orders.
        return storedOrder("13900004000", orderId).getJSONArray("signed").length();
    }

    @Test
    public void scanBlockCodeSignsInOnceAndShowsTheBookingCode() throws Exception {
        // Another seeded account signs in to the booking that is stored under 13900004000.
        loginAs("13900004003");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_scan);
        // The code carries a block_ prefix; as the next line shows, home responds by opening the
        // sign-in screen.
        scan(home, "block_home4sign");
        Activity signIn = follow(home, ScanSignInActivity.class);
        waitUntil(() -> text(signIn, R.id.tv_venue_name).equals("橙星运动馆（上海徐汇店）"));
        assertEquals("羽毛球场地预订", text(signIn, R.id.tv_order_type));
        assertEquals("小四", text(signIn, R.id.tv_order_name));
        // Before any sign-in, nobody is in: the current count and the "/capacity" text sit in
        // separate views.
        assertEquals("0", text(signIn, R.id.tv_current_people));
        assertEquals("/4", text(signIn, R.id.tv_current_people_count));

        click(signIn, R.id.tv_confirm);
        Activity code = follow(signIn, MyPrivateCodeActivity.class);
        // follow has already waited for the code screen to start, so the latest toast belongs to
        // the sign-in.
        assertEquals("签到成功", lastToast());
        // The code screen draws the scanned string, prefix included, as its QR code.
        assertEquals("block_home4sign", qrText(code.findViewById(R.id.iv_qr_code)));

        // the sign-in is recorded; a second one is refused (the screen shows nothing)
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ScanSignInActivity.class).putExtra("qrCode", "home4sign");
        // The sign-in screen is opened directly with the bare code as its qrCode extra, without
        // the block_ prefix the scan carried.
        Activity second = launch(ScanSignInActivity.class, again);
        // Seeing 1 confirms that the first sign-in reached the server before the second attempt.
        waitUntil(() -> text(second, R.id.tv_current_people).equals("1"));
        // Cleared so that the toast count below covers only the second tap.
        ShadowToast.reset();
        click(second, R.id.tv_confirm);
        // 500 ms lets the refusing reply arrive before the asserts check that no screen started
        // and no toast showed.
        idle(500);
        assertEquals(null, shadowOf(second).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
        // A single entry shows that the refused second attempt stored nothing on order 4001.
        assertEquals(1, signedIn("4001"));
    }

    @Test
    public void fullBookingRefusesSignIn() {
        loginAs("13900004003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanSignInActivity.class).putExtra("qrCode", "home4full");
        Activity signIn = launch(ScanSignInActivity.class, intent);
        // A full booking reports all 4 places taken, with one avatar for each.
        waitUntil(() -> text(signIn, R.id.tv_current_people).equals("4"));
        RecyclerView avatars = signIn.findViewById(R.id.recycler_view);
        assertEquals(4, avatars.getAdapter().getItemCount());
        click(signIn, R.id.tv_confirm);
        assertEquals("当前人数已满，暂时无法签到", lastToast());
    }

    @Test
    public void unknownSignInCodeShowsTheServersMessage() {
        loginAs("13900004003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanSignInActivity.class).putExtra("qrCode", "NOSUCH");
        Activity signIn = launch(ScanSignInActivity.class, intent);
        waitToast("二维码无效");
        // Nothing from an invalid code is shown, so the venue name stays empty.
        assertEquals("", text(signIn, R.id.tv_venue_name));
    }

    @Test
    public void payCodesFromHomeOpenTheirPaymentScreens() throws Exception {
        loginAs("13900004000");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_scan);
        scan(home, "orderpay_G40001");
        // The server resolves pay code G40001 to this user's order 4010, which the payment screen
        // receives as a string extra.
        assertEquals("4010", started(home, OrderCommodityPaymentActivity.class).getStringExtra("id"));
        // The JSON text is searched for the id as a bare number.
        assertTrue(server.ordersJson("13900004000").contains("\"id\":4010"));

        click(home, R.id.iv_scan);
        scan(home, "orderpay_NOSUCH");
        // An unknown pay code gives only the invalid-code toast.
        waitToast("二维码无效");

        click(home, R.id.iv_scan);
        scan(home, "packagepay_");
        // scan() itself takes each capture-screen start, so an empty queue shows that neither the
        // empty code nor the unknown one opened any screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void scanNeedsALiveSession() {
        MainModifyActivity home = openHome();
        click(home, R.id.iv_scan);
        // With no stored session, the scan button sends the user to login with the message flag
        // set.
        assertTrue(started(home, LoginModifyActivity.class).getBooleanExtra("message", false));

        // The stored token is not one the server issued, so the next scan ends at login with the
        // expiry toast.
        SharedPreferenceUtils.createSP(home, "40", "13900004000", "expired-token", "false");
        click(home, R.id.iv_scan);
        started(home, LoginModifyActivity.class);
        assertEquals("登录失效，请重新登录！", lastToast());
    }

    @Test
    public void myQrCodeShowsTheUserAndTheServersCode() {
        loginAs("13900004000");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_show_qrcode);
        MyQRCodeActivity qr = openQr(home);
        waitUntil(() -> text(qr, R.id.tv_user_name).equals("小四"));
        waitUntil(() -> text(qr, R.id.tv_status).equals("未在运动"));
        // server.qrText is the code the server issued for the account; the decoded image must
        // match it.
        assertEquals(server.qrText("13900004000"), qrText(qr.findViewById(R.id.iv_qr_code)));
    }

    @Test
    public void leavingTheQrScreenBeforeItsRepliesComeIsNoCrash() throws Exception {
        loginAs("13900004000");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_show_qrcode);
        // Built without openQr, so the test destroys it itself and the teardown never sees it.
        ActivityController<MyQRCodeActivity> c = Robolectric.buildActivity(MyQRCodeActivity.class, started(home, MyQRCodeActivity.class)).setup();
        // the screen comes back to the front and asks again; the user goes back before the
        // replies come
        c.pause().resume();
        // Only real time passes, so the replies to the resume's requests may still be in flight
        // when the screen is destroyed; the looper then runs 500 ms to deliver whatever comes.
        Thread.sleep(500);
        c.destroy();
        idle(500);
        // The check is that no late reply throws; the assert only confirms that the destroy
        // happened.
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void enteringAndLeavingTheVenueMovesToCurrentAndFinishedSport() throws Exception {
        String token = loginAs("13900004000");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_show_qrcode);
        MyQRCodeActivity qr = openQr(home);
        // the venue's gate reads the code shown
        String qrCode = qrText(qr.findViewById(R.id.iv_qr_code));
        // venuesId=1 names the venue whose gate reads the code; the reply text marks an entry.
        assertTrue(reply(token, "/gate/pass?venuesId=1&code=" + qrCode).contains("入场成功"));
        // Once the entry is known, the QR screen opens the current-sport screen and finishes,
        // which destroyFinished asserts.
        Activity current = follow(qr, CurrentSportActivity.class);
        destroyFinished(qr);
        waitUntil(() -> text(current, R.id.tv_venue_name).equals("橙星运动中心（西湖店）"));
        // The user has only just entered, so no time has passed.
        assertEquals("0小时0分钟", text(current, R.id.tv_sport_time));

        // home shows the current-sport entry, which opens the same screen
        MainModifyActivity home2 = openHome();
        // A second home is opened while the first is still alive; the current-sport entry appears
        // only after its reply.
        waitUntil(() -> home2.findViewById(R.id.iv_time).getVisibility() == View.VISIBLE);
        click(home2, R.id.iv_time);
        started(home2, CurrentSportActivity.class);

        click(current, R.id.tv_qr_code);
        MyQRCodeActivity qr2 = openQr(current);
        // Leaving sends no venuesId, and the reply marks the exit.
        assertTrue(reply(token, "/gate/pass?code=" + qrText(qr2.findViewById(R.id.iv_qr_code))).contains("离场成功"));
        Activity bill = follow(qr2, FinishSportActivity.class);
        // The bill shows the amount the server charged for the visit.
        waitUntil(() -> text(bill, R.id.tv_amount).equals("￥15.00"));
        assertEquals("橙星运动中心（西湖店）", text(bill, R.id.tv_venue_name));
    }

    @Test
    public void noBalanceOnTheQrScreenOffersRecharge() throws Exception {
        loginAs("13900004004");
        MainModifyActivity home = openHome();
        click(home, R.id.iv_show_qrcode);
        MyQRCodeActivity qr = openQr(home);
        // The dialog is already showing when the QR screen opens, before any gate call is made.
        Dialog prompt = shownDialog();
        // the gate refuses entry; the next heartbeat brings its notice
        assertTrue(reply("", "/gate/pass?venuesId=1&code=" + server.qrText("13900004004")).contains("余额不足"));
        waitToast("余额不足，请先充值");
        assertEquals("账户余额不足", text(prompt, R.id.tv_dialog_title));
        prompt.findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming the prompt opens the balance screen from the QR screen.
        started(qr, MyBalanceActivity.class);
    }

    @Test
    public void scanFromTheQrScreenOpensThePayment() {
        loginAs("13900004000");
        Activity home = openHome();
        click(home, R.id.iv_show_qrcode);
        MyQRCodeActivity qr = openQr(home);
        click(qr, R.id.iv_scan);
        scan(qr, "packagepay_P40001");
        // The server resolves package pay code P40001 to order 4011.
        assertEquals("4011", started(qr, PackagePayActivity.class).getStringExtra("id"));
        click(qr, R.id.iv_scan);
        scan(qr, "orderpay_NOSUCH");
        waitToast("二维码无效");

        click(qr, R.id.iv_scan);
        scan(qr, "packagepay_");
        assertNull(shadowOf(qr).getNextStartedActivity());
    }
}
