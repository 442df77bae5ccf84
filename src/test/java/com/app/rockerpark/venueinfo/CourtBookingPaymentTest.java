/*
 * Exercises booking, paying and cancelling at venue 1 against a seeded server, mostly through the
 * screens themselves. Court bookings go through bookingScreen, tomorrow and freePair, which find
 * two free hours on one court in tomorrow's grid; bookTwoHours taps them, confirms and returns the
 * payment screen, leaving the chosen positions in lastPair for checks after paying or cancelling.
 * Tickets follow a parallel path through ticketOrder, while other tests launch one screen with
 * intent extras to check limits, coupons, offline refusals or navigation. Amounts are compared as
 * two-decimal strings from money, balances with a small tolerance.
 */
package com.app.rockerpark.venueinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.model.BallReserveEntity;
import com.app.rockerpark.notice.NoticeEvent;
import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.app.rockerpark.personalcenter.order.OrderEnterDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderPrivateDetailActivity;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningOneFragment;
import com.app.rockerpark.venueinfo.timefragment.ChoiceScreeningThreeFragment;
import com.github.library.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Court booking, the payment screens, coupons, contact, tickets, packages and cancelling. */
public class CourtBookingPaymentTest extends AppTestCase {

    /** Seeded for these tests: gold card (rate 0.9) of store 3, coupons 501 and 502, package order 1501. */
    private static final String MEMBER = "13900005000";

    /** Grid positions of the two hours the last bookTwoHours() took. */
    private static int[] lastPair;

    /**
     * Formats with two decimals, as the amount labels show them: a total of 200 at the rate 0.9
     * gives 180.00.
     */
    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * Opens venue 1 through the browsing tests' helper and taps its private-use entry, returning
     * the booking screen started from the venue page.
     */
    private static ChoicePrivateUseActivity bookingScreen() {
        VenueInfoActivity info = VenueBrowseTest.openVenue("1");
        click(info, R.id.txt_PrivateUse);
        return (ChoicePrivateUseActivity) follow(info, ChoicePrivateUseActivity.class);
    }

    /** Taps tomorrow's tab and returns its grid of time blocks once loaded. */
    private static RecyclerView tomorrow(ChoicePrivateUseActivity booking) {
        // The sliding tab view keeps its tabs inside its first child, one per day; waiting for
        // seven ensures the days are built before the second one, tomorrow, is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) booking.findViewById(R.id.pagerSlidingTab)).getChildAt(0);
        waitUntil(() -> tabs.getChildCount() == 7);
        tabs.getChildAt(1).performClick();
        // A one-element array lets the lambda store the page it finds, since a local captured by a
        // lambda must be effectively final; the loop keeps the last matching fragment.
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : booking.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChoiceScreeningOneFragment) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        RecyclerView grid = (RecyclerView) page[0].getView().findViewById(R.id.recycler_Reserve);
        // Waits until the day's blocks are bound and laid out, so callers can read the data and
        // tap cells at once.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    /**
     * Reads a block's status from the adapter's data, not from the cell view; in these tests 1
     * marks a free hour and 0 one already booked.
     */
    private static int status(RecyclerView grid, int position) {
        Object cell = ((BaseRecyclerAdapter<?>) grid.getAdapter()).getData().get(position);
        return ((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) cell).getStatus();
    }

    /** The first two free hours in a row on one court (a column holds one court). */
    private static int[] freePair(RecyclerView grid) {
        // The span count is the number of courts: cells run row by row, so positions p and p +
        // courts are the same court in consecutive hours. With four courts, a free pair starting
        // at 2 returns {2, 6}.
        int courts = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        // The bound keeps p + courts inside the data.
        for (int p = 0; p + courts < grid.getAdapter().getItemCount(); p++) {
            if (status(grid, p) == 1 && status(grid, p + courts) == 1) {
                return new int[]{p, p + courts};
            }
        }
        // fail throws, so the null return is never reached; it only satisfies the compiler.
        fail("no two free hours in a row");
        return null;
    }

    private static void tap(RecyclerView grid, int position) {
        // A view holder exists only for a cell that is laid out; the short idle lets the tap's
        // handling run before the next step.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(20);
    }

