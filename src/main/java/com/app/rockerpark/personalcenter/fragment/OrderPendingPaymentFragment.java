/*
 * Shows a paged list of the user's orders, requested with orderStatus 1, and lets the user pay
 * for, cancel or open each one. Every request goes through the single infoUtils callback object,
 * and a tag tells the response kinds apart: 0 loads the first page, 1 appends the next page and 2
 * reports a cancel. The first successful page builds getRecyclerAdapter, whose convert method
 * draws a different row section for each order type and whose item click opens a detail screen
 * chosen by type and status. Later pages only replace or append data. A pull to refresh, a
 * successful cancel and an EventBus order notice each reset pagerItem to 1 and reload, and the
 * EventBus subscription lasts from initView until onDestroy.
 */
package com.app.rockerpark.personalcenter.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderCancelEntity;
import com.app.rockerpark.model.OrderListInfoEntity;
import com.app.rockerpark.model.TicketOrderModeInfoEntity;
import com.app.rockerpark.notice.OrderNoticeSendEvent;
import com.app.rockerpark.personalcenter.order.OrderCommodityPaymentActivity;
import com.app.rockerpark.personalcenter.order.OrderEnterCancelDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderEnterDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderGoodsCancelDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderGoodsDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderPackageDetailInfoActivity;
import com.app.rockerpark.personalcenter.order.OrderPrivateCancelDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderPrivateDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderTimeDetailActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.venueinfo.OrderPaymentActivity;
import com.app.rockerpark.venueinfo.OrderPaymentTicketActivity;
import com.app.rockerpark.venueinfo.PackagePayActivity;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseHomeNoBarFragment;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment built on BaseHomeNoBarFragment, which supplies getLayoutId and initView; the view
 * fields are bound before initView runs, because initView uses them straight away.
 */
public class OrderPendingPaymentFragment extends BaseHomeNoBarFragment {
    private List<String> mList = new ArrayList<>();
    private List<String> mListGoods = new ArrayList<>();
    /**
     * Holds the parsed response of the latest first-page load. Load-more responses are parsed into
     * a local variable, so this field never holds pages after the first.
     */
    OrderListInfoEntity listInfoEntity;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerAdapterGoods;
    /**
     * Page index sent as pageIndex. It is set to 1 on the first load, on refresh, after a
     * successful cancel and on a notice. Load-more increments it before the request, and a refused
     * or failed load-more decrements it, so the next attempt asks for the same page.
     */
    private int pagerItem = 1;
    /**
     * Shared by every navigation path. Each click or pay action builds a new Bundle here before
     * putting the trade id in it.
     */
    Bundle bundle;
    /**
     * Used only by cancelGoods for its request body; OrderList builds its own local map of the
     * same name.
     */
    Map<String, String> stringMap;
    /**
     * Reused by every navigation and payment launch; it only holds the intent about to be started.
     */
    Intent intent;
    @Override
    protected int getLayoutId() {
        // This layout must provide the recycler_view and swipeRefresh views bound above.
        return R.layout.fragment_order_all;
    }

