/*
 * Drives the personal center from the home screen's person icon and checks its figures and each
 * screen it opens: balance and recharge, recharge records with paging, points, cards, coupons,
 * entry tickets, packages, venues, the guide and about. Most tests first set up state through the
 * server with loginAs, recharge and buyTickets, then open the center with openCenter and step on
 * with open. Lists are read through rows, which waits until the adapter holds the expected count,
 * and the venue tabs are read through tab. SIXTH is a seeded account that several tests read for
 * its fixed figures.
 */
package com.app.rockerpark.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.homepage.MyQRCodeActivity;
import com.app.rockerpark.personalcenter.fragment.VenueCollectionFragment;
import com.app.rockerpark.personalcenter.fragment.VenueOftenGoFragment;
import com.app.rockerpark.personalcenter.setting.SettingActivity;
import com.app.rockerpark.personalcenter.personainfo.AuthenticationActivity;
import com.app.rockerpark.personalcenter.personainfo.PersonalInfoActivity;
import com.app.rockerpark.venueinfo.VenueInfoActivity;
import com.github.library.BaseRecyclerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal center, from the home screen's entry, and each screen it opens. */
public class PersonalCenterTest extends AppTestCase {

    /** Seeded for these tests: a card, two coupons, packages at two venues. */
    static final String SIXTH = "13900006900";

    @Before
    public void locateUser() {
        allowLocation();
    }

    /** Logs in, taps the home screen's personal-center entry and waits for the profile. */
    static PersonalCenterActivity openCenter(String mobile) {
        // Logs in before home is launched so the center has a user to load. Only the name is
        // awaited, and idle(300) then gives the other figures' replies time to replace their
        // placeholders.
        loginAs(mobile);
        MainModifyActivity home = launch(MainModifyActivity.class);
        click(home, R.id.iv_person_info);
        PersonalCenterActivity center = (PersonalCenterActivity) follow(home, PersonalCenterActivity.class);
        // the layout's placeholders read "未登录", "0分", "0￥" until the replies come
        waitUntil(() -> !text(center, R.id.tv_user_name).equals("未登录"));
        idle(300);
        return center;
    }

    /**
     * Clicks id on from and returns the activity it started. asSubclass throws at once if expected
     * is not an Activity type, which lets callers pass the Class<?> entries of their arrays.
     */
    static Activity open(Activity from, int id, Class<?> expected) {
        click(from, id);
        return follow(from, expected.asSubclass(Activity.class));
    }

    /** Waits until the list's adapter exists and holds the given rows (or shows its empty text). */
    static RecyclerView rows(Activity a, int count) {
        // The cast assumes the adapter is a BaseRecyclerAdapter. A count of 0 waits for an empty
        // data list, after which callers look for the empty text. The short idle lets rows be laid
        // out before children are read.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getData().size() == count);
        idle(50);
        return list;
    }

    /**
     * Makes an order for count tickets of ticketId with /u/shopCoupon, then pays it with
     * /u/order/ticketPay using the id returned. The pay call needs that id, so it must come
     * second. Every caller here recharges before buying.
     */
    static void buyTickets(String token, int ticketId, int count) throws Exception {
        String id = call(token, "/u/shopCoupon", "ticketId", "" + ticketId, "sum", "" + count).getJSONObject("data").getString("id");
        assertEquals("OK", call(token, "/u/order/ticketPay", "tradeId", id).getString("code"));
    }