    /** Books two free hours in a row tomorrow on venue 1 through the screens; returns the payment screen. */
    private static OrderPaymentActivity bookTwoHours() {
        ChoicePrivateUseActivity booking = bookingScreen();
        RecyclerView grid = tomorrow(booking);
        // Stored in the shared field so tests can look the same positions up again after paying or
        // cancelling; each call overwrites it.
        lastPair = freePair(grid);
        tap(grid, lastPair[0]);
        tap(grid, lastPair[1]);
        // The confirm label ends with the price suffix once both taps count as a run, which is the
        // cue that the booking can be confirmed.
        waitUntil(() -> text(booking, R.id.tv_confirm).endsWith("元   确认"));
        click(booking, R.id.tv_confirm);
        OrderPaymentActivity pay = (OrderPaymentActivity) follow(booking, OrderPaymentActivity.class);
        // An order number starting with NO shows the order has loaded, so its price fields can be
        // read.
        waitUntil(() -> text(pay, R.id.txt_orderNo).startsWith("NO"));
        return pay;
    }

    @Test
    public void bookedHoursArePaidFromTheBalanceAndAreNoLongerFree() throws Exception {
        loginAs(MEMBER);
        double before = balance(MEMBER);
        OrderPaymentActivity pay = bookTwoHours();
        // The seeded gold card's 0.9 rate applies: a total of 200 shows 180.00 to pay, and that
        // much leaves the balance.
        double total = Double.parseDouble(text(pay, R.id.txt_TotalPrice));
        assertEquals(money(total * 0.9), text(pay, R.id.txt_MyTotal));
        click(pay, R.id.txt_pay);
        Activity done = follow(pay, SuccessfulPaymentActivity.class);
        assertEquals(money(total * 0.9), text(done, R.id.txt_price));
        assertEquals(before - total * 0.9, balance(MEMBER), 0.001);

        // A fresh booking screen reloads tomorrow from the server; the two hours just paid must
        // now have status 0.
        RecyclerView again = tomorrow(bookingScreen());
        assertEquals(0, status(again, lastPair[0]));
        assertEquals(0, status(again, lastPair[1]));
    }

