/*
 * Shows a paged, pull-to-refresh list of the user's orders and lets the user open, cancel or pay
 * each one. OrderList sends a page request through the shared infoUtils client, tagged 0 for a
 * first page or 1 for a further page, and cancelGoods posts a cancel request tagged 2. Every reply
 * comes back to infoUtils.ShowResponse or ShowError, which branch on that tag. The page counter
 * pagerItem is shared state: callers set it before calling OrderList, and a refused or failed
 * further page takes it back. The list adapter is built on the first successful reply and draws
 * each row by order type, and both an EventBus order notice and a successful cancel reload the
 * list from page 1.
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
 * The fragment registers with the default EventBus in initView and unregisters in onDestroy, so
 * onMessageEvent only receives notices between those two calls.
 */
public class OrderAlreadyCanceledFragment extends BaseHomeNoBarFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerAdapterGoods;
    //订单详情
    OrderListInfoEntity listInfoEntity;
    /**
     * Reassigned on every bind of a goods row, so it only refers to the nested adapter of the row
     * bound most recently; each nested list keeps its own adapter.
     */
    BaseRecyclerAdapter orderItemadapter;
    /**
     * The outer list adapter is null until the first successful page-1 reply. After that it is
     * kept and refilled with setData, so the load-more and item-click listeners attached at
     * creation stay in place. The load-more reply branch uses it without a null check.
     */
    BaseRecyclerAdapter getRecyclerAdapter;
    /**
     * Replaced by a new dialog on each cancelGoods call; both button listeners dismiss whatever
     * instance this field holds at click time.
     */
    private CustomDialog mCustomDialog;
    private List<String> mList = new ArrayList<>();
    private List<String> mListGoods = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex. It is set to 1 before every first-page load, raised
     * before a further page, and lowered again if that page is refused or fails. After each reply
     * it therefore names the last page the list holds.
     */
    private int pagerItem = 1;
    /**
     * Scratch bundle and intent shared by every navigation path. Each path creates new ones before
     * use, so no extras carry over from one launch to the next.
     */
    Bundle bundle;
    Intent intent;
    /**
     * Request parameters for the cancel call only; OrderList builds its own local map with the
     * same name.
     */
    Map<String, String> stringMap;

    @Override
    protected int getLayoutId() {
        // The layout must contain recycler_view and swipeRefresh for the two bound views above.
        return R.layout.fragment_order_all;
    }

    /**
     * The arguments bundle is empty and nothing in the fragment reads it, so every instance loads
     * the same list.
     */
    public static OrderAlreadyCanceledFragment newInstance() {
        Bundle args = new Bundle();
        OrderAlreadyCanceledFragment fragment = new OrderAlreadyCanceledFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The RecyclerView does not pass nested scroll events to its parents.
        recycler_view.setNestedScrollingEnabled(false);
        // Registration happens before the first load, so a notice that arrives while that load is
        // in flight still triggers a reload of its own.
        EventBus.getDefault().register(this);
        // Page 1 is set before each OrderList(0) because OrderList reads pagerItem as the
        // pageIndex parameter; the refresh listener below follows the same order.
        pagerItem = 1;
        OrderList(0);
        // A pull resets paging to page 1. The spinner is cleared in ShowResponse or ShowError for
        // every tag.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerItem = 1;
                OrderList(0);
            }
        });
    }

    //设置订单状态
    private void setOrderPay(TextView txtorderPay, int status) {
        // Maps the numeric status to a label and a text color; values outside -2 to 7 leave the
        // view unchanged. Example: status 2 writes 已支付 in color_orange_2, and status -1 writes 已取消
        // in color_grey_a. Status -2 sets only the text and leaves the view's current color.
        switch (status) {
            case (-2):
                txtorderPay.setText("交易关闭");
                break;
            case (-1):
                txtorderPay.setText("已取消");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case (1):
                txtorderPay.setText("待支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case (2):
                txtorderPay.setText("已支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case (3):
                txtorderPay.setText("已发货");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case (4):
                txtorderPay.setText("已签收");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case (5):
                txtorderPay.setText("交易成功");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_orange_2));
                break;
            case (6):
                txtorderPay.setText("待退款(售后)");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
                break;
            case (7):
                txtorderPay.setText("已退款");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_grey_a));
            default:
                break;
        }
    }


    //支付页面
    private void payGoods(String orderid, int payItem) {
        // A fresh bundle carries the trade id under the key "id". The detail screens opened
        // elsewhere in this class read it as "tradeId" instead, so the key depends on which screen
        // is launched.
        bundle = new Bundle();
        bundle.putString("id", orderid);
        // payItem follows the order type of the row that calls it: 1 opens goods payment, 2
        // OrderPaymentActivity, 3 the ticket payment and 5 the package payment. Any other value,
        // including 4 and 6, builds the bundle and opens nothing.
        switch (payItem) {
            case 1:
                intent = new Intent(getActivity(), OrderCommodityPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case 2:
                intent = new Intent(getActivity(), OrderPaymentActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case 3:
                intent = new Intent(getActivity(), OrderPaymentTicketActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            // The package payment screen is started from the fragment itself, while the other
            // three are started from the host activity.
            case 5:
                intent = new Intent(getActivity(), PackagePayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //取消订单
    private void cancelGoods(String tradeid, int payItem) {
        // The dialog is built anew on each call. The request is sent only from the 确定取消 button, so
        // closing the dialog any other way sends nothing.
        mCustomDialog = new CustomDialog(getActivity());
        mCustomDialog.setTitle("您确定要取消订单吗？");
        // The listener registered as the cancel listener performs the cancellation under the 确定取消
        // label. The confirm listener below, labelled 再想想, only closes the dialog.
        mCustomDialog.setCancelOnclickListener("确定取消", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                stringMap = new HashMap<>();
                stringMap.put("client", "app");
                stringMap.put("tradeId", tradeid);
                // The request is tagged 2, so ShowResponse parses the reply as an
                // OrderCancelEntity. On success it shows the server message and reloads page 1;
                // otherwise it only shows the message.
                infoUtils.postJson(getActivity(), "https://api.venue.example/V2/u/order/cancel", stringMap, 2);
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

    //收到订单通知后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderNoticeSendEvent noticeEvent) {
        // Only notices whose isIsShow is true reload the list from page 1; other notices are
        // ignored. Thread mode MAIN delivers the event on the main thread, whatever thread posted
        // it.
        if (noticeEvent.isIsShow()) {
            pagerItem = 1;
            OrderList(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created as a field initializer, so it exists before initView makes the first request. Tags:
     * 0 is a first page, 1 is an appended page and 2 is a cancel. The same tag comes back to
     * ShowError on failure.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // The spinner is cleared for every tag, including cancel replies and load-more replies
            // that arrive without a pull.
            swipeRefresh.setRefreshing(false);
            if (okitem == 0) {
                // Page 1 is set again for any first-page reply, so a reload that arrives after
                // earlier load-more requests restarts paging from the top.
                pagerItem = 1;
                listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                // A refused first page leaves the adapter, the data and the empty view as they
                // were; only the spinner stops.
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    // The adapter and its listeners are built only once. Later first-page replies
                    // take the else branch and replace the data in place.
                    if (getRecyclerAdapter == null) {
                        getRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), listInfoEntity.getData(), R.layout.item_order_all) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                // Each row shows one of five containers, chosen by order type.
                                // Every type branch sets the visibility of all five, so a recycled
                                // row drops the layout of its previous type. Type 4 hides all
                                // five.
                                OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean) item;
                                if (dataBean.getOrderType() == 1) {
                                    //商品订单设置
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);

                                    //用户，共多少件商品，实际支付，待支付等
                                    helper.setText(R.id.tv_address_name3, dataBean.getName())
                                            .setText(R.id.tv_goods_count3, "共" + dataBean.getOrderModelList().getOrderModelList().size() + "件商品")
                                            .setText(R.id.tv_pay_money3, String.format("%.2f", dataBean.getOrderModelList().getTotalAmount()))
                                    ;
                                    // The 共N件商品 text just written counts goods lines, not
                                    // quantities: two lines with quantities 3 and 1 show 共2件商品.
                                    // The total is the order model's total amount with two
                                    // decimals. The status label is set on every bind, whatever
                                    // the status.
                                    setOrderPay((TextView) helper.getView(R.id.tv_order_status3), dataBean.getStatus());

                                    //商品列表
                                    orderItemadapter = new BaseRecyclerAdapter(getActivity(), dataBean.getOrderModelList().getOrderModelList(), R.layout.item_order_goods) {
                                        @Override
                                        protected void convert(BaseViewHolder helperitem, Object item) {
                                            // Each goods line writes its price twice, the second
                                            // copy in txt_originalprice with a strikethrough, and
                                            // shows the quantity as "x N".
                                            OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean modelListBean =
                                                    (OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean) item;
                                            // The thumbnail is loaded from the line's thumb value
                                            // through ConstantStringUtils.setImage.
                                            ConstantStringUtils.setImage(getActivity(), modelListBean.getThumb(), (ImageView) helperitem.getView(R.id.img_order));
                                            helperitem.setText(R.id.txt_name, modelListBean.getName())
                                                    .setText(R.id.txt_total, String.format("%.2f", modelListBean.getPrice()))
                                                    .setText(R.id.txt_originalprice, String.format("%.2f", modelListBean.getPrice()))
                                                    .setText(R.id.txt_number, "x " + modelListBean.getNum());
                                            ((TextView) helperitem.getView(R.id.txt_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                            //点击跳转到商品详细页面
                                            helperitem.getView(R.id.layout_order_mian).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    bundle = new Bundle();
                                                    // The outer order is looked up at click time through
                                                    // helper.getAdapterPosition, not taken from the
                                                    // dataBean captured at bind. The click therefore
                                                    // follows the row's current position in
                                                    // getRecyclerAdapter.
                                                    OrderListInfoEntity.DataBean dataBean =
                                                            (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(helper.getAdapterPosition());
                                                    bundle.putString("tradeId", "" + dataBean.getOrderModelList().getTradeId());
                                                    // Status -1 or -2 opens the cancelled-goods detail,
                                                    // status 1 opens nothing, and any other status opens
                                                    // the ordinary goods detail. The row click listener
                                                    // further down applies the same rule to goods
                                                    // orders.
                                                    if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
                                                        intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                    } else {
                                                        if (dataBean.getStatus() != 1) {
                                                            intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                            intent.putExtras(bundle);
                                                            getActivity().startActivity(intent);
                                                        }
                                                    }
                                                }
                                            });

                                        }
                                    };
                                    // A new nested adapter is set on the row's inner list on every
                                    // bind of a goods row.
                                    RecylerAdapterUtil.SetAdapter(getActivity(), (RecyclerView) helper.getView(R.id.recycler_view_goods), orderItemadapter);

                                    // The pay/cancel bar is visible only for status 1, though its
                                    // click listeners are attached below for every status.
                                    if (dataBean.getStatus() == 1) {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.VISIBLE);

                                    } else {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.GONE);

                                    }
                                    // Captured as final so the click listeners can read the trade
                                    // id after bind returns.
                                    final OrderListInfoEntity.DataBean.AppOrderModelBean appOrderModelBean = dataBean.getOrderModelList();

                                    //取消
                                    helper.getView(R.id.tv_cancel_order_order).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            cancelGoods(appOrderModelBean.getTradeId(), 1);
                                        }
                                    });
                                    //支付
                                    helper.getView(R.id.tv_pay_order_now).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            payGoods("" + appOrderModelBean.getTradeId(), 1);
                                        }
                                    });

                                } else if (dataBean.getOrderType() == 2) {
                                    // Site orders show the ll_pending_payment container.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);

                                    //场地信息
                                    String strname = "";
                                    String strTime = "";
                                    // With no block orders, this bind writes no text into the site
                                    // section at all.
                                    if (dataBean.getAppBlockOrderModelList().size() > 0) {
                                        OrderListInfoEntity.DataBean.AppBlockOrderModelListBean modelListBean =
                                                dataBean.getAppBlockOrderModelList().get(0);
                                        //已取消的场地时段标注“已取消”
                                        for (Map.Entry<String, List<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo>> entry : modelListBean.getBlockList().entrySet()) {
                                            strname = entry.getKey();
                                            for (OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo timeinfo : entry.getValue()) {
                                                // Example: slot (3, 10:00) unflagged followed by
                                                // slot (3, 11:00) flagged gives
                                                // "3\t10:00\n3\t11:00(已取消)\n".
                                                strTime = strTime + timeinfo.getGroundNo() + "\t" + timeinfo.getTime() + (timeinfo.getflag() ? "(已取消)" : "") + "\n";
                                            }
                                        }
                                        // The unit price is written twice, once struck through. It
                                        // is the trade amount divided by the number of blockList
                                        // entries, not by the number of slots: a trade amount of
                                        // 200 over two entries gives 100. txt_Total shows the
                                        // undivided trade amount.
                                        helper.setText(R.id.tv_address_name, dataBean.getName())
                                                .setText(R.id.tv_start_time, strname)
                                                .setText(R.id.tv_use_site, strTime)
                                                .setText(R.id.tv_real_price, "￥" + (modelListBean.getTradeAmount() / modelListBean.getBlockList().size()))
                                                .setText(R.id.tv_original_price, "￥" + (modelListBean.getTradeAmount() / modelListBean.getBlockList().size()))
                                                .setText(R.id.txt_Total, "" + modelListBean.getTradeAmount());
                                        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                        // Cancel and pay buttons are wired only for status 1.
                                        // Other statuses hide the line and the action bar and
                                        // write the status label instead.
                                        if (dataBean.getStatus() == 1) {
                                            //显示
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelGoods("" + modelListBean.getTradeId(), 2);
                                                }
                                            });
                                            helper.getView(R.id.tv_pay_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    payGoods("" + modelListBean.getTradeId(), 2);
                                                }
                                            });
                                        } else {
                                            //隐藏
                                            helper.getView(R.id.txt_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.GONE);

                                            setOrderPay((TextView) helper.getView(R.id.tv_order_status), dataBean.getStatus());
                                        }

                                    }

                                } else if (dataBean.getOrderType() == 3) {
                                    // Ticket orders show the ll_has_paied container.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);

                                    //入场名称
                                    OrderListInfoEntity.DataBean.AppTicketOrderModelListBean ticketOrderBean;
                                    // Only the first ticket is read for title, price and dates;
                                    // the list size supplies the count.
                                    if (dataBean.getAppTicketOrderModelList().size() != 0) {
                                        ticketOrderBean = dataBean.getAppTicketOrderModelList().get(0);
                                        helper.setText(R.id.tv_address_name2, dataBean.getName());
                                        setOrderPay((TextView) helper.getView(R.id.tv_order_status2), dataBean.getStatus());
                                        if (dataBean.getAppTicketOrderModelList().size() > 0) {
                                            // The per-ticket price divides the first ticket's
                                            // price by the ticket count, while tv_pay_money shows
                                            // the undivided price. Example: price 60 with 3
                                            // tickets writes ￥20.00 per ticket and x3. The
                                            // validity range joins the effect and overdue times,
                                            // each formatted by DateDecimalUtils.getTimeYearFor.
                                            helper.setText(R.id.tv_enter_status, ticketOrderBean.getTitle())
                                                    .setText(R.id.tv_real_price2, "￥" + String.format("%.2f", ticketOrderBean.getPrice() / dataBean.getAppTicketOrderModelList().size()))
                                                    .setText(R.id.tv_should_use_time, DateDecimalUtils.getTimeYearFor(ticketOrderBean.getEffectTime()) + "—" + DateDecimalUtils.getTimeYearFor(ticketOrderBean.getOverdueTime()))
                                                    .setText(R.id.tv_goods_count, "x" + dataBean.getAppTicketOrderModelList().size())
                                                    .setText(R.id.tv_pay_money, "" + ticketOrderBean.getPrice())
                                                    .setText(R.id.tv_goods_count2, "共" + dataBean.getAppTicketOrderModelList().size() + "件商品");

                                        }
                                        //取消
                                        if (dataBean.getStatus() == 1) {
                                            // For status 1 the separator line and the action bar
                                            // appear, and both buttons send the first ticket's
                                            // trade id.
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_Ticket_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelGoods("" + ticketOrderBean.getTradeId(), 3);
                                                }
                                            });

                                            helper.getView(R.id.tv_pay_Ticket_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    payGoods("" + ticketOrderBean.getTradeId(), 3);

                                                }
                                            });
                                        } else {
                                            // Any other status hides the line and the action bar;
                                            // the listeners from an earlier bind stay attached to
                                            // the hidden views.
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.GONE);
                                        }
                                    }

                                } else if (dataBean.getOrderType() == 4) {
                                    // Type 4 hides all five containers, so its row shows none of
                                    // their contents. The row click listener also does nothing for
                                    // this type.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);


                                } else if (dataBean.getOrderType() == 5) {
                                    //套餐订单
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    // Package orders show layout_Package; the status label is
                                    // written for every status.
                                    helper.getView(R.id.layout_Package).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);

                                    //状态
                                    setOrderPay((TextView) helper.getView(R.id.txt_payType), dataBean.getStatus());
                                    // The package pay/cancel bar and its separator are visible
                                    // only for status 1.
                                    if (dataBean.getStatus() == 1) {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.GONE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.GONE);
                                    }

                                    //源数据
                                    if (dataBean.getAppPackageOrderModelList().size() != 0) {
                                        // Only the first package order is shown; with none, the
                                        // texts, listeners, sport type and time sections are not
                                        // touched in this bind. A validTime of 0 is written as
                                        // 无限次, and any other value as that number followed by 次,
                                        // so 10 gives 10次.
                                        OrderListInfoEntity.DataBean.AppPackageOrderModelListBean packageorderBean =
                                                dataBean.getAppPackageOrderModelList().get(0);
                                        //店铺名
                                        helper.setText(R.id.txt_name, dataBean.getName())
                                                //套餐名称
                                                .setText(R.id.txt_contentname, packageorderBean.getName())
                                                //套餐价格
                                                .setText(R.id.txt_prece, "￥" + String.format("%.2f", packageorderBean.getPrice()))
                                                .setText(R.id.txt_prece_info, String.format("%.2f", packageorderBean.getPrice()))
                                                //设置时间
                                                .setText(R.id.txt_time, DateDecimalUtils.getTimeYearFor(packageorderBean.getEffectTime()) + "-" +
                                                        DateDecimalUtils.getTimeYearFor(packageorderBean.getOverdueTime()))
                                                //体验次数
                                                .setText(R.id.txt_frequency, packageorderBean.getValidTime() == 0 ? "无限次" : packageorderBean.getValidTime() + "次")
                                                //实际支付的额
                                                .setText(R.id.txt_package_price, String.format("%.2f", packageorderBean.getPrice()));
                                        // The cancel and pay listeners are set whether or not
                                        // status is 1; only the visibility set above decides
                                        // whether the buttons can be seen.
                                        helper.getView(R.id.tv_cancel_package_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                cancelGoods("" + packageorderBean.getTradeId(), 5);
                                            }
                                        });
                                        helper.getView(R.id.tv_pay_package_now).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                payGoods("" + packageorderBean.getTradeId(), 5);
                                            }
                                        });

                                        ((TextView) helper.getView(R.id.txt_prece_info)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


                                        // Sport types 1 to 5 map to 篮球, 羽毛球, 足球, 网球 and 排球. Any
                                        // other value writes an empty string, which clears the
                                        // field on a recycled row.
                                        String strSportType = "";
                                        switch (packageorderBean.getSportType()) {
                                            case (1):
                                                strSportType = "篮球";
                                                break;
                                            case (2):
                                                strSportType = "羽毛球";
                                                break;
                                            case (3):
                                                strSportType = "足球";
                                                break;
                                            case (4):
                                                strSportType = "网球";
                                                break;
                                            case (5):
                                                strSportType = "排球";
                                                break;
                                            default:
                                                break;

                                        }
                                        helper.setText(R.id.txt_sprtType, strSportType);
                                        //适用时间类型
                                        if (packageorderBean.getPackageType() == 1) {
                                            //不限适用时间
                                            helper.getView(R.id.layout_private_use).setVisibility(View.GONE);

                                        } else if (packageorderBean.getPackageType() == 2) {
                                            //显示适合时间段
                                            helper.getView(R.id.layout_private_use).setVisibility(View.VISIBLE);
                                            // packageType 1 hides the time section and 2 shows it;
                                            // other values change neither. Ground data is parsed
                                            // only when it is longer than three characters, which
                                            // skips an empty string or "[]". In that case
                                            // txt_timeinfo keeps its current text.
                                            if (packageorderBean.getGroundData().length() > 3) {
                                                //把场地数据包装成对象再解析
                                                String str = "{ groundData:" + packageorderBean.getGroundData() + "}";
                                                String strRusult = "";
                                                // The raw value is wrapped as the groundData member
                                                // of an object, so that Gson can map it onto
                                                // TicketOrderModeInfoEntity's groundData list.
                                                TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(str, TicketOrderModeInfoEntity.class);

                                                // Each ground adds one line: name, tab, weekday,
                                                // tab, effect time, dash, overdue time, newline.
                                                // Weeks 1 to 7 map to 周一 through 周日; other values
                                                // add no weekday but keep both tabs. Example: name
                                                // A, week 3 and times 9 and 12 give "A\t周三\t9-12\n".
                                                for (int i = 0; i < modeInfoEntity.getGroundData().size(); i++) {
                                                    strRusult = strRusult + modeInfoEntity.getGroundData().get(i).getName() + "\t";
                                                    switch (modeInfoEntity.getGroundData().get(i).getWeek()) {
                                                        case (1):
                                                            strRusult = strRusult + "周一";
                                                            break;
                                                        case (2):
                                                            strRusult = strRusult + "周二";
                                                            break;
                                                        case (3):
                                                            strRusult = strRusult + "周三";
                                                            break;
                                                        case (4):
                                                            strRusult = strRusult + "周四";
                                                            break;
                                                        case (5):
                                                            strRusult = strRusult + "周五";
                                                            break;
                                                        case (6):
                                                            strRusult = strRusult + "周六";
                                                            break;
                                                        case (7):
                                                            strRusult = strRusult + "周日";
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    strRusult = strRusult + "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime() + "-" +
                                                            modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";
                                                }
                                                // All grounds end up in the single txt_timeinfo
                                                // view, one per line.
                                                helper.setText(R.id.txt_timeinfo, strRusult);
                                            }
                                        }

                                    }


                                } else if (6 == dataBean.getOrderType()) {
                                    // Timed orders show layout_time.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.VISIBLE);
                                    // Only the first time order is read. The shown price is the
                                    // trade amount minus the discount, the struck-through price is
                                    // the trade amount, and the total is the pay amount: a trade
                                    // of 50 with a discount of 10 writes ￥40.00 and 50.00. Arrival
                                    // and leaving times use DateDecimalUtils.getTimeYearFive.
                                    if (dataBean.getAppTimeOrderModelList().size() != 0) {
                                        OrderListInfoEntity.DataBean.AppTimeOrderModelListBean timeOrderModelListBean =
                                                dataBean.getAppTimeOrderModelList().get(0);
                                        setOrderPay((TextView) helper.getView(R.id.txt_time_payType), dataBean.getStatus());
                                        helper.setText(R.id.txt_time_name, dataBean.getName())
                                                .setText(R.id.txt_time_start_time, "到场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getStartTime()))
                                                .setText(R.id.txt_time_end_time, "离场时间：" + DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getEndTime()))
                                                .setText(R.id.txt_time_price, "￥" + String.format("%.2f", (timeOrderModelListBean.getTradeAmount() - timeOrderModelListBean.getDiscountAmount())))
                                                .setText(R.id.txt_time_Originalprice, String.format("%.2f", (timeOrderModelListBean.getTradeAmount())))
                                                .setText(R.id.txt_Totalprice, String.format("%.2f", (timeOrderModelListBean.getPayAmount())));
                                        // The violation tag is visible for any nonzero
                                        // isViolations and hidden for 0.
                                        helper.setVisible(R.id.tv_isViolations, timeOrderModelListBean.getIsViolations() != 0);
                                        ((TextView) helper.getView(R.id.txt_time_Originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


                                    }
                                }
                            }
                        };
                        // Registered once with the adapter. It raises the page before the request
                        // so that OrderList sends the next index; a refused or failed reply lowers
                        // it again.
                        getRecyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pagerItem++;
                                OrderList(1);
                            }
                        });
                        // A row tap opens a detail screen keyed by tradeId, chosen by order type
                        // and status. Rows of types 1 to 3 with status 1 open nothing, and type 4
                        // rows never open anything.
                        getRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                OrderListInfoEntity.DataBean dataBean = (OrderListInfoEntity.DataBean)
                                        getRecyclerAdapter.getData().get(position);
                                // A fresh bundle is made before the switch; types 5 and 6 replace
                                // it again before adding their trade id.
                                bundle = new Bundle();
                                switch (dataBean.getOrderType()) {
                                    case (1):
                                        bundle.putString("tradeId", "" + dataBean.getOrderModelList().getTradeId());
                                        if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
                                            intent = new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        } else {
                                            if (dataBean.getStatus() != 1) {
                                                intent = new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        break;
                                    case (2):
                                        // Site orders with status -1 or -2 open the cancelled
                                        // detail, and other statuses except 1 open the ordinary
                                        // one. An empty block list opens nothing.
                                        if (dataBean.getAppBlockOrderModelList().size() != 0) {
                                            bundle.putString("tradeId", "" + dataBean.getAppBlockOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus() == -1 || dataBean.getStatus() == -2) {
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
                                    case (3):
                                        // Ticket orders use only status -1 for the cancelled
                                        // detail; status -2 goes to the ordinary ticket detail.
                                        if (dataBean.getAppTicketOrderModelList().size() != 0) {
                                            bundle.putString("tradeId", "" + dataBean.getAppTicketOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus() == -1) {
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
                                    case (4):
                                        break;
                                    // Package and timed orders open their detail screen for every
                                    // status, provided their list has an entry.
                                    case (5):
                                        if (dataBean.getAppPackageOrderModelList().size() != 0) {
                                            bundle = new Bundle();
                                            bundle.putString("tradeId", "" + dataBean.getAppPackageOrderModelList().get(0).getTradeId());
                                            intent = new Intent(getActivity(), OrderPackageDetailInfoActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                    case (6):
                                        if (dataBean.getAppTimeOrderModelList().size() != 0) {
                                            bundle = new Bundle();
                                            bundle.putString("tradeId", "" + dataBean.getAppTimeOrderModelList().get(0).getTradeId());
                                            intent = new Intent(getActivity(), OrderTimeDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;

                                    default:
                                        break;
                                }

                            }

                        });
                        // Attached once through RecylerAdapterUtil.listuitl, since this call sits
                        // inside the branch that creates the adapter.
                        RecylerAdapterUtil.listuitl(getActivity(), recycler_view, getRecyclerAdapter, 0);
                    } else {
                        // Later page-1 replies replace the whole data set instead of appending to
                        // it.
                        getRecyclerAdapter.setData(listInfoEntity.getData());
                    }
                    // Pages hold up to 20 orders, and any other count ends paging. Example: 45
                    // orders arrive as 20, 20 and 5, and the third page adds the no-more footer.
                    // With exactly 40 orders, a fourth request returns 0 and ends paging then.
                    if (listInfoEntity.getData().size() != 20) {
                        getRecyclerAdapter.addNoMoreView();
                    }
                    // Passes this page's item count and the 暂时没有订单 message for an empty list to
                    // RecylerAdapterUtil.setEmptyView.
                    RecylerAdapterUtil.setEmptyView(getActivity(), getRecyclerAdapter, listInfoEntity.getData().size(), "暂时没有订单");
                }
            } else if (1 == okitem) {
                // A local entity shadows the field, so listInfoEntity keeps the page-1 reply while
                // further pages are appended.
                OrderListInfoEntity listInfoEntity = gson.fromJson(response, OrderListInfoEntity.class);
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())) {
                    // The new page is appended to the adapter's data, and the true flag reports
                    // the load as successful.
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(listInfoEntity.getData(), true);
                    if (listInfoEntity.getData().size() != 20) {
                        // The same 20-item rule as the first page decides when the footer ends
                        // paging.
                        getRecyclerAdapter.addNoMoreView();
                    }
                } else {
                    // A refused page is given back and the footer ends.
                    pagerItem--;
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
                }

            } else if (2 == okitem) {
                // Cancel replies show the server message either way; the toast's second argument
                // distinguishes success from refusal.
                OrderCancelEntity cancelEntity = gson.fromJson(response, OrderCancelEntity.class);
                if (ConstantStringUtils.OrHttpOk(cancelEntity.getCode())) {
                    toastView.showToast(cancelEntity.getMessage(), true);
                    // A successful cancel reloads from page 1, so the cancelled order's row is
                    // redrawn from fresh data.
                    pagerItem = 1;
                    OrderList(0);
                } else {
                    toastView.showToast(cancelEntity.getMessage(), false);
                }

            }
        }

        // Tags 0 and 2 only stop the spinner; a failed cancel shows no message and leaves the row
        // as it was.
        @Override
        protected void ShowError(String response, int erritem) {
            // Stops the spinner. The list keeps whatever it showed before the failed request; a
            // failed load-more gives its page back and ends the footer, so a pull starts again.
            swipeRefresh.setRefreshing(false);
            if (erritem == 1) {
                pagerItem--;
                getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    /**
     * Callers must set pagerItem first, because it is read here as pageIndex. The tag passed in
     * comes back to ShowResponse or ShowError to tell a first page (0) from an appended one (1).
     * orderStatus and storeId are sent as fixed values on every request.
     */
    private void OrderList(int okhttpItem) {
        // This local map shadows the stringMap field, so the cancel parameters stored there are
        // not touched.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("pageIndex", "" + pagerItem);
        stringMap.put("orderStatus", "0");
        stringMap.put("storeId", "3");
        infoUtils.getJson(getActivity(), "https://api.venue.example/V2/u/order/list", stringMap, okhttpItem);
    }
}
