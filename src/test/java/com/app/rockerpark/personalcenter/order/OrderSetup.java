package com.app.rockerpark.personalcenter.order;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderListInfoEntity;
import com.app.rockerpark.personalcenter.MyOrderActivity;
import com.github.library.BaseRecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders for the order tests, made the way the app's other jobs and the venue make them (the till,
 * a booking, a recharge), straight against the stub server; and the order tabs as a user sees them.
 */
abstract class OrderSetup extends AppTestCase {

    static final int ALL = 0, PENDING = 1, PAID = 2, CANCELLED = 3, SERVICE = 4;

    /** Rings the goods up at venue 1's till and claims the order by its pay code; returns the trade id. */
    static String goodsOrder(String token, String items) {
        JSONObject till = ok(call(null, "/till/goodsOrder", "venuesId", "1", "items", items)).optJSONObject("data");
        ok(call(token, "/u/payQrCode", "qrCode", till.optString("payCode").split("_")[1]));
        return till.optString("tradeId");
    }

    /** Books 2 hours of a badminton court at venue 6 on the first free day from 3 days on. */
    static String booking(String token) {
        long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int d = 3; d < 30; d++) {
            long start = day + d * 86400000L + 19 * 3600000L;
            JSONObject reply = call(token, "/u/order/createBlcok", "venuesId", "6",
                    "orderJson", "[{\"groundId\":6020,\"startTime\":" + start + ",\"endTime\":" + (start + 7200000L) + "}]");
            if ("OK".equals(reply.optString("code"))) return reply.optString("data");
        }
        throw new AssertionError("no free court");
    }

    /** One tab's list; waits until its first reply has filled it. */
    static RecyclerView tab(MyOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        idle(50);
        return list;
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getData();
    }

    /** The trade ids a tab lists, in order. */
    static List<String> tradeIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows(list)) {
            OrderListInfoEntity.DataBean o = (OrderListInfoEntity.DataBean) row;
            switch (o.getOrderType()) {
                case 1: ids.add(o.getOrderModelList().getTradeId()); break;
                case 2: ids.add(o.getAppBlockOrderModelList().get(0).getTradeId()); break;
                case 3: ids.add(o.getAppTicketOrderModelList().get(0).getTradeId()); break;
                case 5: ids.add(o.getAppPackageOrderModelList().get(0).getTradeId()); break;
                case 6: ids.add(o.getAppTimeOrderModelList().get(0).getTradeId()); break;
                default: ids.add(null);
            }
        }
        return ids;
    }

    /** Scrolls the row of the order into view and returns it. */
    static View row(RecyclerView list, String tradeId) {
        int position = tradeIds(list).indexOf(tradeId);
        if (position < 0) throw new AssertionError(tradeId + " not in " + tradeIds(list));
        list.scrollToPosition(position);
        View[] view = new View[1];
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (view[0] = holder == null ? null : holder.itemView) != null;
        });
        return view[0];
    }

    /** Pulls the list down, as a user does to refresh it. */
    static void pull(RecyclerView list) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        waitUntil(() -> !swipe.isRefreshing());
        idle(50);
    }

    /** The status of a stored order. */
    static int status(String mobile, String tradeId) {
        try {
            return storedOrder(mobile, tradeId).getInt("status");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