    /**
     * The arguments bundle stays empty; nothing in this fragment reads arguments.
     */
    public static OrderPendingPaymentFragment newInstance() {
        Bundle args = new Bundle();
        OrderPendingPaymentFragment fragment = new OrderPendingPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recycler_view.setNestedScrollingEnabled(false); //禁止滑动
        // Registration makes onMessageEvent receive OrderNoticeSendEvent posts; it pairs with the
        // unregister in onDestroy. EventBus rejects a second register of the same object, so this
        // must run only once between unregisters.
        EventBus.getDefault().register(this);
        pagerItem = 1;
        // Tag 0 is the first-page request; its response creates the adapter on the first success.
        OrderList(0);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses tag 0, so once the adapter exists the new page replaces its data
                // through setData instead of rebuilding the adapter.
                pagerItem = 1;
                OrderList(0);
            }
        });
    }
    /**
     * One callback object serves every request in this fragment. The int passed to getJson or
     * postJson comes back as okitem or erritem and selects the branch below.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // Runs for every tag, so a cancel or load-more response also clears a pending
            // pull-to-refresh spinner.
            swipeRefresh.setRefreshing(false);
            if (okitem == 0) {
                // The reply to a tag-0 request is always page 1, so the index is pinned here
                // again, even if it was changed meanwhile.
                pagerItem = 1;
                listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                // When the code check fails, nothing else happens: no toast is shown, and the list
                // and adapter stay as they were.
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    if (getRecyclerAdapter == null) {//不存在时创建adapter，否则更新数据
                        // Each row inflates item_order_all, which holds several sections. convert
                        // shows the one that matches the order type and hides the rest, because
                        // recycled rows may still show a section from an earlier bind.
                        getRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), listInfoEntity.getData(), R.layout.item_order_all) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                // Order types handled here are 1 goods, 2 private booking, 3
                                // ticket, 5 package and 6 time-based. Type 4 hides all five
                                // sections, so such a row shows none of them.
                                OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) item;
                                // Goods orders draw into the ll_has_canceled section, whatever
                                // their status.
                                if (dataBean.getOrderType() == 1) {
                                    //商品订单
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    // The goods count is the size of the inner goods list, and the
                                    // total is printed with two decimals. For example, three items
                                    // and a total of 59.5 give "共3件商品" and "59.50".
                                    helper.setText(R.id.tv_address_name3,
                                            dataBean.getName())
                                            .setText(R.id.tv_goods_count3, "共" +
                                                    dataBean.getOrderModelList().getOrderModelList().size() + "件商品")
                                            .setText(R.id.tv_pay_money3, String.format("%.2f", dataBean.getOrderModelList().getTotalAmount()));
                                    // Sets the status label text and colour for this row from the
                                    // order status.
                                    setOrderPay((TextView) helper.getView(R.id.tv_order_status3), dataBean.getStatus());
                                    // A nested adapter for the goods inside this order, created
                                    // again on every bind. The shared field is overwritten each
                                    // time, but each row's inner RecyclerView keeps the instance
                                    // handed to it.
                                    orderItemadapter = new BaseRecyclerAdapter(getActivity(),
                                            dataBean.getOrderModelList().getOrderModelList(), R.layout.item_order_goods) {
                                        @Override
                                        protected void convert(BaseViewHolder helperitem, Object item) {
                                            OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean modelListBean = (OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean) item;
                                            ConstantStringUtils.
                                                    setImage(getActivity(), modelListBean.getThumb(), (ImageView) helperitem.getView(R.id.img_order));
                                            // Both price views show the same getPrice value; the
                                            // second one is struck through by the paint flags set
                                            // next.
                                            helperitem.setText(R.id.txt_name, modelListBean.getName())
                                                    .setText(R.id.txt_total, String.format("%.2f", modelListBean.getPrice()))
                                                    .setText(R.id.txt_originalprice, String.format("%.2f", modelListBean.getPrice()))
                                                    .setText(R.id.txt_number, "x " + modelListBean.getNum());
                                            ((TextView) helperitem.getView(R.id.txt_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            // A tap on a goods line opens the parent order. The
                                            // row is looked up at click time through
                                            // getAdapterPosition, so it follows the row if the
                                            // list has shifted since binding.
                                            helperitem.getView(R.id.layout_order_mian).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bundle = new Bundle();
                                                    OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) getRecyclerAdapter.
                                                            getData().get(helper.getAdapterPosition());
                                                    bundle.putString("tradeId",
                                                            "" + dataBean.getOrderModelList().getTradeId());
                                                    // Uses the same routing as the row click: status -1
                                                    // or -2 opens the cancelled-order screen, status 1
                                                    // opens nothing, and any other status opens the
                                                    // normal goods detail.
                                                    if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {//已取消
                                                        intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                    } else {
                                                        if (dataBean.getStatus() != 1) {//非待支付
                                                            intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                            intent.putExtras(bundle);
                                                            getActivity().startActivity(intent);
                                                        }
                                                    }

                                                }
                                            });
                                        }
                                    };
                                    RecylerAdapterUtil.
                                            SetAdapter(getActivity(), (RecyclerView) helper.getView(R.id.recycler_view_goods), orderItemadapter);
                                    // The cancel and pay bar appears only for status 1, although
                                    // its buttons are wired below for every status.
                                    if (dataBean.getStatus() == 1) {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.GONE);
                                    }
                                    // Captured as final so that the click listeners below keep the
                                    // trade id of this bind, not of a later one.
                                    final OrderListInfoEntity.DataBean.AppOrderModelBean appOrderModelBean = dataBean.getOrderModelList();
                                    helper.getView(R.id.tv_cancel_order_order).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only opens a confirmation dialog; the cancel request
                                            // is sent when the user confirms.
                                            cancelGoods(appOrderModelBean.getTradeId(), 1);
                                        }
                                    });
                                    helper.getView(R.id.tv_pay_order_now).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Payment type 1 launches the goods payment screen
                                            // with this trade id.
                                            payGoods("" + appOrderModelBean.getTradeId(), 1);
                                        }
                                    });

                                } else if (dataBean.getOrderType() == 2) {
                                    //私教私团课
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    String strTime = "", strName = "";
                                    // Only the first block order is shown. With none, the texts
                                    // and buttons of this section are left as they were.
                                    if (dataBean.getAppBlockOrderModelList().size() > 0) {
                                        OrderListInfoEntity.DataBean.AppBlockOrderModelListBean modelListBean = dataBean.getAppBlockOrderModelList().get(0);
                                        // Each map key becomes tv_start_time, so with several keys
                                        // the last key iterated wins, while the time lines of
                                        // every key accumulate. For example, key A with two slots
                                        // and key B with one give strName "B" and three lines in
                                        // strTime.
                                        for (Map.Entry<String, List<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo>> entry :
                                                modelListBean.getBlockList().entrySet()) {
                                            strName = entry.getKey();
                                            for (OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo subject : entry.getValue()) {
                                                // Each slot adds one line: ground number, a tab, the
                                                // time, a cancelled marker when getflag is true,
                                                // then a newline.
                                                strTime += subject.getGroundNo() + "\t" + subject.getTime() +
                                                        (subject.getflag() ? "(已取消)" : "") + "\n";
                                            }
                                        }
                                        // The shown unit price is the trade amount divided by the
                                        // number of blockList keys, so 300 over two keys shows
                                        // 150. The real and original prices get the same value,
                                        // and txt_Total shows the full amount.
                                        helper.setText(R.id.tv_address_name,
                                                dataBean.getName())
                                                .setText(R.id.tv_start_time, strName)
                                                .setText(R.id.tv_use_site, strTime)
                                                .setText(R.id.tv_real_price, "￥" + modelListBean.getTradeAmount() / modelListBean.getBlockList().size())
                                                .setText(R.id.tv_original_price, "￥" + modelListBean.getTradeAmount() / modelListBean.getBlockList().size())//原价
                                                .setText(R.id.txt_Total, modelListBean.getTradeAmount() + "");
                                        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        // For unpaid orders the pay bar is shown and its buttons
                                        // are wired with payment type 2. For other statuses the
                                        // divider and bar are hidden, and only that branch fills
                                        // the status label.
                                        if (dataBean.getStatus() == 1) {//未支付
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    cancelGoods("" + modelListBean.getTradeId(), 2);
                                                }
                                            });

                                            helper.getView(R.id.tv_pay_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    payGoods("" + modelListBean.getTradeId(), 2);
                                                }
                                            });
                                        } else {
                                            // Hides the divider above the payment bar, so the row
                                            // ends after the price lines.
                                            helper.getView(R.id.txt_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.GONE);
                                            setOrderPay((TextView) helper.getView(R.id.tv_order_status), dataBean.getStatus());
                                        }
                                    }

                                } else if (dataBean.getOrderType() == 3) {
                                    //门票
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    if (dataBean.getAppTicketOrderModelList().size() != 0) {
                                        // Only the first ticket entry supplies the title, dates
                                        // and trade id; the list size is used as the ticket count.
                                        final OrderListInfoEntity.DataBean.AppTicketOrderModelListBean ticketOrderBean = dataBean.getAppTicketOrderModelList().get(0);
                                        helper.setText(R.id.tv_address_name2, dataBean.getName());
                                        setOrderPay((TextView) helper.getView(R.id.tv_order_status2), dataBean.getStatus());
                                        if (dataBean.getAppTicketOrderModelList().size() > 0) {
                                            // The unit price is the ticket price divided by the
                                            // ticket count. For example, a price of 90 with three
                                            // tickets shows "￥30.00" and "x3", while tv_pay_money
                                            // shows the raw 90.
                                            helper.setText(R.id.tv_enter_status, ticketOrderBean.getTitle())
                                                    .setText(R.id.tv_real_price2, "￥" + String.format("%.2f", ticketOrderBean.getPrice() / dataBean.getAppTicketOrderModelList().size()))
                                                    .setText(R.id.tv_should_use_time,
                                                            DateDecimalUtils.getTimeYearFor(ticketOrderBean.getEffectTime()) + "—" + DateDecimalUtils.getTimeYearFor(ticketOrderBean.getOverdueTime()))
                                                    .setText(R.id.tv_goods_count, "x" + dataBean.getAppTicketOrderModelList().size())
                                                    .setText(R.id.tv_pay_money, ticketOrderBean.getPrice() + "")
                                                    .setText(R.id.tv_goods_count2, "共" + dataBean.getAppTicketOrderModelList().size() + "件商品");
                                        }

                                        // Unlike the other types, both the divider and the pay bar
                                        // are toggled here, and the buttons are wired only for
                                        // status 1.
                                        if (dataBean.getStatus() == 1) {//未支付
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_Ticket_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Opens the confirmation dialog with this ticket
                                                    // order's trade id.
                                                    cancelGoods("" + ticketOrderBean.getTradeId(), 3);
                                                }
                                            });

                                            helper.getView(R.id.tv_pay_Ticket_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Payment type 3 launches the ticket payment screen.
                                                    payGoods("" + ticketOrderBean.getTradeId(), 3);
                                                }
                                            });
                                        } else {
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.GONE);
                                        }
                                    }

                                } else if (dataBean.getOrderType() == 4) {
                                    // Type 4 rows hide every section and set no text, so they
                                    // render without content.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                } else if (dataBean.getOrderType() == 5) {
                                    //套餐
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    setOrderPay((TextView) helper.getView(R.id.txt_payType), dataBean.getStatus());
                                    // The package pay bar and its divider show only for unpaid
                                    // packages.
                                    if (dataBean.getStatus() == 1) {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.GONE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.GONE);
                                    }
                                    // Only the first package entry is shown; with none, the texts
                                    // and buttons keep the values of an earlier bind.
                                    if (dataBean.getAppPackageOrderModelList().size() != 0) {
                                        final OrderListInfoEntity.DataBean.AppPackageOrderModelListBean packageorderBean = dataBean.getAppPackageOrderModelList().get(0);
                                        // txt_prece, txt_prece_info and txt_package_price all show
                                        // the same price; only txt_prece_info is struck through.
                                        helper.setText(R.id.txt_name, dataBean.getName())
                                                .setText(R.id.txt_contentname, packageorderBean.getName())
                                                .setText(R.id.txt_prece, "￥" + String.format("%.2f", packageorderBean.getPrice()))
                                                .setText(R.id.txt_prece_info, String.format("%.2f", packageorderBean.getPrice()))
                                                .setText(R.id.txt_time, DateDecimalUtils.getTimeYearFor(packageorderBean.getEffectTime())
                                                        + "-" + DateDecimalUtils.getTimeYearFor(packageorderBean.getOverdueTime()))
                                                .setText(R.id.txt_frequency, packageorderBean.getValidTime() == 0 ? "无限次" : (packageorderBean.getValidTime() + "次"))
                                                .setText(R.id.txt_package_price, String.format("%.2f", packageorderBean.getPrice()));
                                        helper.getView(R.id.tv_cancel_package_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                cancelGoods("" + packageorderBean.getTradeId(), 5);
                                            }
                                        });
                                        helper.getView(R.id.tv_pay_package_now).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payGoods("" + packageorderBean.getTradeId(), 5);
                                            }
                                        });
                                        ((TextView) helper.getView(R.id.txt_prece_info)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        String strSportType = "";
                                        // Maps sport codes 1 to 5 to their names; any other code
                                        // leaves the label empty.
                                        switch (packageorderBean.getSportType()) {
                                            case 1://篮球
                                                strSportType = "篮球";
                                                break;
                                            case 2://羽毛球
                                                strSportType = "羽毛球";
                                                break;
                                            case 3://足球
                                                strSportType = "足球";
                                                break;
                                            case 4://网球
                                                strSportType = "网球";
                                                break;
                                            case 5://排球
                                                strSportType = "排球";
                                                break;
                                        }
                                        helper.setText(R.id.txt_sprtType, strSportType);
                                        // Type 1 hides the private-use block and type 2 shows it;
                                        // any other type leaves its visibility unchanged.
                                        if (packageorderBean.getPackageType() == 1) {//公用
                                            helper.getView(R.id.layout_private_use).setVisibility(View.GONE);
                                        } else if (packageorderBean.getPackageType() == 2) {//私用
                                            helper.getView(R.id.layout_private_use).setVisibility(View.VISIBLE);
                                            // The ground data text is wrapped as the value of a
                                            // groundData key so Gson can map it into the entity's
                                            // list. For example, "[...]" becomes "{
                                            // groundData:[...]}", which Gson's lenient parsing
                                            // accepts despite the unquoted key.
                                            if (packageorderBean.getGroundData().length() > 3) {//判断是否是空JSON
                                                String strInfo = "{ groundData:" + packageorderBean.getGroundData() + "}";
                                                String strContent = "";
                                                TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(strInfo, TicketOrderModeInfoEntity.class);
                                                // Each ground entry adds one line: name, tab,
                                                // weekday, tab, effect and overdue time, newline.
                                                // Weeks 1 to 7 map to Monday to Sunday, and any
                                                // other value adds no weekday.
                                                for (int i = 0; i < modeInfoEntity.getGroundData().size(); i++) {
                                                    strContent += modeInfoEntity.getGroundData().get(i).getName() + "\t";
                                                    switch (modeInfoEntity.getGroundData().get(i).getWeek()) {
                                                        case 1:
                                                            strContent += "周一";
                                                            break;
                                                        case 2:
                                                            strContent += "周二";
                                                            break;
                                                        case 3:
                                                            strContent += "周三";
                                                            break;
                                                        case 4:
                                                            strContent += "周四";
                                                            break;
                                                        case 5:
                                                            strContent += "周五";
                                                            break;
                                                        case 6:
                                                            strContent += "周六";
                                                            break;
                                                        case 7:
                                                            strContent += "周日";
                                                            break;
                                                    }
                                                    strContent += "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime() + "-" +
                                                            modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";
                                                }
                                                // The schedule text is set only when ground data was
                                                // present; otherwise txt_timeinfo keeps its earlier
                                                // text.
                                                helper.setText(R.id.txt_timeinfo, strContent);
                                            }


                                        }

                                    }
                                } else if (6 == dataBean.getOrderType()) {
                                    //包时
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.VISIBLE);
                                    OrderListInfoEntity.DataBean.AppTimeOrderModelListBean timeOrderModelListBean;

                                    if (dataBean.getAppTimeOrderModelList().size() != 0) {
                                        // Only the first time-order entry is shown.
                                        timeOrderModelListBean = dataBean.getAppTimeOrderModelList().get(0);
                                        setOrderPay((TextView) helper.getView(R.id.txt_time_payType), dataBean.getStatus());
                                        // The shown price is the trade amount minus the discount,
                                        // so 120 with a discount of 20 shows "￥100.00". The
                                        // struck-through original shows 120, and the subtotal
                                        // shows payAmount.
                                        helper.setText(R.id.txt_time_name, dataBean.getName())
                                                .setText(R.id.txt_time_start_time, "到场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getStartTime()))
                                                .setText(R.id.txt_time_end_time, "离场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getEndTime()))
                                                .setText(R.id.txt_time_price, "￥" + String.format("%.2f", (timeOrderModelListBean.getTradeAmount() - timeOrderModelListBean.getDiscountAmount())))
                                                .setText(R.id.txt_time_Originalprice, String.format("%.2f", timeOrderModelListBean.getTradeAmount()))
                                                .setText(R.id.txt_Totalprice, String.format("%.2f", timeOrderModelListBean.getPayAmount()));// 小计

                                        //getIsViolations()非0为违约状态
                                        helper.setVisible(R.id.tv_isViolations, timeOrderModelListBean.getIsViolations() == 0 ? false : true);
                                        ((TextView) helper.getView(R.id.txt_time_Originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//原价

                                    }
                                }
                            }
                        };
                        // The page index is incremented before the request, so the tag-1 response
                        // handler and error handler must decrement it when that page fails.
                        getRecyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pagerItem++;
                                OrderList(1);
                            }
                        });

                        // Routes a row tap by order type. Status 1 usually opens nothing, because
                        // unpaid orders are handled through their pay and cancel buttons.
                        getRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(position);
                                bundle = new Bundle();
                                // Type 4 and unknown types have no case here, so tapping such a
                                // row does nothing.
                                switch (dataBean.getOrderType()) {
                                    case 1://商品订单详情
                                        bundle.putString("tradeId",
                                                "" + dataBean.getOrderModelList().getTradeId());
                                        if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {//已取消
                                            intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        } else {
                                            if (dataBean.getStatus() != 1) {//非待支付
                                                intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        break;
                                    case 2://预约详情

                                        // Private bookings open a detail screen only if a block
                                        // order exists, using the first one's trade id.
                                        if (dataBean.getAppBlockOrderModelList().size() != 0) {
                                            bundle.putString("tradeId",
                                                    "" + dataBean.getAppBlockOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {//已取消
                                                intent = new Intent(getActivity(), OrderPrivateCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            } else {
                                                if (1 != dataBean.getStatus()) {
                                                    intent = new Intent(getActivity(), OrderPrivateDetailActivity.class);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivity(intent);
                                                }
                                            }
                                        }

                                        break;
                                    case 3://门票
                                        if (dataBean.getAppTicketOrderModelList().size() != 0) {
                                            bundle.putString("tradeId",
                                                    "" + dataBean.getAppTicketOrderModelList().get(0).getTradeId());
                                            // Only status -1 counts as cancelled for tickets; a -2
                                            // ticket falls through to the normal entry detail.
                                            if (dataBean.getStatus() == -1) {//已取消
                                                intent = new Intent(getActivity(), OrderEnterCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            } else {
                                                if (1 != dataBean.getStatus()) {
                                                    intent = new Intent(getActivity(), OrderEnterDetailActivity.class);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivity(intent);
                                                }
                                            }

                                        }
                                        break;
                                    case 5://套餐
                                        if (dataBean.getAppPackageOrderModelList().size() != 0) {
                                            // Unpaid packages open nothing; every other status,
                                            // cancelled ones included, opens the same package
                                            // detail screen.
                                            if (1 != dataBean.getStatus()) {
                                                bundle = new Bundle();
                                                bundle.putString("tradeId",
                                                        "" + dataBean.getAppPackageOrderModelList().get(0).getTradeId());
                                                intent = new Intent(getActivity(), OrderPackageDetailInfoActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }

                                        }
                                        break;
                                    case 6://包时

                                        // Time-based orders open their detail screen for every
                                        // status, including status 1.
                                        if (dataBean.getAppTimeOrderModelList().size() != 0) {
                                            bundle = new Bundle();
                                            bundle.putString("tradeId",
                                                    "" + dataBean.getAppTimeOrderModelList().get(0).getTradeId());
                                            intent = new Intent(getActivity(), OrderTimeDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                }
                            }
                        });
                        // The adapter is attached to the list only here, on the first successful
                        // build; later pages reuse it.
                        RecylerAdapterUtil.listuitl(getActivity(), recycler_view, getRecyclerAdapter, 0);
                    } else {
                        // A later tag-0 response replaces the whole list, dropping any pages that
                        // were appended.
                        getRecyclerAdapter.setData(listInfoEntity.getData());
                    }
                    // Pages are taken to hold 20 orders. A page of any other size shows the
                    // no-more footer, so 20 orders allow another load and 13 end the list.
                    if (listInfoEntity.getData().size() != 20) {
                        getRecyclerAdapter.addNoMoreView();
                    }
                    // Shows the "no orders" message when the page is empty.
                    RecylerAdapterUtil.setEmptyView(getActivity(), getRecyclerAdapter, listInfoEntity.getData().size(), "暂时没有订单");
                }

            } else if (1 == okitem) {

                // Relies on getRecyclerAdapter built by an earlier tag-0 success; the load-more
                // listener exists only on that adapter, so a tag-1 request cannot start before it.
                OrderListInfoEntity listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    // Appends the page and keeps load-more enabled; the same 20-item rule then
                    // decides whether the footer ends the list.
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(listInfoEntity.getData(), true);
                    if (listInfoEntity.getData().size() != 20) {
                        getRecyclerAdapter.addNoMoreView();
                    }
                } else {
                    // A refused page is given back and the footer ends.
                    pagerItem--;
                    // Passing false stops the adapter from asking for further pages.
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
                }
            } else if (2 == okitem) {
                // Tag 2 is the cancel reply. On success the message is shown and page 1 is
                // reloaded, so the cancelled order updates or leaves the list. On failure only the
                // server message is shown.
                OrderCancelEntity cancelEntity = gson.fromJson(response, OrderCancelEntity.class);
                if (ConstantStringUtils.OrHttpOk(cancelEntity.getCode())) {
                    toastView.showToast(cancelEntity.getMessage(), true);
                    pagerItem = 1;
                    OrderList(0);
                } else {//取消失败
                    toastView.showToast(cancelEntity.getMessage(), false);
                }
            }

        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Errors stop the spinner and leave the list as it was. A failed load-more gives its
            // page back and ends the footer, so a pull loads from page 1 again.
            swipeRefresh.setRefreshing(false);
            // Only load-more failures need undoing; a failed first-page or cancel request changes
            // no other state and shows no message.
            if (erritem == 1) {
                pagerItem--;
                getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    //条目支付
    private void payGoods(String orderid, int payItem) {
        // Payment screens receive the order id under the key "id", while the detail screens read
        // "tradeId".
        bundle = new Bundle();
        bundle.putString("id", orderid);
        // Only payment types 1, 2, 3 and 5 launch a screen; any other type starts nothing.
        switch (payItem) {
            case 1://商品支付
                intent = new Intent(getActivity(), OrderCommodityPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case 2://预约支付
                intent = new Intent(getActivity(), OrderPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case 3://入馆
                intent = new Intent(getActivity(), OrderPaymentTicketActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case 5://套餐
                // Package payment is started through the fragment rather than its activity; like
                // the other cases it expects no result back.
                intent = new Intent(getActivity(), PackagePayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    //条目取消订单
    private void cancelGoods(String tradeid, int item) {
        // A new dialog is created on every call and kept in mCustomDialog so that its button
        // callbacks can dismiss it.
        mCustomDialog = new CustomDialog(getActivity());
        mCustomDialog.setTitle("您确定要取消订单吗？");
        // The button registered through setCancelOnclickListener is the one that sends the cancel
        // request; the one registered through setConfirmOnclickListener only closes the dialog.
        mCustomDialog.setCancelOnclickListener("确定取消", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {

                // The body holds client=app and the trade id. Tag 2 routes the reply to the cancel
                // branch of ShowResponse.
                stringMap = new HashMap<>();
                stringMap.put("client", "app");
                stringMap.put("tradeId", tradeid);
                infoUtils.postJson(getActivity(), "https://api.orders.example/V2/u/order/cancel", stringMap, 2);
                // The dialog closes as soon as the request is posted, before any reply; the
                // outcome shows up later as a toast.
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.setConfirmOnclickListener("再想想", new CustomDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();

    }

    //收到订单通知后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderNoticeSendEvent noticeEvent) {
        // Only notices with isShow set trigger a reload. Main-thread delivery lets this touch the
        // views directly.
        if (noticeEvent.isIsShow()) {
            pagerItem = 1;
            OrderList(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription made in initView, so notices stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps an order status to a label and colour. Status -2 sets only the text, so it keeps
     * whatever colour the reused view already had, and any status outside -2 to 7 changes nothing.
     */
    private void setOrderPay(TextView txtorderPay, int status) {
        //-2交易关闭 1待支付   -1已取消   2已支付   3已发货    4已签收   5交易成功   6待退款(售后)     7已退款
        switch (status) {
            case -2:
                txtorderPay.setText("交易关闭");
                break;
            case -1:
                txtorderPay.setText("已取消");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_grey_a));
                break;
            case 1:
                txtorderPay.setText("待支付");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_orange_2));
                break;
            case 2:
                txtorderPay.setText("已支付");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_orange_2));
                break;
            case 3:
                txtorderPay.setText("已发货");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_orange_2));
                break;
            case 4:
                txtorderPay.setText("已签收");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_grey_a));
                break;
            case 5:
                txtorderPay.setText("交易成功");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_orange_2));
                break;
            case 6:
                txtorderPay.setText("待退款(售后)");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_grey_a));
                break;
            case 7:
                txtorderPay.setText("已退款");
                txtorderPay.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.color_grey_a));
                break;
        }

    }

    private void OrderList(int okhttpItem) {
        // The request sends the current pagerItem, a fixed storeId of "3" and orderStatus "1", the
        // value that setOrderPay labels as pending payment. The tag is passed through to the
        // callback unchanged.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("pageIndex", "" + pagerItem);
        stringMap.put("storeId", "3");
        stringMap.put("orderStatus", "1");
        infoUtils.getJson(getActivity(), "https://api.orders.example/V2/u/order/list", stringMap, okhttpItem);
    }

    /**
     * Holds the inner goods adapter from the latest bind only; each bind replaces it.
     */
    BaseRecyclerAdapter orderItemadapter;
    /**
     * Stays null until the first successful tag-0 response. The load-more branch, the load-more
     * error path and the click handlers all use it after that point.
     */
    BaseRecyclerAdapter getRecyclerAdapter;

    /**
     * The confirmation dialog currently open from cancelGoods; it is replaced on each call.
     */
    private CustomDialog mCustomDialog;
}
