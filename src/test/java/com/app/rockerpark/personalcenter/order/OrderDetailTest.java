/*
 * Drives the order screens end to end under Robolectric against the stub server. Each test logs a
 * user in and creates orders straight through the OrderSetup helpers, then taps through the order
 * list, payment, detail, cancel and after-sales screens. The status and balance helpers look
 * records up by mobile number, so each test checks both what the screens show and what was stored.
 * Every test logs in with its own mobile number, so orders and balances never mix between tests;
 * the seeded member's orders are only read.
 */
package com.app.rockerpark.personalcenter.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderListInfoEntity;
import com.app.rockerpark.personalcenter.ApplyServiceActivity;
import com.app.rockerpark.personalcenter.MyOrderActivity;
import com.app.rockerpark.personalcenter.RefundsActivity;
import com.app.rockerpark.venueinfo.CancelReservationActivity;
import com.app.rockerpark.venueinfo.OrderPaymentActivity;
import com.app.rockerpark.venueinfo.OrderPaymentTicketActivity;
import com.app.rockerpark.venueinfo.PaymentMethodActivity;
import com.app.rockerpark.venueinfo.SuccessfulPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order, the order details, cancelling a reservation, after-sales. */
public class OrderDetailTest extends OrderSetup {

    /**
     * Two items at 30×1 and 3×2 make the ￥36.00 total. After choosing the one member account and
     * paying, the stored status must read 2 and the balance 184, which means the recharge left 220
     * before the 36 was taken.
     */
    @Test
    public void payingAPendingGoodsOrderLowersTheBalance() {
        String mobile = "13900007011";
        String token = loginAs(mobile);
        recharge(token, 2);
        String order = goodsOrder(token, "运动毛巾:30:1;矿泉水:3:2");
        MyOrderActivity orders = launch(MyOrderActivity.class);

        // row() finds the order's row by trade id in the pending tab and scrolls it into view; the
        // pay button inside it leads to the goods payment screen.
        row(tab(orders, PENDING), order).findViewById(R.id.tv_pay_order_now).performClick();
        Activity pay = follow(orders, OrderCommodityPaymentActivity.class);
        // The total arrives with the order's reply, so the check waits for it instead of reading
        // the field at once.
        waitUntil(() -> text(pay, R.id.txt_MyTotal).equals("￥36.00"));
        assertTrue(visibleTexts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("共2件商品", "运动毛巾", "矿泉水")));
        click(pay, R.id.layout_account);
        Activity methods = follow(pay, PaymentMethodActivity.class);
        RecyclerView accounts = methods.findViewById(R.id.recycler_view);
        // The method list is filled from the server; exactly one account is expected, and tapping
        // it chooses it.
        waitUntil(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        // returnResult hands the method screen's result to the payment screen, which then shows
        // the chosen account's name.
        returnResult(pay, methods);
        assertEquals("普通会员", text(pay, R.id.txt_account));
        click(pay, R.id.txt_orderPay);
        Activity done = follow(pay, SuccessfulPaymentActivity.class);
        assertEquals("支付成功", lastToast());
        assertEquals("36.00", text(done, R.id.txt_price));
        assertEquals(2, status(mobile, order));
        assertEquals(184.0, balance(mobile), 0.001);
    }

    /**
     * Booking rows and ticket rows have their own pay buttons. The ticket button opens the ticket
     * payment screen with the trade id in the "id" extra, and the booking button opens the booking
     * payment screen.
     */
    @Test
    public void bookingsAndTicketsPayOnTheirOwnScreens() {
        String mobile = "13900007016";
        String token = loginAs(mobile);
        recharge(token, 2);
        String booking = booking(token);
        // The ticket order is bought through /u/shopCoupon, and its trade id is read from data.id
        // of the reply.
        String ticket = ok(call(token, "/u/shopCoupon", "ticketId", "201", "sum", "1")).optJSONObject("data").optString("id");
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView pending = tab(orders, PENDING);

        row(pending, ticket).findViewById(R.id.tv_pay_Ticket_right_now).performClick();
        assertEquals(ticket, follow(orders, OrderPaymentTicketActivity.class).getIntent().getStringExtra("id"));
        row(pending, booking).findViewById(R.id.tv_pay_right_now).performClick();
        Activity pay = follow(orders, OrderPaymentActivity.class);
        // Waiting for the NO-prefixed order number ensures the screen has loaded before paying.
        waitUntil(() -> text(pay, R.id.txt_orderNo).startsWith("NO"));
        double before = balance(mobile);
        click(pay, R.id.txt_pay);
        follow(pay, SuccessfulPaymentActivity.class);
        assertEquals(2, status(mobile, booking));
        // The booking's price is not checked, only that the balance went down.
        assertTrue(balance(mobile) < before);
    }