    @Test
    public void tapsOnAnOrderThatFailedToLoadAreRefused() throws Exception {
        loginAs("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // Each screen is launched with an id while offline, so none of its data arrives; the idle
        // lets the failed loads settle before any tap.
        offline(() -> { // the phone is offline: every load fails
            OrderPaymentActivity booking = launch(OrderPaymentActivity.class, new Intent(app, OrderPaymentActivity.class).putExtra("id", "1012"));
            OrderPaymentTicketActivity ticket = launch(OrderPaymentTicketActivity.class, new Intent(app, OrderPaymentTicketActivity.class).putExtra("id", "1003"));
            PackagePayActivity pack = launch(PackagePayActivity.class, new Intent(app, PackagePayActivity.class).putExtra("id", "1004"));
            CancelReservationActivity cancel = launch(CancelReservationActivity.class, new Intent(app, CancelReservationActivity.class).putExtra("venuesId", "1001"));
            idle(300);
            click(booking, R.id.layout_discount);
            assertEquals("没有支付订单", lastToast());
            click(booking, R.id.layout_userinfo);
            // Contact details on an order that never loaded must not open another screen.
            assertNull(shadowOf(booking).getNextStartedActivity());
            click(ticket, R.id.txt_pay);
            assertEquals("订单有误", lastToast());
            click(pack, R.id.txt_pay);
            assertEquals("没有支付订单", lastToast());
            // Select-all then submit on the empty cancel list leaves the select-all label
            // unchanged.
            click(cancel, R.id.txtall);
            click(cancel, R.id.tv_confirm_submit);
            assertEquals("全选", text(cancel, R.id.txtall));
        });
    }

    @Test
    public void ticketCountComesDownToWhatThePersonLimitLeaves() {
        String token = loginAs("13900005011");
        // Buys three of ticket 201 for this user first, so of the five-per-person limit in the
        // extras only two remain.
        ok(call(token, "/u/shopCoupon", "ticketId", "201", "sum", "3", "venuesId", "1", "client", "app"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdmissionTicketActivity.class)
                .putExtra("message", "{\"id\":201,\"name\":\"单次入场券\",\"price\":39.0,\"venuesName\":\"橙星运动中心（西湖店）\","
                        + "\"validDays\":30,\"venuesId\":1,\"surplusCount\":100,\"personCount\":5}").putExtra("storeId", "3");
        Activity buy = launch(AdmissionTicketActivity.class, intent);
        // Four plus taps stop at 2, the count the limit leaves.
        for (int i = 0; i < 4; i++) {
            buy.findViewById(R.id.img_plus).performClick();
        }
        waitUntil(() -> text(buy, R.id.txt_data).equals("2"));

        // Two more bought make five, so a fresh launch of the same intent starts at 0 and
        // confirming is refused.
        ok(call(token, "/u/shopCoupon", "ticketId", "201", "sum", "2", "venuesId", "1", "client", "app"));
        Activity full = launch(AdmissionTicketActivity.class, intent);
        waitUntil(() -> text(full, R.id.txt_data).equals("0"));
        click(full, R.id.btn_confirm);
        assertEquals("请添加数量", lastToast());
    }

    @Test
    public void couponsLoadPageByPageAndAPickFromTheSecondPageIsUsed() {
        loginAs("13900005010");
        OrderPaymentActivity pay = launch(OrderPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPaymentActivity.class).putExtra("id", "1510"));
        waitUntil(() -> text(pay, R.id.txt_orderNo).startsWith("NO"));
        click(pay, R.id.layout_discount);
        Activity coupons = follow(pay, DiscountPayActivity.class);
        RecyclerView rows = (RecyclerView) coupons.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Scrolling to the last row asks for the next page; reaching 21 items shows the second
        // page arrived, and the idle and repeated check show no further page is appended.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rows.getAdapter();
        waitUntil(() -> adapter.getData().size() == 21);
        idle(300);
        assertEquals(21, adapter.getData().size());
        // Position 20 is the 21st coupon, held only by the second page; it is brought on screen so
        // its text can be tapped.
        rows.scrollToPosition(20);
        idle(100);
        clickText(coupons.getWindow().getDecorView(), "十号券21");
        click(coupons, R.id.tv_confirm_use);
        // Hands the coupon screen's result back to the payment screen, whose discount label must
        // then name the pick.
        returnResult(pay, coupons);
        assertTrue(text(pay, R.id.txt_discount).startsWith("十号券21"));
    }

    @Test
    public void bookingKeepsOnlyRunsOfTwoHoursOnOneCourt() {
        // Runs without logging in; the grid still loads.
        ChoicePrivateUseActivity booking = bookingScreen();
        RecyclerView chosen = (RecyclerView) booking.findViewById(R.id.recycler_view);
        click(booking, R.id.tv_confirm);
        assertEquals("请选择预定位置", lastToast());

        RecyclerView grid = tomorrow(booking);
        int[] pair = freePair(grid);
        tap(grid, pair[0]);
        idle(100);
        // A single hour is not kept: the chosen list stays empty and confirming is refused.
        assertEquals(0, chosen.getAdapter().getItemCount());
        click(booking, R.id.tv_confirm);
        assertEquals("请选择预定位置", lastToast());
        tap(grid, pair[1]);
        waitUntil(() -> text(booking, R.id.tv_confirm).endsWith("元   确认"));
        // Two adjacent hours on one court make one chosen entry; tapping the first again drops the
        // whole run.
        assertEquals(1, chosen.getAdapter().getItemCount());
        tap(grid, pair[0]);
        assertEquals(0, chosen.getAdapter().getItemCount());

        // The page view two levels above the grid holds the court names, which change with the
        // half/full switch and the sport picker.
        View page = (View) grid.getParent().getParent();
        assertTrue(visibleTexts(page).contains("1号篮球场A半场"));
        click(booking, R.id.switch_half);
        assertEquals("全场  ", text(booking, R.id.switch_half));
        waitUntil(() -> visibleTexts(page).contains("1号篮球场"));
        click(booking, R.id.txt_Choice);
        clickPopupItem("羽毛球");
        waitUntil(() -> visibleTexts(page).contains("1号羽毛球场"));
        assertEquals("羽毛球▼", text(booking, R.id.txt_Choice));
    }

    @Test
    public void payingWithoutEnoughBalanceOffersARecharge() {
        loginAs("13900005003");
        OrderPaymentActivity pay = bookTwoHours();
        click(pay, R.id.txt_pay);
        // This user's balance falls short of the price, so paying shows a dialog whose confirm
        // button opens the balance screen.
        Dialog dialog = shownDialog();
        assertEquals("账户余额不足", text(dialog, R.id.tv_dialog_title));
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        started(pay, MyBalanceActivity.class);
    }

    @Test
    public void pickedCouponAndContactGoIntoThePayment() throws Exception {
        loginAs(MEMBER);
        double before = balance(MEMBER);
        OrderPaymentActivity pay = bookTwoHours();
        double total = Double.parseDouble(text(pay, R.id.txt_TotalPrice));
        click(pay, R.id.layout_discount);
        Activity coupons = follow(pay, DiscountPayActivity.class);
        waitUntil(() -> shows(coupons, "包场8折券"));
        assertTrue(shows(coupons, "满100减20"));
        clickText(coupons.getWindow().getDecorView(), "包场8折券");
        click(coupons, R.id.tv_confirm_use);
        returnResult(pay, coupons);
        // The coupon's 0.8 applies on top of the card's 0.9: a total of 200 shows 144.00, that is
        // 0.72 of the total, which the balance check below expects.
        assertEquals(money(total * 0.9 * 0.8), text(pay, R.id.txt_MyTotal));

        click(pay, R.id.layout_userinfo);
        Activity contact = follow(pay, PrivateInformationActivity.class);
        // Each field is cleared in turn so both required-field toasts are seen before valid values
        // go in.
        type(contact, R.id.tv_name, "");
        click(contact, R.id.tv_confirm);
        assertEquals("请输入包场名称", lastToast());
        type(contact, R.id.tv_name, "王五");
        type(contact, R.id.tv_phone, "");
        click(contact, R.id.tv_confirm);
        assertEquals("请输入包场人手机", lastToast());
        type(contact, R.id.tv_phone, "13900005999");
        click(contact, R.id.tv_confirm);
        returnResult(pay, contact);
        assertTrue(text(pay, R.id.txt_userinfo).startsWith("王五"));

        click(pay, R.id.txt_pay);
        follow(pay, SuccessfulPaymentActivity.class);
        assertEquals(before - total * 0.72, balance(MEMBER), 0.01);
        String orders = server.ordersJson(MEMBER);
        // The server's stored order must record coupon 502 and the contact typed here.
        assertTrue(orders.contains("\"couponId\":502") && orders.contains("\"name\":\"王五\",\"phone\":\"13900005999\""));
    }

    @Test
    public void cancelledSessionIsRefundedAndFreesItsBlock() throws Exception {
        loginAs(MEMBER);
        OrderPaymentActivity pay = bookTwoHours();
        // Keeps this booking's positions for the grid check made only after the refund.
        int[] booked = lastPair;
        click(pay, R.id.txt_pay);
        Activity done = follow(pay, SuccessfulPaymentActivity.class);
        double paid = Double.parseDouble(text(done, R.id.txt_price));
        // Balance is read after paying, so the refund alone must raise it by the amount paid.
        double before = balance(MEMBER);

        click(done, R.id.txt_OrderInfo);
        Activity detail = follow(done, OrderPrivateDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_order_number).startsWith("NO"));
        click(detail, R.id.tv_apply_service);
        // The cancel-side button of the apply-service dialog leads to the cancellation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        Activity cancel = follow(detail, CancelReservationActivity.class);
        RecyclerView rows = (RecyclerView) cancel.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 1);
        click(cancel, R.id.tv_confirm_submit);
        // Submitting with nothing selected is refused; select-all then shows the full amount paid
        // as the refund.
        assertEquals("请选择取消的优惠券", lastToast());
        click(cancel, R.id.txtall);
        assertEquals("￥" + money(paid), text(cancel, R.id.txt_refundAmount));
        click(cancel, R.id.tv_confirm_submit);
        waitUntil(cancel::isFinishing);
        assertEquals(before + paid, balance(MEMBER), 0.001);

