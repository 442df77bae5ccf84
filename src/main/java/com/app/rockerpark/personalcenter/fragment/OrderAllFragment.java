/*
 * Shows a paged list of orders of several kinds and lets the user open an order's detail screen,
 * pay a pending order or cancel it. Every list and cancel request goes through the one
 * OkhttpInfoUtils callback object, and the integer tag passed with each call picks the branch that
 * handles its reply: 0 rebuilds or refreshes the list, 1 appends a further page, 2 handles a
 * cancel result and then reloads from page 1. The pagerItem field is the shared page cursor: it is
 * set to 1 before each full reload, raised before a load-more and lowered again when that
 * load-more fails. Each row is bound by its orderType, which shows one section container of the
 * row layout and hides the others. EventBus notices and pull-to-refresh both lead back to the same
 * page-1 request.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class OrderAllFragment extends BaseHomeNoBarFragment {

    /**
     * Host list for all order rows; its adapter is attached once, on the first accepted tag-0
     * response.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Pull-to-refresh container; its spinner is cleared at the start of every response and every
     * error, whatever the request tag.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Page index sent as pageIndex. It starts at 1, is reset to 1 before each tag-0 or post-cancel
     * reload, and moves up or down by one only around load-more requests.
     */
    private int pagerItem = 1;
    /**
     * Outer list adapter, created on the first accepted tag-0 response and then reused, so its
     * listeners and layout are set up once. The load-more and item-click handlers, and the tag-1
     * reply branch, read from it, so they depend on that first response having built it.
     */
    BaseRecyclerAdapter getRecyclerAdapter;
    /**
     * Inner goods adapter; it is reassigned each time a goods row is bound, so it only ever refers
     * to the adapter of the most recently bound goods row.
     */
    BaseRecyclerAdapter orderItemadapter;
    /**
     * Parsed reply of the latest tag-0 request; the load-more branch parses into its own local of
     * the same name instead.
     */
    OrderListInfoEntity listInfoEntity;
    /**
     * Scratch Bundle shared by the navigation paths; each path builds a fresh one before putting
     * the trade id in it.
     */
    Bundle bundle;
    /**
     * Scratch Intent shared by the payment and detail paths; it is reassigned before each
     * startActivity call.
     */
    Intent intent;
    /**
     * Confirmation dialog for a cancel; cancelGoods makes a new one per request and both of its
     * button listeners dismiss it through this field.
     */
    private CustomDialog mCustomDialog;
    /**
     * Parameters of the most recent cancel request; the list request in OrderList builds its own
     * local map.
     */
    Map<String, String> stringMap;

    public OrderAllFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    /**
     * Factory that attaches an empty argument Bundle, so the fragment carries no arguments and
     * reads none.
     */
    public static OrderAllFragment newInstance() {
        Bundle args = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setup after the view is bound: registers for OrderNoticeSendEvent, loads page 1, and wires
     * pull-to-refresh. The registration lasts until onDestroy.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Stops this list from passing nested scroll events to its parent.
        recycler_view.setNestedScrollingEnabled(false);
        EventBus.getDefault().register(this);
        // The page cursor is reset before the request so that page 1 is fetched, and tag 0 makes
        // the reply replace the list instead of appending to it.
        pagerItem = 1;
        OrderList(0);
        // A pull repeats the same page-1 reload; the spinner it starts is stopped by ShowResponse
        // or ShowError.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerItem = 1;
                OrderList(0);
            }
        });

    }

    /**
     * Shows the text and color for an order status.
     *
     * @param txtorderPay
     * @param status
     */
    private void setOrderPay(TextView txtorderPay, int status) {
        // Maps a numeric order status to a Chinese label and a colour resource. Status -2 sets
        // only the text, so the TextView keeps whatever colour it last had; any status not listed,
        // such as 0, leaves both text and colour unchanged, which on a recycled row means the
        // previous order's label stays.
        switch (status) {
            case -2:
                txtorderPay.setText("交易关闭");
                break;
            case -1:
                txtorderPay.setText("已取消");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case 1:
                txtorderPay.setText("待支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case 2:
                txtorderPay.setText("已支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case 3:
                txtorderPay.setText("已发货");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case 4:
                txtorderPay.setText("已签收");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case 5:
                txtorderPay.setText("交易成功");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case 6:
                txtorderPay.setText("待退款(售后)");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case 7:
                txtorderPay.setText("已退款");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
        }
    }

    /**
     * Opens the payment screen for an order, passing its id under the key "id". payItem follows
     * the orderType numbering used by the rows: 1 goods, 2 venue, 3 ticket, 5 package. Any other
     * value, such as 4 or 6, opens nothing. Case 5 starts the activity from the fragment; the
     * others start it from the host activity.
     */
    private void payGoods(String orderid, int payItem) {
        bundle = new Bundle();
        bundle.putString("id", orderid);
        switch (payItem) {
            //支付商品
            case 1:
                intent = new Intent(getActivity(), OrderCommodityPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            //支付场地
            case 2:
                intent = new Intent(getActivity(), OrderPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            //支付票务
            case 3:
                intent = new Intent(getActivity(), OrderPaymentTicketActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            //支付套餐
            case 5:
                intent = new Intent(getActivity(), PackagePayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling. The button labelled "确定取消" is wired to the dialog's
     * cancel listener and sends the cancel request; "再想想" is wired to the confirm listener and
     * only closes the dialog.
     */
    private void cancelGoods(String tradeid, int payItem) {
        mCustomDialog = new CustomDialog(getActivity());
        mCustomDialog.setTitle("您确定要取消订单吗？");
        mCustomDialog.setCancelOnclickListener("确定取消", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                // The request body is built at click time from the trade id captured when the
                // dialog was created.
                stringMap = new HashMap<>();
                stringMap.put("client", "app");
                stringMap.put("tradeId", tradeid);
                // Tag 2 routes the reply to the cancel branch of ShowResponse, which shows the
                // server message and, on success, reloads page 1.
                infoUtils.postJson(getActivity(), "https://api.venue-service.example/V2/u/order/cancel", stringMap, 2);
                // The dialog closes as soon as the request is sent, without waiting for the reply.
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

    /**
     * Delivered on the main thread because the handler starts a request and touches list state.
     * Only notices whose isShow is true trigger a page-1 reload; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderNoticeSendEvent noticeEvent) {
        if (noticeEvent.isIsShow()) {
            pagerItem = 1;
            OrderList(0);
        }
    }


    /**
     * Undoes the EventBus registration made in initView, so notices stop reaching this fragment
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single callback for every request this fragment sends. It is a field initializer, so it
     * exists before initView makes the first OrderList call. The okitem tag it receives is the one
     * passed to getJson or postJson.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // Stops any running pull-to-refresh spinner first, for every tag.
            swipeRefresh.setRefreshing(false);
            if (okitem == 0) {
                // Confirms the cursor is back on page 1 after any full reload.
                pagerItem = 1;
                listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                // When the code is not accepted, nothing is changed: the rows already shown stay
                // as they are.
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    // The first accepted reply builds the adapter, its load-more and click
                    // listeners, and attaches it. Later replies only replace its data.
                    if (getRecyclerAdapter == null) {
                        // Binds one order row from item_order_all. The layout holds a container
                        // for each order kind, and each branch sets the visibility of all five
                        // containers because recycled rows keep whatever a previous order left
                        // visible.
                        getRecyclerAdapter = new BaseRecyclerAdapter<OrderListInfoEntity.DataBean>(getActivity(), listInfoEntity.getData(), R.layout.item_order_all) {
                            @Override
                            protected void convert(BaseViewHolder helper, final OrderListInfoEntity.DataBean item) {
                                //设置商品列表
                                if (item.getOrderType() == 1) {
                                    // Goods order (type 1): shows the ll_has_canceled container
                                    // for every status. The item count is the size of the nested
                                    // goods list, and the total is printed with two decimals, e.g.
                                    // 12.5 becomes "12.50".
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    helper.setText(R.id.tv_address_name3, item.getName())
                                            .setText(R.id.tv_goods_count3, "共" + item.getOrderModelList().getOrderModelList().size() + "件商品")
                                            .setText(R.id.tv_pay_money3, String.format("%.2f", item.getOrderModelList().getTotalAmount()));
                                    // The status label is set for every goods row, whatever its
                                    // status.
                                    setOrderPay((TextView) helper.getView(R.id.tv_order_status3), item.getStatus());
                                    //设置商品列表
                                    orderItemadapter = new BaseRecyclerAdapter<OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean>(
                                            getActivity(),
                                            item.getOrderModelList().getOrderModelList(),
                                            R.layout.item_order_goods) {
                                        // Binds one goods line. Both price fields show getPrice,
                                        // e.g. 9.9 gives "9.90", and a quantity of 2 gives "x 2".
                                        // The original-price view is then struck through.
                                        @Override
                                        protected void convert(BaseViewHolder helperitem, OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean itemData) {
                                            ConstantStringUtils.setImage(getActivity(), itemData.getThumb(), (ImageView) helperitem.getView(R.id.img_order));
                                            helperitem.setText(R.id.txt_name, itemData.getName())
                                                    .setText(R.id.txt_total, String.format("%.2f", itemData.getPrice()))
                                                    .setText(R.id.txt_originalprice, String.format("%.2f", itemData.getPrice()))
                                                    .setText(R.id.txt_number, "x " + itemData.getNum());
                                            ((TextView) helperitem.getView(R.id.txt_originalprice)).getPaint()
                                                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            // Tapping a goods line opens the outer order's detail.
                                            // The order is read from the outer adapter at the
                                            // outer holder's current position, not from the
                                            // captured item. Status -1 or -2 opens the
                                            // cancelled-order screen, status 1 opens nothing, and
                                            // any other status opens the goods detail. This is the
                                            // same rule the row click uses for type 1.
                                            helperitem.getView(R.id.layout_order_mian).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bundle = new Bundle();
                                                    OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(helper.getAdapterPosition());
                                                    bundle.putString("tradeId", "" + dataBean.getOrderModelList().getTradeId());
                                                    if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
                                                        intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                    } else if (dataBean.getStatus() != 1) {
                                                        intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    // Each bind gives the inner list a newly built adapter; nested
                                    // scrolling is turned off so the goods list scrolls with the
                                    // outer list.
                                    RecyclerView recyclerViewitem = (RecyclerView) helper.getView(R.id.recycler_view_goods);
                                    recyclerViewitem.setNestedScrollingEnabled(false);
                                    RecylerAdapterUtil.SetAdapter(getActivity(), recyclerViewitem, orderItemadapter);
                                    // The payment bar is shown only while the order is pending
                                    // (status 1).
                                    if (item.getStatus() == 1) {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.GONE);
                                    }
                                    // Captured so that the cancel and pay listeners use this row's
                                    // trade id.
                                    OrderListInfoEntity.DataBean.AppOrderModelBean appOrderModelBean = item.getOrderModelList();
                                    helper.getView(R.id.tv_cancel_order_order).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            cancelGoods(appOrderModelBean.getTradeId(), 1);
                                        }
                                    });
                                    helper.getView(R.id.tv_pay_order_now).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            payGoods("" + appOrderModelBean.getTradeId(), 1);
                                        }
                                    });
                                }

                                //设置预约场地
                                else if (item.getOrderType() == 2) {
                                    // Venue booking (type 2): shows the ll_pending_payment
                                    // container.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    String strTime = "";
                                    String strName = "";

                                    // With no block models the bind stops here. The containers are
                                    // already switched, but the row's texts and listeners remain
                                    // those of the view's previous use.
                                    if (!(item.getAppBlockOrderModelList().size() > 0))
                                        return;
                                    // Only the first block model of the order is shown.
                                    OrderListInfoEntity.DataBean.AppBlockOrderModelListBean modelListBean = item.getAppBlockOrderModelList().get(0);
                                    // Walks the block map. Each key overwrites strName, so the
                                    // last key visited is the one shown. Every time entry adds a
                                    // line of "groundNo TAB time", with "(已取消)" added when its
                                    // flag is set. For example, slots (3,"T1",false) and
                                    // (4,"T2",true) give "3\tT1\n4\tT2(已取消)\n".
                                    Iterator<Map.Entry<String, List<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo>>> iterator = modelListBean.getBlockList().entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, List<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo>> entry = iterator.next();
                                        strName = entry.getKey();
                                        Iterator<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo> infoIterator = entry.getValue().iterator();
                                        while (infoIterator.hasNext()) {
                                            OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo timeinfo = infoIterator.next();
                                            strTime = strTime + timeinfo.getGroundNo() + "\t" + timeinfo.getTime() + (timeinfo.getflag() ? "(已取消)" : "") + "\n";
                                        }
                                    }
                                    // The unit price is the trade amount divided by the number of
                                    // keys in the block map, not by the number of time slots. For
                                    // example, an amount of 120 over 2 keys is shown as 120/2. The
                                    // struck-through original price shows the same figure, and the
                                    // total shows the amount itself.
                                    helper.setText(R.id.tv_address_name, item.getName())
                                            .setText(R.id.tv_start_time, strName)
                                            .setText(R.id.tv_use_site, strTime)
                                            .setText(R.id.tv_real_price, "￥" + modelListBean.getTradeAmount() / modelListBean.getBlockList().size())
                                            .setText(R.id.tv_original_price, "￥" + modelListBean.getTradeAmount() / modelListBean.getBlockList().size())
                                            .setText(R.id.txt_Total, "" + modelListBean.getTradeAmount());
                                    ((TextView) helper.getView(R.id.tv_original_price)).getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    //是否显示付款
                                    if (item.getStatus() == 1) {
                                        // A pending booking shows its pay bar and wires cancel and
                                        // pay with type 2. Any other status hides the separator
                                        // and bar and shows the status label; the label is not set
                                        // for pending bookings.
                                        helper.getView(R.id.layout_Or_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                cancelGoods(modelListBean.getTradeId() + "", 2);
                                            }
                                        });
                                        helper.getView(R.id.tv_pay_right_now).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payGoods(modelListBean.getTradeId() + "", 2);
                                            }
                                        });
                                    } else {
                                        helper.getView(R.id.txt_line).setVisibility(View.GONE);
                                        helper.getView(R.id.layout_Or_payment).setVisibility(View.GONE);
                                        setOrderPay((TextView) helper.getView(R.id.tv_order_status), item.getStatus());
                                    }
                                }

                                //设置票务订单
                                else if (item.getOrderType() == 3) {
                                    // Ticket order (type 3): shows the ll_has_paied container.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    // Without ticket models the row is left with only the
                                    // container switch applied.
                                    if (!(item.getAppTicketOrderModelList().size() != 0))
                                        return;
                                    OrderListInfoEntity.DataBean.AppTicketOrderModelListBean ticketOrderBean = item.getAppTicketOrderModelList().get(0);
                                    helper.setText(R.id.tv_address_name2, item.getName());
                                    // The status label is set for every ticket row that has at
                                    // least one ticket model.
                                    setOrderPay((TextView) helper.getView(R.id.tv_order_status2), item.getStatus());
                                    if (item.getAppTicketOrderModelList().size() > 0) {
                                        // Uses the first ticket model only. The unit price is its
                                        // price divided by the ticket count, with two decimals: 30
                                        // over 3 tickets gives "￥10.00". The validity range joins
                                        // the effect and overdue times formatted by
                                        // getTimeYearFor. The ticket count is shown both as "x3"
                                        // and in the item-count text.
                                        helper.setText(R.id.tv_enter_status, ticketOrderBean.getTitle())
                                                .setText(R.id.tv_real_price2, "￥" + String.format("%.2f", ticketOrderBean.getPrice() / item.getAppTicketOrderModelList().size()))
                                                .setText(R.id.tv_should_use_time, DateDecimalUtils.getTimeYearFor(ticketOrderBean.getEffectTime()) + "—" + DateDecimalUtils.getTimeYearFor(ticketOrderBean.getOverdueTime()))
                                                .setText(R.id.tv_goods_count, "x" + item.getAppTicketOrderModelList().size())
                                                .setText(R.id.tv_pay_money, ticketOrderBean.getPrice() + "")
                                                .setText(R.id.tv_goods_count2, "共" + item.getAppTicketOrderModelList().size() + "件商品");
                                    }
                                    //是否显示付款
                                    if (item.getStatus() == 1) {
                                        // A pending ticket order shows its separator and pay bar,
                                        // and the cancel and pay buttons use type 3; other
                                        // statuses hide both.
                                        helper.getView(R.id.txt_Ticket_line).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.tv_Ticket_cancel_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                cancelGoods("" + ticketOrderBean.getTradeId(), 3);
                                            }
                                        });
                                        helper.getView(R.id.tv_pay_Ticket_right_now).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payGoods("" + ticketOrderBean.getTradeId(), 3);
                                            }
                                        });
                                    } else {
                                        helper.getView(R.id.txt_Ticket_line).setVisibility(View.GONE);
                                        helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.GONE);
                                    }
                                }
                                else if (item.getOrderType() == 4) {
                                    // Type 4 hides every section container, and no data is bound
                                    // for it.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                }
                                //设置套餐
                                else if (item.getOrderType() == 5) {
                                    // Package order (type 5): shows layout_Package and its status
                                    // label.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    setOrderPay((TextView) helper.getView(R.id.txt_payType), item.getStatus());
                                    // The pay bar and its separator are set before the empty-list
                                    // check, so they match the status even when there is no
                                    // package model.
                                    if (item.getStatus() == 1) {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.GONE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.GONE);
                                    }
                                    // With no package model the remaining fields keep the recycled
                                    // view's old values.
                                    if (!(item.getAppPackageOrderModelList().size() != 0))
                                        return;
                                    OrderListInfoEntity.DataBean.AppPackageOrderModelListBean packageorderBean = item.getAppPackageOrderModelList().get(0);
                                    // Uses the first package model. A validTime of 0 is shown as
                                    // "无限次" and any other count as, e.g., "10次". Both price fields
                                    // show the same two-decimal price.
                                    helper.setText(R.id.txt_name, item.getName())
                                            .setText(R.id.txt_contentname, packageorderBean.getName())
                                            .setText(R.id.txt_prece, "￥" + String.format("%.2f", packageorderBean.getPrice()))
                                            .setText(R.id.txt_prece_info, String.format("%.2f", packageorderBean.getPrice()))
                                            .setText(R.id.txt_time, DateDecimalUtils.getTimeYearFor(packageorderBean.getEffectTime()) + "-" + DateDecimalUtils.getTimeYearFor(packageorderBean.getOverdueTime()))
                                            .setText(R.id.txt_frequency, packageorderBean.getValidTime() == 0 ? "无限次" : packageorderBean.getValidTime() + "次")
                                            .setText(R.id.txt_package_price, String.format("%.2f", packageorderBean.getPrice()));
                                    // Cancel and pay for a package use type 5. payGoods maps type
                                    // 5 to PackagePayActivity.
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
                                    ((TextView) helper.getView(R.id.txt_prece_info)).getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    // The sport type is matched on its decimal string. Values
                                    // other than 1 to 5 leave the text empty, which also clears
                                    // any sport type left by a recycled row.
                                    String strSportType = "";
                                    switch (packageorderBean.getSportType() + "") {
                                        case "1":
                                            strSportType = "篮球";
                                            break;
                                        case "2":
                                            strSportType = "羽毛球";
                                            break;
                                        case "3":
                                            strSportType = "足球";
                                            break;
                                        case "4":
                                            strSportType = "网球";
                                            break;
                                        case "5":
                                            strSportType = "排球";
                                            break;
                                    }
                                    helper.setText(R.id.txt_sprtType, strSportType);
                                    //1 不限制场地类型，2 限制场地类型
                                    if (packageorderBean.getPackageType() == 1) {
                                        helper.getView(R.id.layout_private_use).setVisibility(View.GONE);
                                    } else if (packageorderBean.getPackageType() == 2) {
                                        helper.getView(R.id.layout_private_use).setVisibility(View.VISIBLE);
                                        // Only groundData strings longer than three characters are
                                        // parsed. The string is wrapped as the value of a
                                        // groundData key so that Gson can map it into
                                        // TicketOrderModeInfoEntity. Each entry then adds "name
                                        // TAB weekday TAB effect-overdue" plus a newline. For
                                        // example, name A with week 3 gives "A\t周三\t…-…". Shorter
                                        // strings leave txt_timeinfo unchanged.
                                        if (packageorderBean.getGroundData().length() > 3) {
                                            String strInfo = "{ groundData:" + packageorderBean.getGroundData() + "}";
                                            String strContent = "";
                                            TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(strInfo, TicketOrderModeInfoEntity.class);
                                            for (int i = 0; i < modeInfoEntity.getGroundData().size(); i++) {
                                                strContent += modeInfoEntity.getGroundData().get(i).getName() + "\t";
                                                //1周一2周二3周三4周四5周五6周六7周日
                                                switch (modeInfoEntity.getGroundData().get(i).getWeek() + "") {
                                                    case "1":
                                                        strContent += "周一";
                                                        break;
                                                    case "2":
                                                        strContent += "周二";
                                                        break;
                                                    case "3":
                                                        strContent += "周三";
                                                        break;
                                                    case "4":
                                                        strContent += "周四";
                                                        break;
                                                    case "5":
                                                        strContent += "周五";
                                                        break;
                                                    case "6":
                                                        strContent += "周六";
                                                        break;
                                                    case "7":
                                                        strContent += "周日";
                                                        break;
                                                }
                                                strContent += "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime() + "-"
                                                        + modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";
                                            }
                                            helper.setText(R.id.txt_timeinfo, strContent);
                                        }
                                    }

                                }
                                //设置时间订单
                                else if (6 == item.getOrderType()) {
                                    // Time order (type 6): shows layout_time.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.VISIBLE);
                                    // With no time model the status, name, times and prices keep
                                    // the recycled view's old values.
                                    if (!(item.getAppTimeOrderModelList().size() != 0))
                                        return;
                                    OrderListInfoEntity.DataBean.AppTimeOrderModelListBean timeOrderModelListBean = item.getAppTimeOrderModelList().get(0);
                                    setOrderPay((TextView) helper.getView(R.id.txt_time_payType), item.getStatus());
                                    // Uses the first time model. The paid price is tradeAmount
                                    // minus discountAmount, the struck-through original is
                                    // tradeAmount, and the total is payAmount, all with two
                                    // decimals. For example, 50, 5 and 45 give "￥45.00", "50.00"
                                    // and "45.00". Arrival and departure times are formatted by
                                    // getTimeYearFive after their labels.
                                    helper.setText(R.id.txt_time_name, item.getName())
                                            .setText(R.id.txt_time_start_time, "到场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getStartTime()))
                                            .setText(R.id.txt_time_end_time, "离场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getEndTime()))
                                            .setText(R.id.txt_time_price, "￥" + String.format("%.2f", timeOrderModelListBean.getTradeAmount() - timeOrderModelListBean.getDiscountAmount()))
                                            .setText(R.id.txt_time_Originalprice, String.format("%.2f", timeOrderModelListBean.getTradeAmount()))
                                            .setText(R.id.txt_Totalprice, String.format("%.2f", timeOrderModelListBean.getPayAmount()));
                                    // The violation tag is visible whenever isViolations is
                                    // non-zero.
                                    helper.setVisible(R.id.tv_isViolations, timeOrderModelListBean.getIsViolations() != 0);
                                    ((TextView) helper.getView(R.id.txt_time_Originalprice)).getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                }
                            }
                        };

                        // Load-more moves the cursor forward before requesting, and uses tag 1 so
                        // the reply is appended. The tag-1 branches of ShowResponse and ShowError
                        // step the cursor back when that page is refused or fails.
                        getRecyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pagerItem += 1;
                                OrderList(1);
                            }
                        });

                        // Row click opens a detail screen chosen by orderType and status. A row's
                        // data is read from the adapter at the clicked position. Type 4, and any
                        // type not listed, opens nothing.
                        getRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {
                                OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(position);
                                bundle = new Bundle();
                                switch (dataBean.getOrderType()) {
                                    //商品订单
                                    case 1:
                                        // Goods follow the same rule as the goods-line click: -1
                                        // or -2 opens the cancelled view, 1 opens nothing, and any
                                        // other status opens the detail.
                                        bundle.putString("tradeId", "" + dataBean.getOrderModelList().getTradeId());
                                        if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
                                            intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        } else if (dataBean.getStatus() != 1) {
                                            intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                    //场地订单
                                    case 2:
                                        // A venue booking needs at least one block model. Status
                                        // -1 or -2 opens the cancelled venue view, 1 opens
                                        // nothing, and any other status opens the venue detail.
                                        if (dataBean.getAppBlockOrderModelList().size() != 0) {
                                            bundle.putString("tradeId", "" + dataBean.getAppBlockOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
                                                intent = new Intent(getActivity(), OrderPrivateCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            } else if (1 != dataBean.getStatus()) {
                                                intent = new Intent(getActivity(), OrderPrivateDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        break;
                                    //票务订单
                                    case 3:
                                        // For tickets only -1 opens the cancelled view; -2 falls
                                        // through to the normal ticket detail, and 1 opens
                                        // nothing.
                                        if (dataBean.getAppTicketOrderModelList().size() != 0) {
                                            bundle.putString("tradeId", "" + dataBean.getAppTicketOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus() == -1) {
                                                intent = new Intent(getActivity(), OrderEnterCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            } else if (1 != dataBean.getStatus()) {
                                                intent = new Intent(getActivity(), OrderEnterDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        break;
                                    //套餐
                                    case 5:
                                        // A package opens its detail for any status except
                                        // pending, and only when a package model exists.
                                        if (dataBean.getAppPackageOrderModelList().size() != 0 && 1 != dataBean.getStatus()) {
                                            bundle = new Bundle();
                                            bundle.putString("tradeId", "" + dataBean.getAppPackageOrderModelList().get(0).getTradeId());
                                            intent = new Intent(getActivity(), OrderPackageDetailInfoActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                    //时间订单
                                    case 6:
                                        // A time order opens its detail for every status,
                                        // including pending, when a time model exists.
                                        if (dataBean.getAppTimeOrderModelList().size() != 0) {
                                            bundle = new Bundle();
                                            bundle.putString("tradeId", "" + dataBean.getAppTimeOrderModelList().get(0).getTradeId());
                                            intent = new Intent(getActivity(), OrderTimeDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                }
                            }
                        });
                        // Attaches the new adapter to the host list through the shared helper;
                        // this happens only once, on the first build.
                        RecylerAdapterUtil.listuitl(getActivity(), recycler_view, getRecyclerAdapter, 0);
                    } else {
                        // Later refreshes replace the whole data set with the fresh page 1.
                        getRecyclerAdapter.setData(listInfoEntity.getData());
                    }
                    // A page of exactly 20 rows lets load-more continue; any other count, such as
                    // 7 or 0, adds the no-more footer.
                    if (listInfoEntity.getData().size() != 20) {
                        getRecyclerAdapter.addNoMoreView();
                    }
                    // Runs after every accepted refresh and passes the helper the fresh page's row
                    // count together with the empty-list message.
                    RecylerAdapterUtil.setEmptyView(getActivity(), getRecyclerAdapter, listInfoEntity.getData().size(), "暂时没有订单");
                }
            } else if (1 == okitem) {
                // Load-more responses are appended only when the code is accepted, as in the refresh
                // and cancel branches. A refused page is given back and the footer ends.
                OrderListInfoEntity listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    // Appends the fetched page to the rows already held by the adapter.
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(listInfoEntity.getData(), true);
                    // The same 20-row rule decides whether this page is the last.
                    if (listInfoEntity.getData().size() != 20) {
                        getRecyclerAdapter.addNoMoreView();
                    }
                } else {
                    pagerItem--;
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
                }
            } else if (2 == okitem) {
                // Shows the server's message in every case, with the success flag choosing the
                // toast style. An accepted cancel resets the cursor and reloads page 1 with tag 0,
                // so the cancelled order is shown with its new status.
                OrderCancelEntity cancelEntity = gson.fromJson(response, OrderCancelEntity.class);
                if (ConstantStringUtils.OrHttpOk(cancelEntity.getCode())) {
                    toastView.showToast(cancelEntity.getMessage(), true);
                    pagerItem = 1;
                    OrderList(0);
                } else {
                    toastView.showToast(cancelEntity.getMessage(), false);
                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Errors stop the spinner. A failed load-more gives back the page it advanced
            // pagerItem to and ends the footer, so a pull loads from page 1 again.
            swipeRefresh.setRefreshing(false);
            // Errors for tags 0 and 2 change nothing beyond the spinner, and the current rows
            // stay.
            if (erritem == 1) {
                pagerItem--;
                getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    /**
     * Sends the list request for the page in pagerItem with the fixed client and storeId values.
     * Callers must set pagerItem first, and okhttpItem picks the reply branch: 0 for a full reload
     * and 1 for load-more.
     */
    private void OrderList(int okhttpItem) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("pageIndex", "" + pagerItem);
        stringMap.put("storeId", "3");
        // The request goes through the shared callback, so the reply arrives in ShowResponse or
        // ShowError carrying the same tag.
        infoUtils.getJson(getActivity(), "https://api.venue-service.example/V2/u/order/list", stringMap, okhttpItem);

    }
}