    /**
     * Without a recharge, the new account cannot cover a 30.00 order.
     */
    @Test
    public void payingWithoutEnoughBalanceIsRefused() throws Exception {
        String mobile = "13900007012";
        String token = loginAs(mobile);
        String order = goodsOrder(token, "运动毛巾:30:1");
        // While the server is unreachable, the screen never loads its order, so tapping pay only
        // raises a toast that there is no order to pay.
        offline(() -> {
            Activity unloaded = launch(OrderCommodityPaymentActivity.class, new android.content.Intent().putExtra("id", order));
            click(unloaded, R.id.layout_discount);
            click(unloaded, R.id.txt_orderPay);
            assertEquals("没有支付订单", lastToast());
        });
        Activity pay = launch(OrderCommodityPaymentActivity.class, new android.content.Intent().putExtra("id", order));
        waitUntil(() -> text(pay, R.id.txt_MyTotal).equals("￥30.00"));
        click(pay, R.id.txt_orderPay);
        // The refusal may follow a request, so the toast is waited for. No further screen may
        // start, and the order must stay at status 1.
        waitToast("账户余额不足，请充值后再支付");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, status(mobile, order));
    }

    /**
     * Maps each trade id to the detail screen its row must open; the LinkedHashMap keeps insertion
     * order, so rows are tapped in a fixed sequence. Paid and cancelled goods orders and bookings
     * are made by direct API calls, while the last goods order stays pending and must open
     * nothing.
     */
    @Test
    public void eachOrderOpensTheDetailOfItsKindAndState() throws Exception {
        String mobile = "13900007013";
        String token = loginAs(mobile);
        recharge(token, 3);
        Map<String, Class<? extends Activity>> details = new LinkedHashMap<>();
        String goods = goodsOrder(token, "护腕:25:1");
        ok(call(token, "/u/order/payOrder", "tradeId", goods, "payType", "1"));
        details.put(goods, OrderGoodsDetailActivity.class);
        String goodsCancelled = goodsOrder(token, "护腕:25:2");
        ok(call(token, "/u/order/cancel", "tradeId", goodsCancelled));
        details.put(goodsCancelled, OrderGoodsCancelDetailActivity.class);
        String booking = booking(token);
        ok(call(token, "/u/order/blockPay", "tradeId", booking, "name", "小七", "phone", mobile));
        details.put(booking, OrderPrivateDetailActivity.class);
        String bookingCancelled = booking(token);
        ok(call(token, "/u/order/cancel", "tradeId", bookingCancelled));
        details.put(bookingCancelled, OrderPrivateCancelDetailActivity.class);
        String pending = goodsOrder(token, "护腕:25:3");
        openEach(mobile, details, pending);

        // the seeded member's ticket, package and timed visit (read only)
        String member = "13800000001";
        loginAs(member);
        details.clear();
        // These trade ids are already stored for the seeded member, each mapped to the detail
        // screen its row must open; passing null as pending skips the opens-nothing check.
        details.put("1003", OrderEnterDetailActivity.class);
        details.put("1007", OrderEnterCancelDetailActivity.class);
        details.put("1004", OrderPackageDetailInfoActivity.class);
        details.put("1006", OrderTimeDetailActivity.class);
        openEach(member, details, null);
    }

    /** Taps each order's row in the All tab and waits for the detail to show its order number; a pending row opens nothing. */
    private void openEach(String mobile, Map<String, Class<? extends Activity>> details, String pending) throws Exception {
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView all = tab(orders, ALL);
        // The order number is read from the stored order first, so the wait below confirms that
        // the opened detail belongs to this very order.
        for (Map.Entry<String, Class<? extends Activity>> e : details.entrySet()) {
            String no = storedOrder(mobile, e.getKey()).getString("orderNo");
            row(all, e.getKey()).performClick();
            Activity detail = follow(orders, e.getValue());
            waitUntil(() -> shows(detail, no));
        }
        if (pending != null) {
            row(all, pending).performClick();
            // Gives the click time to start a screen before checking that none was started.
            idle(200);
            assertNull(shadowOf(orders).getNextStartedActivity());
        }
    }

    /**
     * Pays for a booking, then cancels it from its detail through the confirmation dialog and the
     * cancel screen with all items selected. The refund is then checked in the stored order, in
     * the balance and in the rows of the All and after-sales tabs.
     */
    @Test
    public void cancellingAReservationFromItsDetailRefundsIt() {
        String mobile = "13900007014";
        String token = loginAs(mobile);
        recharge(token, 2);
        String booking = booking(token);
        ok(call(token, "/u/order/blockPay", "tradeId", booking, "name", "小七", "phone", mobile));
        double paid = balance(mobile);
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView all = tab(orders, ALL);

        row(all, booking).performClick();
        Activity detail = follow(orders, OrderPrivateDetailActivity.class);
        waitUntil(() -> shows(detail, "取消预约"));
        click(detail, R.id.tv_apply_service);
        assertEquals("您确定要取消预约吗？", visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        // In this dialog, tv_dialog_cancel is the button that goes ahead with the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        Activity cancel = follow(detail, CancelReservationActivity.class);
        // The cancel screen's list gets its adapter only once its data has arrived, so txtall is
        // tapped after that.
        waitUntil(() -> ((RecyclerView) cancel.findViewById(R.id.recycler_view)).getAdapter() != null);
        click(cancel, R.id.txtall);
        click(cancel, R.id.tv_confirm_submit);

        // Submitting closes both the cancel screen and the detail behind it.
        waitUntil(cancel::isFinishing);
        assertTrue(detail.isFinishing());
        assertEquals(7, status(mobile, booking));
        assertTrue(balance(mobile) > paid);
        // The All tab updates the row in place; the wait reads the row's bean until its status
        // becomes 7, and then the row must show the refunded label.
        waitUntil(() -> ((OrderListInfoEntity.DataBean) rows(all).get(tradeIds(all).indexOf(booking))).getStatus() == 7);
        assertTrue(visibleTexts(row(all, booking)).contains("已退款"));

        RecyclerView service = tab(orders, SERVICE);
        // The after-sales tab was loaded before the refund existed, so it is pulled to refresh
        // before its first row is read.
        pull(service);
        service.scrollToPosition(0);
        idle(100);
        View refund = service.findViewHolderForAdapterPosition(0).itemView;
        // The refund amount shown must equal the balance gained since payment, formatted to two
        // decimals, next to the full-refund label.
        assertEquals(java.util.Arrays.asList(String.format("%.2f", balance(mobile) - paid), "全额退款"),
                java.util.Arrays.asList(((TextView) refund.findViewById(R.id.tv_return_amount)).getText().toString(),
                        ((TextView) refund.findViewById(R.id.tv_service_status)).getText().toString()));
    }

    /**
     * Applies for after-sales on a paid two-item goods order. The form refuses a missing reason
     * and the reason screen refuses empty text. The submitted request sets the order to status 6
     * and shows in the after-sales tab with its 36.00 total.
     */
    @Test
    public void afterSalesOnAGoodsOrderShowsInTheAfterSalesTab() {
        String mobile = "13900007015";
        String token = loginAs(mobile);
        recharge(token, 2);
        String goods = goodsOrder(token, "运动毛巾:30:1;矿泉水:3:2");
        ok(call(token, "/u/order/payOrder", "tradeId", goods, "payType", "1"));
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView service = tab(orders, SERVICE);

        row(tab(orders, ALL), goods).performClick();
        Activity detail = follow(orders, OrderGoodsDetailActivity.class);
        waitUntil(() -> shows(detail, "运动毛巾"));
        click(detail, R.id.tv_apply_service);
        Activity apply = follow(detail, ApplyServiceActivity.class);
        click(apply, R.id.tv_confirm);
        assertEquals("请填写退款原因", lastToast());

        click(apply, R.id.tv_reason);
        Activity refunds = follow(apply, RefundsActivity.class);
        click(refunds, R.id.tv_confirm);
        assertEquals("请输入内容!", lastToast());
        type(refunds, R.id.edt_content, "尺码不合适");
        click(refunds, R.id.tv_confirm);
        // The reason typed on the refunds screen comes back as its result and fills the apply
        // screen's reason field.
        returnResult(apply, refunds);
        assertEquals("尺码不合适", text(apply, R.id.tv_reason));
        click(apply, R.id.tv_confirm);
        waitUntil(apply::isFinishing);
        assertEquals("申请已提交", lastToast());
        // Submitting closes the goods detail as well as the apply screen.
        assertTrue(detail.isFinishing());
        assertEquals(6, status(mobile, goods));

        // The after-sales tab was filled before the request was made, so it is pulled and must
        // then hold exactly that one request.
        pull(service);
        assertEquals(1, rows(service).size());
        service.scrollToPosition(0);
        idle(100);
        RecyclerView.ViewHolder first = service.findViewHolderForAdapterPosition(0);
        assertTrue(visibleTexts(first.itemView).containsAll(java.util.Arrays.asList("尺码不合适", "已申请", "36.00")));
        first.itemView.performClick();
        // Tapping the request opens its in-progress detail, which loads the reason and the amount.
        Activity serviceDetail = follow(orders, OrderServiceDoingDetailActivity.class);
        waitUntil(() -> text(serviceDetail, R.id.tv_return_reason).equals("尺码不合适"));
        assertEquals("￥36.00", text(serviceDetail, R.id.tv_return_money));
    }
}