        RecyclerView again = tomorrow(bookingScreen());
        // Cancelled hours are back to status 1 in a reloaded grid.
        assertEquals(1, status(again, booked[0]));
        assertEquals(1, status(again, booked[1]));
    }

    /** From the discount tab of venue 1: buys the first ticket in the given count; returns the payment screen. */
    private static OrderPaymentTicketActivity ticketOrder(int count) {
        VenueInfoActivity info = VenueBrowseTest.openVenue("1");
        click(info, R.id.layout_discount);
        waitUntil(() -> shows(info, "单次入场券"));
        clickText(info.getWindow().getDecorView(), "单次入场券");
        Activity buy = follow(info, AdmissionTicketActivity.class);
        // The count starts at one, so count - 1 plus taps reach it: ticketOrder(2) taps once.
        for (int i = 1; i < count; i++) {
            click(buy, R.id.img_plus);
        }
        click(buy, R.id.btn_confirm);
        OrderPaymentTicketActivity pay = (OrderPaymentTicketActivity) follow(buy, OrderPaymentTicketActivity.class);
        waitUntil(() -> text(pay, R.id.txt_orderNo).startsWith("NO"));
        return pay;
    }

    @Test
    public void ticketsAreBoughtAndPaidFromTheBalance() throws Exception {
        loginAs(MEMBER);
        double before = balance(MEMBER);
        OrderPaymentTicketActivity pay = ticketOrder(2);
        assertEquals("x2", text(pay, R.id.txt_individual));
        // Two tickets at 39.0 with the card's 0.9 rate: 2 × 39 × 0.9 = 70.20.
        assertEquals("70.20", text(pay, R.id.txt_MyTotal));
        click(pay, R.id.txt_pay);
        Activity done = follow(pay, SuccessfulPaymentActivity.class);
        assertEquals("70.20", text(done, R.id.txt_price));
        assertEquals(before - 70.2, balance(MEMBER), 0.001);
    }

    @Test
    public void ticketCountStaysWithinStockAndPersonLimit() {
        loginAs("13900005004");
        Activity buy = launch(AdmissionTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdmissionTicketActivity.class)
                .putExtra("message", "{\"id\":201,\"name\":\"单次入场券\",\"price\":39.0,\"venuesName\":\"橙星运动中心（西湖店）\","
                        + "\"validDays\":30,\"venuesId\":1,\"surplusCount\":100,\"personCount\":5}").putExtra("storeId", "3"));
        idle(300);
        // From one, the fifth tap runs into the per-person limit of 5 and shows its toast; six
        // taps down then bottom out at 0.
        for (int i = 0; i < 5; i++) {
            click(buy, R.id.img_plus);
        }
        assertEquals("5", text(buy, R.id.txt_data));
        assertEquals("用户只能购买5张优惠券", lastToast());
        for (int i = 0; i < 6; i++) {
            click(buy, R.id.img_reduce);
        }
        assertEquals("0", text(buy, R.id.txt_data));
        click(buy, R.id.btn_confirm);
        assertEquals("请添加数量", lastToast());

        Activity scarce = launch(AdmissionTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdmissionTicketActivity.class)
                .putExtra("message", "{\"id\":203,\"name\":\"限量体验券\",\"price\":19.0,\"venuesName\":\"橙星运动中心（西湖店）\","
                        + "\"validDays\":7,\"venuesId\":1,\"surplusCount\":2,\"personCount\":3}").putExtra("storeId", "3"));
        // From one, the first tap reaches the stock of 2 and the second is refused with the stock
        // toast, before the person limit of 3 matters.
        click(scarce, R.id.img_plus);
        click(scarce, R.id.img_plus);
        assertEquals("2", text(scarce, R.id.txt_data));
        assertEquals("库存不足", lastToast());
    }

    @Test
    public void paymentMethodPickSetsTheAccountAndItsRate() {
        loginAs(MEMBER);
        OrderPaymentTicketActivity pay = ticketOrder(1);
        click(pay, R.id.layout_account);
        Activity methods = follow(pay, PaymentMethodActivity.class);
        RecyclerView rows = (RecyclerView) methods.findViewById(R.id.recycler_view);
        // The member holds a single payment account, the gold card; picking it sets the rate, so
        // one 39.0 ticket costs 35.10.
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(visibleTexts(rows.getChildAt(0)).get(0).startsWith("金卡会员("));
        rows.getChildAt(0).performClick();
        returnResult(pay, methods);
        assertEquals("金卡会员", text(pay, R.id.txt_account));
        assertEquals("35.10", text(pay, R.id.txt_MyTotal));
    }

    @Test
    public void packageOrderScannedAtTheCounterIsPaidFromTheBalance() throws Exception {
        loginAs(MEMBER);
        double before = balance(MEMBER);
        allowLocation();
        Activity home = launch(MainModifyActivity.class);
        click(home, R.id.iv_scan);
        // The scanned text is handed to the home screen's scanner, which opens the package payment
        // screen for that order.
        scan(home, "packagepay_P20500");
        Activity pay = follow(home, PackagePayActivity.class);
        waitUntil(() -> text(pay, R.id.txt_SiteName).equals("篮球包场周卡"));
        assertTrue(text(pay, R.id.txt_individual).startsWith("B号篮球场\t周日\t19:00-21:00"));
        assertEquals("共1件商品   合计：￥", text(pay, R.id.txt_total_no));
        // The package total shows as 270.00, and that same amount leaves the balance.
        assertEquals("270.00", text(pay, R.id.txt_MyTotal));
        click(pay, R.id.txt_pay);
        follow(pay, SuccessfulPaymentActivity.class);
        assertEquals(before - 270, balance(MEMBER), 0.001);
    }

    @Test
    public void successScreenGoesToTheOrderOfItsKindOrHome() {
        // The item kind in the extras decides where the order button leads; AdmissionTicket goes
        // to the admission-order detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessfulPaymentActivity.class)
                .putExtra("amount", "35.10").putExtra("item", "AdmissionTicket").putExtra("tradeId", "1003");
        Activity done = launch(SuccessfulPaymentActivity.class, intent);
        assertEquals("35.10", text(done, R.id.txt_price));
        click(done, R.id.txt_OrderInfo);
        started(done, OrderEnterDetailActivity.class);

        // A second launch of the same intent checks the other button, which starts home and closes
        // the success screen.
        Activity other = launch(SuccessfulPaymentActivity.class, intent);
        click(other, R.id.tv_confirm);
        started(other, MainModifyActivity.class);
        assertTrue(other.isFinishing());
    }

    /** Collects the cells the day pages post when tapped. */
    public static class Taps {
        final List<NoticeEvent> events = new ArrayList<>();

        @Subscribe
        public void onTap(NoticeEvent event) {
            events.add(event);
        }
    }

    @Test
    public void tappedCellCarriesTheCourtOfItsColumn() {
        RecyclerView grid = tomorrow(bookingScreen());
        int courts = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        assertTrue(courts > 1);
        // Starts on the second row and skips cells in the first column and cells not free; with
        // four courts, 5 is taken if free and 8 is always skipped.
        int cell = courts + 1;
        while (status(grid, cell) != 1 || cell % courts == 0) {
            cell++;
        }
        Taps taps = new Taps();
        // The subscriber is registered only around the tap, and the finally unregisters it even if
        // the tap throws, so the default bus keeps nothing for later tests.
        EventBus.getDefault().register(taps);
        try {
            tap(grid, cell);
        } finally {
            EventBus.getDefault().unregister(taps);
        }
        Object block = ((BaseRecyclerAdapter<?>) grid.getAdapter()).getData().get(cell);
        // Exactly one event must arrive, naming the court of the tapped cell's column.
        assertEquals(1, taps.events.size());
        assertEquals(((BallReserveEntity.DataBean.ModelListBean.BlockModelBean) block).getGroundName(),
                taps.events.get(0).getGroundModelBean().getName());
    }

    @Test
    public void dayPageWhoseViewIsRebuiltStillLoads() {
        ChoicePrivateUseActivity booking = bookingScreen();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) booking.findViewById(R.id.pagerSlidingTab)).getChildAt(0);
        waitUntil(() -> tabs.getChildCount() == 7);
        FragmentManager pages = booking.getSupportFragmentManager();
        // The loop keeps the last day page of that class.
        Fragment page = null;
        for (Fragment f : pages.getFragments()) {
            if (f instanceof ChoiceScreeningThreeFragment) {
                page = f;
            }
        }
        // What the pager's adapter does to a page it lets go of and takes back.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        // The tap opens that page; its view is fetched after the reattach, and the rebuilt grid
        // must still fill.
        tabs.getChildAt(3).performClick();
        RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.recycler_Reserve);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void bookingAVenueTheServerNoLongerHasSaysSo() {
        launch(ChoicePrivateUseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChoicePrivateUseActivity.class)
                .putExtra("venuesId", "999"));
        // An unknown venue id must end in the not-found toast.
        waitToast("场馆不存在");
    }
}