    @Test
    public void centerShowsMyFiguresAndOpensEachScreen() throws Exception {
        String token = loginAs("13900006001");
        recharge(token, 2);
        buyTickets(token, 201, 2);
        PersonalCenterActivity center = openCenter("13900006001");
        assertEquals("用户6001", text(center, R.id.tv_user_name));
        assertEquals("142.00￥", text(center, R.id.tv_balance)); // 200 + 20 given, less 2 tickets of 39
        // The 78 points expected equal the 2 × 39 spent on tickets.
        assertEquals("78分", text(center, R.id.tv_integral));
        assertEquals("0张", text(center, R.id.tv_coupon_count));
        assertEquals("2张", text(center, R.id.tv_enter_count));

        // ids and screens are parallel, 13 entries each: screens[i] must be the screen that
        // tapping ids[i] starts, so both arrays change together. If screens were shorter, the loop
        // would run past its end. The figures are tapped through their "2" twins here, while
        // emptyListsShowTheirEmptyText taps the figure views themselves.
        int[] ids = {R.id.tv_balance2, R.id.tv_integral2, R.id.tv_coupon_count2, R.id.tv_enter_count2, R.id.linear_my_site,
                R.id.linear_my_card, R.id.linear_my_package, R.id.linear_user_guide, R.id.linear_about_joyway, R.id.linear_setting,
                R.id.iv_person_photo, R.id.tv_auth, R.id.linear_my_order};
        Class<?>[] screens = {MyBalanceActivity.class, MyPointActivity.class, MyCouponActivity.class, MyEnterActivity.class,
                MyVenueActivity.class, MyCardActivity.class, MyPackageActivity.class, UserGuideActivity.class,
                AboutJoywayActivity.class, SettingActivity.class, PersonalInfoActivity.class, AuthenticationActivity.class, MyOrderActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(center, ids[i]);
            started(center, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void balanceListsAmountsAndWeChatRechargeEndsUnpaid() throws Exception {
        String token = loginAs("13900006002");
        // Level 1 credits 100, which is the balance the screen must read before any tap.
        recharge(token, 1);
        Activity balance = open(openCenter("13900006002"), R.id.tv_balance, MyBalanceActivity.class);
        RecyclerView amounts = rows(balance, 6);
        waitUntil(() -> text(balance, R.id.tv_balance).equals("100.00"));
        assertEquals("￥200.00\n送￥20.00", visibleTexts(amounts).get(1));

        // Tapping recharge before a row is chosen gives only the choose-amount toast.
        click(balance, R.id.tv_recharge);
        assertEquals("请选择金额", lastToast());
        // Row 1 picks 200, the amount later handed to the success screen.
        amounts.getChildAt(1).performClick();
        idle(1000); // the button takes one tap a second
        click(balance, R.id.tv_recharge);
        waitToast("支付失败");
        // the order was made for WeChat, which never paid it: nothing is credited
        assertTrue(server.userJson("13900006002").contains("\"rechargeAmount\":100.0"));
        Activity record = open(balance, R.id.tv_recharge_record, RechargeRecordActivity.class);
        // The record has one row, the earlier 100 recharge; the unpaid order adds none.
        assertEquals("100.0元", visibleTexts(rows(record, 1)).get(1));
        Activity agreement = open(balance, R.id.tv_agreement, AgreementActivity.class);
        assertTrue(shows(agreement, "充值协议"));

        // WeChat's pay callback reports a paid order with this broadcast: the success screen opens
        // with the chosen amount
        balance.sendBroadcast(new Intent(MyBalanceActivity.DYNAMIC_ACTION).setPackage(balance.getPackageName()).putExtra("wechatResult", 0));
        // A wechatResult of 0 counts as paid. setPackage limits the broadcast to this app.
        idle(20);
        assertEquals("支付成功", lastToast());
        Intent paid = started(balance, RechargeSuccessActivity.class);
        // The amount is the row picked earlier, written with two decimals, and the success screen
        // prefixes it with the currency sign.
        assertEquals("200.00", paid.getStringExtra("amount"));
        Activity success = launch(RechargeSuccessActivity.class, paid);
        assertEquals("￥200.00", text(success, R.id.tv_money));
        click(success, R.id.tv_finish);
        assertTrue(success.isFinishing());
    }

    @Test
    public void rechargeRecordPagesAppend() throws Exception {
        String token = loginAs("13900006003");
        // 1 + i % 2 alternates levels 1 and 2 over 23 recharges. That gives 23 records, 3 more
        // than the 20 the first page shows.
        for (int i = 0; i < 23; i++) recharge(token, 1 + i % 2);
        Activity balance = open(openCenter("13900006003"), R.id.tv_balance, MyBalanceActivity.class);
        Activity record = open(balance, R.id.tv_recharge_record, RechargeRecordActivity.class);
        RecyclerView list = rows(record, 20);
        // Scrolling to row 20 loads the next page, which appends the last 3 rows for 23. Scrolling
        // to the end then shows the no-more footer.
        list.scrollToPosition(20);
        rows(record, 23);
        list.scrollToPosition(23);
        idle(50);
        assertTrue(visibleTexts(list).contains("没有更多了"));
        // pulling down reloads the first page in place of the list
        list.scrollToPosition(0);
        idle(50);
        ((RechargeRecordActivity) record).onRefresh();
        rows(record, 20);
    }

    @Test
    public void emptyListsShowTheirEmptyText() {
        PersonalCenterActivity center = openCenter("13900006004");
        // expected, ids and screens are parallel, with four entries each. A fresh account has no
        // coupons, tickets, cards or packages, so each list waits for 0 rows and then its empty
        // text.
        String[] expected = {"暂时没有优惠券", "暂时没有入场券", "暂时没有会员卡", "暂时没有套餐"};
        int[] ids = {R.id.tv_coupon_count, R.id.tv_enter_count, R.id.linear_my_card, R.id.linear_my_package};
        Class<?>[] screens = {MyCouponActivity.class, MyEnterActivity.class, MyCardActivity.class, MyPackageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Activity screen = open(center, ids[i], screens[i]);
            RecyclerView list = rows(screen, 0);
            // Copied out of the array because the lambda cannot capture i, which the loop changes.
            String empty = expected[i];
            waitUntil(() -> visibleTexts(list).contains(empty));
        }
        Activity venues = open(center, R.id.linear_my_site, MyVenueActivity.class);
        waitUntil(() -> visibleTexts(tab(venues, 0)).contains("暂时没有常去的地方"));
        waitUntil(() -> visibleTexts(tab(venues, 1)).contains("暂时没有收藏"));
        // The recharge record is reached through the balance screen, as in the other tests.
        Activity record = open(open(center, R.id.tv_balance, MyBalanceActivity.class), R.id.tv_recharge_record, RechargeRecordActivity.class);
        RecyclerView list = rows(record, 0);
        waitUntil(() -> visibleTexts(list).contains("暂时没有充值记录"));
    }

    @Test
    public void pointsShowMyPoints() {
        Activity points = open(openCenter(SIXTH), R.id.tv_integral, MyPointActivity.class);
        assertEquals("66", text(points, R.id.tv_points));
    }

    @Test
    public void cardsListMyVipCard() {
        Activity cards = open(openCenter(SIXTH), R.id.linear_my_card, MyCardActivity.class);
        RecyclerView list = rows(cards, 1);
        List<String> texts = visibleTexts(list);
        // Passing texts as the message shows what the row held when the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("银卡会员", "150.0", "VIP100060")));
        list.getChildAt(0).performClick();
        Activity detail = follow(cards, MyCardDetailActivity.class);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("我的卡包"));
    }

    @Test
    public void couponsListMineAndOneIsPicked() throws Exception {
        // Rows keep the server's order: row 0 is the badminton discount coupon, and row 1 is the
        // 10-off-50 coupon that the picker chooses below.
        Activity coupons = open(openCenter(SIXTH), R.id.tv_coupon_count, MyCouponActivity.class);
        List<String> texts = visibleTexts(rows(coupons, 2));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("羽毛球85折券", "8.5折", "仅限橙星综合馆（下城店）可用",
                "满50减10", "10.0元", "满50.0元可用")));
        // opened from the center, rows can't be picked
        ((RecyclerView) coupons.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ll_coupon).performClick();
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_confirm_use).getVisibility());

        // With message=true the screen acts as a picker. Tapping a row shows the confirm button,
        // and confirm sets result code 200 with the chosen coupon as JSON in the message extra.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra("message", true);
        Activity picker = launch(MyCouponActivity.class, pick);
        RecyclerView list = rows(picker, 2);
        list.getChildAt(1).findViewById(R.id.ll_coupon).performClick();
        idle(20);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_confirm_use).getVisibility());
        click(picker, R.id.tv_confirm_use);
        assertEquals(200, shadowOf(picker).getResultCode());
        JSONObject chosen = new JSONObject(shadowOf(picker).getResultIntent().getStringExtra("message"));
        assertEquals("满50减10", chosen.getString("couponName"));
    }

    @Test
    public void ticketUsedOpensTheQrScreen() throws Exception {
        // Buys two type-201 tickets; confirming the first row opens the QR screen.
        String token = loginAs("13900006005");
        recharge(token, 1);
        buyTickets(token, 201, 2);
        Activity tickets = open(openCenter("13900006005"), R.id.tv_enter_count, MyEnterActivity.class);
        RecyclerView list = rows(tickets, 2);
        assertTrue(visibleTexts(list.getChildAt(0)).containsAll(Arrays.asList("单次入场券", "仅限橙星运动中心（西湖店）可用", "39元")));
        list.getChildAt(0).performClick();
        idle(20);
        assertEquals("确认使用", text(tickets, R.id.tv_confirm_use));
        open(tickets, R.id.tv_confirm_use, MyQRCodeActivity.class);
        JSONArray held = ticketsOf("13900006005");
        // usedTime is above 0 once used and 0 while unused, so only the confirmed ticket, held[0],
        // was marked.
        assertTrue(held.getJSONObject(0).getLong("usedTime") > 0);
        assertEquals(0, held.getJSONObject(1).getLong("usedTime"));
    }

    static JSONArray ticketsOf(String mobile) throws Exception {
        // Reads the tickets of the first order in the server's order record. Each caller buys
        // once, so that order holds both tickets.
        return new JSONArray(server.ordersJson(mobile)).getJSONObject(0).getJSONArray("tickets");
    }

    @Test
    public void aUsedTicketIsNoLongerUsable() throws Exception {
        String token = loginAs("13900006006");
        recharge(token, 1);
        buyTickets(token, 201, 2);
        // The first ticket is used through the server before the screen opens, so the list loads
        // with one ticket already in use.
        String first = ticketsOf("13900006006").getJSONObject(0).getString("id");
        assertEquals("OK", call(token, "/u/ticketEmploy", "orderId", first).getString("code"));

        // a ticket is in use: neither row can be confirmed, and the used one is refused
        Activity tickets = open(openCenter("13900006006"), R.id.tv_enter_count, MyEnterActivity.class);
        rows(tickets, 2).getChildAt(1).performClick();
        idle(20);
        assertEquals("使用中", text(tickets, R.id.tv_confirm_use));
        assertFalse(tickets.findViewById(R.id.tv_confirm_use).isClickable());
        // A second use of the same ticket is answered with the already-used message instead of OK.
        assertEquals("该入场券已使用", call(token, "/u/ticketEmploy", "orderId", first).getString("message"));
    }

    @Test
    public void packagesListByVenueAndOpenTheirDetail() {
        // Packages are grouped by venue: each outer row names a venue and its package count and
        // holds its packages in recycler_view_sub.
        Activity packages = open(openCenter(SIXTH), R.id.linear_my_package, MyPackageActivity.class);
        RecyclerView list = rows(packages, 2);
        List<String> first = visibleTexts(list.getChildAt(0));
        List<String> second = visibleTexts(list.getChildAt(1));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("橙星篮球公园（拱墅店）", "已办理套餐(1)", "排球包场周卡")));
        assertTrue(second.toString(), second.containsAll(Arrays.asList("橙星综合馆（下城店）", "已办理套餐(1)", "羽毛球畅打月卡")));

        RecyclerView sub = list.getChildAt(0).findViewById(R.id.recycler_view_sub);
        sub.getChildAt(0).performClick();
        Activity detail = follow(packages, MyPackageWhiteDetailActivity.class);
        // The detail is filled in after its reply, so the name is awaited before the other fields.
        // Its grounds list holds one slot row.
        waitUntil(() -> text(detail, R.id.tv_package_name).equals("排球包场周卡"));
        assertEquals("￥300.0", text(detail, R.id.tv_package_price));
        assertEquals("￥315.0", text(detail, R.id.tv_package_oldprice));
        assertEquals("4次", text(detail, R.id.tv_enter_times));
        assertEquals("排球", text(detail, R.id.tv_sport_type));
        RecyclerView grounds = rows(detail, 1);
        assertEquals("排球场  周三  19:00-21:00", visibleTexts(grounds).get(0));

        ((RecyclerView) list.getChildAt(1).findViewById(R.id.recycler_view_sub)).getChildAt(0).performClick();
        Activity open = follow(packages, MyPackageWhiteDetailActivity.class);
        waitUntil(() -> text(open, R.id.tv_package_name).equals("羽毛球畅打月卡"));
        // Only the second package's detail is checked for ll_private_use, which must be hidden
        // there.
        assertEquals(View.GONE, open.findViewById(R.id.ll_private_use).getVisibility());
    }

    static View tab(Activity venues, int index) {
        // Takes the fragment by position in the support fragment manager, which relies on 0 being
        // the often tab and 1 the collected tab, as myVenuesListOftenAndCollectedAndOpenTheVenue
        // checks. getView returns null until the fragment's view is created.
        Fragment f = ((FragmentActivity) venues).getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    @Test
    public void myVenuesListOftenAndCollectedAndOpenTheVenue() throws Exception {
        // One type-501 ticket yields one often-visited venue, and venues 2 then 5 are collected.
        String token = loginAs("13900006007");
        recharge(token, 1);
        buyTickets(token, 501, 1);
        call(token, "/u/createCollect", "venuesId", "2");
        call(token, "/u/createCollect", "venuesId", "5");
        Activity venues = open(openCenter("13900006007"), R.id.linear_my_site, MyVenueActivity.class);
        List<Fragment> tabs = ((FragmentActivity) venues).getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof VenueOftenGoFragment && tabs.get(1) instanceof VenueCollectionFragment);
        RecyclerView often = tab(venues, 0).findViewById(R.id.recycler_view);
        RecyclerView collected = tab(venues, 1).findViewById(R.id.recycler_view);
        // Worked count: the often tab has 1 venue plus the footer, which makes 2, and the
        // collected tab has 2 venues plus the footer, which makes 3.
        waitUntil(() -> often.getChildCount() == 2 && collected.getChildCount() == 3); // rows and the no-more footer
        idle(50);
        assertEquals("橙星综合馆（下城店）", visibleTexts(often.getChildAt(0)).get(0));
        View first = collected.getChildAt(0);
        List<String> texts = visibleTexts(first);
        assertTrue(texts.toString(), texts.contains("橙星篮球公园（拱墅店）") && texts.get(2).startsWith("人气: "));
        // venue 2 has basketball and volleyball courts
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_type1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_type2).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_type5).getVisibility());

        // Row 1 is venue 5, collected second. Its tap starts VenueInfoActivity with venuesId
        // passed as a string.
        collected.getChildAt(1).performClick();
        assertEquals("5", started(venues, VenueInfoActivity.class).getStringExtra("venuesId"));
    }

    @Test
    public void guideAndAboutShowTheirText() {
        // Both screens open from SIXTH's center and are checked only for their titles.
        PersonalCenterActivity center = openCenter(SIXTH);
        Activity guide = open(center, R.id.linear_user_guide, UserGuideActivity.class);
        assertTrue(shows(guide, "用户指南"));
        Activity about = open(center, R.id.linear_about_joyway, AboutJoywayActivity.class);
        assertTrue(shows(about, "关于我们"));
    }
}
