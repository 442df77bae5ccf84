/*
 * Checks the order list screen against orders made straight on the stub server. It covers which
 * tab lists each order and in what order, cancelling from a pending row through its confirmation
 * dialog, and the server refusing a stale cancel. It also covers paging 20 rows at a time, with
 * load-more and pull-to-refresh. Tabs are reached by the OrderSetup index constants and rows by
 * trade id.
 */
package com.app.rockerpark.personalcenter.order;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.app.rockerpark.R;
import com.app.rockerpark.personalcenter.MyOrderActivity;
import com.app.rockerpark.personalcenter.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders: the five tabs, cancelling a pending order, paging. */
public class OrderListTest extends OrderSetup {

    /**
     * The paid order was made first and the pending one last, so the All tab lists newest first:
     * pending, cancelled, paid. Each state tab holds only its own order, and the empty after-sales
     * tab shows its empty-list text.
     */
    @Test
    public void myOrdersListEachStateInItsTab() {
        String mobile = "13900007001";
        String token = loginAs(mobile);
        recharge(token, 1);
        String paid = goodsOrder(token, "矿泉水:3:2");
        ok(call(token, "/u/order/payOrder", "tradeId", paid, "payType", "1"));
        String cancelled = goodsOrder(token, "护腕:25:1");
        ok(call(token, "/u/order/cancel", "tradeId", cancelled));
        String pending = goodsOrder(token, "运动毛巾:30:1");

        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        click(center, R.id.linear_my_order);
        MyOrderActivity orders = (MyOrderActivity) follow(center, MyOrderActivity.class);

        assertTrue(visibleTexts(orders.getWindow().getDecorView()).containsAll(Arrays.asList("全部", "待付款", "已付款", "已取消", "售后")));
        RecyclerView all = tab(orders, ALL);
        assertEquals(Arrays.asList(pending, cancelled, paid), tradeIds(all));
        // 共1件商品 with 30.00 matches the single towel at 30; the pending row offers both cancel and
        // pay.
        assertTrue(visibleTexts(row(all, pending)).containsAll(Arrays.asList("共1件商品", "30.00", "运动毛巾", "取消订单", "立即支付")));
        assertTrue(visibleTexts(row(all, paid)).containsAll(Arrays.asList("已支付", "矿泉水", "x 2")));
        assertEquals(Collections.singletonList(pending), tradeIds(tab(orders, PENDING)));
        assertEquals(Collections.singletonList(paid), tradeIds(tab(orders, PAID)));
        assertEquals(Collections.singletonList(cancelled), tradeIds(tab(orders, CANCELLED)));
        assertTrue(visibleTexts(tab(orders, SERVICE)).contains("暂时没有订单"));
    }

    /**
     * First backs out of the dialog and checks the order is still at status 1. Then it confirms
     * and checks that the order leaves the pending tab and, after a pull, shows in the cancelled
     * tab.
     */
    @Test
    public void cancellingAPendingOrderMovesItToTheCancelledTab() {
        String mobile = "13900007002";
        String token = loginAs(mobile);
        String order = goodsOrder(token, "能量棒:8:3");
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView pending = tab(orders, PENDING);
        RecyclerView cancelled = tab(orders, CANCELLED);
        assertTrue(tradeIds(cancelled).isEmpty());

        row(pending, order).findViewById(R.id.tv_cancel_order_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消订单吗？", text(dialog, R.id.tv_dialog_title));
        // As the trailing note says, tv_dialog_confirm backs out here; the idle gives any request
        // time to run before the status is checked.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick(); // 再想想
        idle(300);
        assertEquals(1, status(mobile, order));

        row(pending, order).findViewById(R.id.tv_cancel_order_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick(); // 确定取消
        waitUntil(() -> tradeIds(pending).isEmpty());
        assertEquals("订单已取消", lastToast());
        assertEquals(-1, status(mobile, order));
        assertTrue(visibleTexts(pending).contains("暂时没有订单"));

        // The cancelled tab was loaded before the cancel, so it needs a pull to show the order.
        pull(cancelled);
        assertEquals(Collections.singletonList(order), tradeIds(cancelled));
        assertTrue(visibleTexts(row(cancelled, order)).contains("已取消"));
    }

    /**
     * The order is paid on the server after the pending tab loaded, so the stale row still offers
     * cancel. The server must refuse, which leaves the order paid and the row in place.
     */
    @Test
    public void cancellingAnOrderNoLongerPendingIsRefused() {
        String mobile = "13900007003";
        String token = loginAs(mobile);
        recharge(token, 1);
        String order = goodsOrder(token, "能量棒:8:1");
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView pending = tab(orders, PENDING);
        ok(call(token, "/u/order/payOrder", "tradeId", order, "payType", "1")); // paid meanwhile, at the counter

        row(pending, order).findViewById(R.id.tv_cancel_order_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        waitToast("只有待支付的订单可以取消");
        assertEquals(2, status(mobile, order));
        assertEquals(Collections.singletonList(order), tradeIds(pending));
    }

    /**
     * 23 orders against a page of 20: the first reply shows 20 rows and scrolling to the end loads
     * the other 3. The distinct count proves no row was loaded twice.
     */
    @Test
    public void pagingAppendsTheNextPage() {
        String token = loginAs("13900007004");
        for (int i = 1; i <= 23; i++) goodsOrder(token, "矿泉水:3:" + i);
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView all = tab(orders, ALL);
        assertEquals(20, rows(all).size());

        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(all).size() == 23);
        assertEquals(23, tradeIds(all).stream().distinct().count());
        // A second scroll to the end finds no further page, so the count stays 23 and the footer
        // shows the no-more text.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        idle(300);
        assertEquals(23, rows(all).size());
        assertTrue(visibleTexts(all).contains("没有更多了"));
    }

    /**
     * Each of the 21 orders is paid and sent for refund, so it shows in both the All and the
     * after-sales tabs, one row more than a page.
     */
    @Test
    public void aLoadMoreThatFailsEndsItsFooterAndAPullPagesAgain() throws Exception {
        String token = loginAs("13900007005");
        recharge(token, 1);
        for (int i = 1; i <= 21; i++) {
            String order = goodsOrder(token, "矿泉水:3:1");
            ok(call(token, "/u/order/payOrder", "tradeId", order, "payType", "1"));
            ok(call(token, "/u/order/applicationRefund", "tradeId", order, "reason", "买多了"));
        }
        MyOrderActivity orders = launch(MyOrderActivity.class);
        for (int index : new int[]{ALL, SERVICE}) {
            RecyclerView list = tab(orders, index);
            assertEquals(20, rows(list).size());
            offline(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                // A failed load-more must drop its footer row, bringing the adapter count back to
                // the 20 data rows, and must leave no loading text behind.
                waitUntil(() -> list.getAdapter().getItemCount() == 20);
            });
            assertTrue(visibleTexts(list).stream().noneMatch(t -> t.startsWith("加载中")));
            // The pull reloads page one, after which scrolling to the end loads the 21st row.
            pull(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil(() -> rows(list).size() == 21);
        }
    }
}
