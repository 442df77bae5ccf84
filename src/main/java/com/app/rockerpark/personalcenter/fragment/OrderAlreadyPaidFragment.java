/*
 * Shows a paged, pull-to-refresh list of the user's orders, requested with the filter orderStatus
 * 2, and lets the user open, pay for or cancel each order. OrderList sends a GET for the current
 * pagerItem with a numeric tag. The infoUtils subclass receives the reply and branches on that
 * tag: 0 rebuilds page one, 1 appends the next page, and 2 handles a cancel result and then
 * reloads. One outer adapter is built on the first accepted page-one reply; its convert shows one
 * layout section per order type and wires that row's pay and cancel buttons to payGoods and
 * cancelGoods. pagerItem is the shared paging state: it is reset to 1 before each first-page load,
 * raised before each load-more, and lowered again when that load fails.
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
 * A fragment with no bar that lists orders in one RecyclerView inside a SwipeRefreshLayout. Views
 * are bound through ButterKnife, and the fragment listens on the default EventBus for reload
 * requests.
 */
public class OrderAlreadyPaidFragment extends BaseHomeNoBarFragment {

    /**
     * Holds the last parsed page-one reply. Load-more replies are parsed into a local variable
     * instead, so this field never holds an appended page.
     */
    OrderListInfoEntity listInfoEntity;
    /**
     * Scratch Bundle and Intent shared by the click handlers and by payGoods. Each handler creates
     * a new Bundle before filling it, so extras from one launch never carry into the next.
     */
    Bundle bundle;
    Intent intent;
    /**
     * Filled only by cancelGoods when the user confirms a cancel. OrderList builds its own local
     * map with the same name.
     */
    Map<String, String> stringMap;
    /**
     * Reassigned every time a type-1 row is bound, so it refers only to the inner adapter of the
     * goods row bound last. Each row's inner list is given its own adapter at bind time.
     */
    BaseRecyclerAdapter orderItemadapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * The outer list adapter. It is created once, on the first accepted page-one reply, and later
     * page-one replies only swap its data. The load-more and error branches dereference it, so
     * they assume a page-one reply has already been accepted.
     */
    BaseRecyclerAdapter getRecyclerAdapter;
    /**
     * Replaced with a new dialog on every cancelGoods call. The listeners refer to this field, so
     * they dismiss whichever dialog was created last.
     */
    private CustomDialog mCustomDialog;
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter recyclerAdapterGoods;
    private List<String> mList = new ArrayList<>();
    private List<String> mListGoods = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex. The load-more listener raises it before its
     * request, and a refused or failed load-more lowers it again, so it always names the last page
     * actually shown.
     */
    private int pagerItem = 1;
    /**
     * Handles every network reply for this fragment. The int passed with each request comes back
     * as okitem or erritem and selects the branch: 0 means page one, 1 means the next page, and 2
     * means a cancel result.
     */
    OkhttpInfoUtils infoUtils=new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response,int okitem) {
            // Every reply stops the pull-to-refresh spinner first, whichever request it answers.
            swipeRefresh.setRefreshing(false);
            // Tag 0 answers a page-one request, sent from initView, a pull to refresh, an EventBus
            // notice, or a successful cancel.
            if (okitem==0){
                // Resets the page here as well, so the next load-more asks for page 2 no matter
                // what pagerItem held when the reply arrived.
                pagerItem=1;
                listInfoEntity=gson.fromJson(response,OrderListInfoEntity.class);
                // Only an accepted code changes the list. A refused page-one reply leaves the
                // current rows and footer as they were, with only the spinner stopped.
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())){
                    if (getRecyclerAdapter==null){
                        // Every row inflates item_order_all, which holds one section per order
                        // type. convert shows at most one section for a row and sets GONE on the
                        // rest, so a recycled row never keeps a section from its previous order.
                        getRecyclerAdapter=new BaseRecyclerAdapter(getActivity(),listInfoEntity.getData(),R.layout.item_order_all) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                OrderListInfoEntity.DataBean dataBean= (OrderListInfoEntity.DataBean) item;
                                // Type 1 shows the ll_has_canceled section, whose views end in 3,
                                // and hides the other four sections.
                                if (dataBean.getOrderType()==1){
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    // The goods count comes from the size of the inner model list;
                                    // three models give a count of 3. The total is printed with
                                    // two decimals, so 45.5 becomes "45.50".
                                    helper.setText(R.id.tv_address_name3,dataBean.getName())
                                            .setText(R.id.tv_goods_count3,"共"+dataBean.getOrderModelList().getOrderModelList().size()+"件商品")
                                            .setText(R.id.tv_pay_money3,String.format("%.2f",dataBean.getOrderModelList().getTotalAmount()));
                                    setOrderPay((TextView) helper.getView(R.id.tv_order_status3),dataBean.getStatus());
                                    // A new inner adapter over this order's goods models is built
                                    // on every bind. Each goods entry then fills its own image,
                                    // name, prices and quantity.
                                    orderItemadapter=new BaseRecyclerAdapter(getActivity(),dataBean.getOrderModelList().getOrderModelList(),R.layout.item_order_goods) {
                                        @Override
                                        protected void convert(BaseViewHolder helperitem, Object item) {
                                            OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean modelListBean= (OrderListInfoEntity.DataBean.AppOrderModelBean.OrderModelListBean) item;
                                            // Loads the thumbnail into img_order through the
                                            // shared image helper.
                                            ConstantStringUtils.setImage(getActivity(),
                                                    modelListBean.getThumb(),
                                                    (ImageView) helperitem.getView(R.id.img_order));
                                            // The same price goes into both the total field and
                                            // the original-price field, and the original is drawn
                                            // struck through. The quantity reads "x " plus the
                                            // number, for example "x 2".
                                            helperitem.setText(R.id.txt_name,modelListBean.getName())
                                                    .setText(R.id.txt_total,String.format("%.2f",modelListBean.getPrice()))
                                                    .setText(R.id.txt_originalprice,String.format("%.2f",modelListBean.getPrice()))
                                                    .setText(R.id.txt_number,"x "+modelListBean.getNum());
                                            ((TextView)helperitem.getView(R.id.txt_originalprice)).getPaint()
                                                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            // A tap on a goods entry follows the same routing as a
                                            // tap on the outer type-1 row, so tapping inside the
                                            // nested list opens the same detail screen.
                                            helperitem.getView(R.id.layout_order_mian).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    bundle=new Bundle();
                                                    // Looks up the order through the outer holder's
                                                    // adapter position at tap time, not through the
                                                    // dataBean captured when the row was bound, so the
                                                    // tap acts on whichever order sits in that row now.
                                                    OrderListInfoEntity.DataBean dataBean= (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(helper.getAdapterPosition());
                                                    bundle.putString("tradeId",""+dataBean.getOrderModelList().getTradeId());
                                                    // Status -1 or -2 opens the cancelled-goods detail,
                                                    // status 1 does nothing, and any other status opens
                                                    // the goods detail. Each screen receives the trade
                                                    // id under "tradeId".
                                                    if (dataBean.getStatus()!=-1&&dataBean.getStatus()!=-2){
                                                        if (dataBean.getStatus()!=1){
                                                            intent=new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                            intent.putExtras(bundle);
                                                            getActivity().startActivity(intent);
                                                        }
                                                    }else {
                                                        intent=new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        getActivity().startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    // Hands this row's inner RecyclerView and its new adapter to
                                    // the shared list helper.
                                    RecylerAdapterUtil.SetAdapter(getActivity(),(RecyclerView) helper.getView(R.id.recycler_view_goods),orderItemadapter);
                                    // The payment bar, with its pay and cancel buttons, is visible
                                    // only while the order has status 1.
                                    if (dataBean.getStatus()==1){
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.VISIBLE);
                                    }else {
                                        helper.getView(R.id.layout_order_payment).setVisibility(View.GONE);
                                    }
                                    // Captured for the two button listeners below. Because the
                                    // listeners are set again on every bind, they always act on
                                    // the order this row currently shows.
                                    OrderListInfoEntity.DataBean.AppOrderModelBean appOrderModelBean=dataBean.getOrderModelList();
                                    helper.getView(R.id.tv_cancel_order_order).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Passes the type code 1 along with the trade id. A
                                            // confirmed cancel later comes back through tag 2.
                                            cancelGoods(appOrderModelBean.getTradeId(),1);
                                        }
                                    });
                                    helper.getView(R.id.tv_pay_order_now).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            payGoods(""+appOrderModelBean.getTradeId(),1);
                                        }
                                    });
                                }else if (dataBean.getOrderType()==2){
                                    // Type 2 shows the ll_pending_payment section and hides the
                                    // other four. Only the first block model is read, and the
                                    // row's texts are set only when at least one block model
                                    // exists.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    String strTime="";
                                    String strName="";
                                    if (dataBean.getAppBlockOrderModelList().size()>0){
                                        OrderListInfoEntity.DataBean.AppBlockOrderModelListBean modelListBean=dataBean.getAppBlockOrderModelList().get(0);
                                        // Walks every entry of the first model's block map.
                                        // strName ends as the key of the last entry visited, so
                                        // with several keys the shown start text depends on the
                                        // map's iteration order. strTime collects every slot of
                                        // every entry, one per line, as ground number, a tab, the
                                        // time, and the cancelled marker when the slot's flag is
                                        // set.
                                        for (Map.Entry<String,List<OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo>> entry:modelListBean.getBlockList().entrySet()){
                                            strName=entry.getKey();
                                            for (OrderListInfoEntity.DataBean.AppBlockOrderModelListBean.TiemInfo tiemInfo:entry.getValue()){
                                                strTime=strTime+tiemInfo.getGroundNo()+"\t"+tiemInfo.getTime()+(tiemInfo.getflag()?"(已取消)":"")+"\n";
                                            }
                                        }
                                        // The unit price is the trade amount divided by the number
                                        // of map entries, not the number of slots. For example,
                                        // 200 over two keys shows 200 divided by 2, both as the
                                        // real price and as the struck-through original price,
                                        // while txt_Total shows the undivided 200.
                                        helper.setText(R.id.tv_address_name,dataBean.getName())
                                                .setText(R.id.tv_start_time,strName)
                                                .setText(R.id.tv_use_site,strTime)
                                                .setText(R.id.tv_real_price,"￥"+modelListBean.getTradeAmount()/modelListBean.getBlockList().size())
                                                .setText(R.id.tv_original_price,"￥"+modelListBean.getTradeAmount()/modelListBean.getBlockList().size())
                                                .setText(R.id.txt_Total,""+modelListBean.getTradeAmount());
                                        ((TextView)helper.getView(R.id.tv_original_price))
                                                .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        // With status 1, the pay bar is shown and its two buttons
                                        // are wired. Otherwise txt_line and the bar are hidden and
                                        // the status label is set, so in this section the label is
                                        // written only for orders that are not awaiting payment.
                                        if (dataBean.getStatus()==1){
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelGoods(""+modelListBean.getTradeId(),2);
                                                }
                                            });
                                            helper.getView(R.id.tv_pay_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    payGoods(""+modelListBean.getTradeId(),2);
                                                }
                                            });
                                        }else {
                                            helper.getView(R.id.txt_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Or_payment).setVisibility(View.GONE);
                                            setOrderPay((TextView) helper.getView(R.id.tv_order_status),dataBean.getStatus());
                                        }
                                    }
                                }else if (dataBean.getOrderType()==3){
                                    // Type 3 shows the ll_has_paied section and hides the other
                                    // four. Only the first ticket model supplies the title, price
                                    // and validity dates.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    if (dataBean.getAppTicketOrderModelList().size()!=0){
                                        OrderListInfoEntity.DataBean.AppTicketOrderModelListBean ticketOrderBean
                                                =dataBean.getAppTicketOrderModelList().get(0);//门票数据
                                        helper.setText(R.id.tv_address_name2,dataBean.getName());
                                        setOrderPay((TextView) helper.getView(R.id.tv_order_status2),dataBean.getStatus());
                                        if (dataBean.getAppTicketOrderModelList().size()>0){
                                            // The per-ticket price is the first model's price
                                            // divided by the ticket count and printed with two
                                            // decimals; 90 over 3 tickets shows "￥30.00". The
                                            // count appears as "x3", and txt_pay_money shows the
                                            // undivided price.
                                            helper.setText(R.id.tv_enter_status,ticketOrderBean.getTitle())
                                                    .setText(R.id.tv_real_price2,"￥"+String.format("%.2f",ticketOrderBean.getPrice()/dataBean.getAppTicketOrderModelList().size()))
                                                    .setText(R.id.tv_should_use_time,DateDecimalUtils.getTimeYearFor(ticketOrderBean.getEffectTime())+"—"+DateDecimalUtils.getTimeYearFor(ticketOrderBean.getOverdueTime()))
                                                    .setText(R.id.tv_goods_count,"x"+(dataBean.getAppTicketOrderModelList().size()))
                                                    .setText(R.id.tv_pay_money,""+ticketOrderBean.getPrice())
                                                    .setText(R.id.tv_goods_count2,"共"+dataBean.getAppTicketOrderModelList().size()+"件商品");
                                        }
                                        // As with the other types, the pay bar and its line show
                                        // only for status 1. The buttons are wired again on each
                                        // bind with this row's first ticket trade id.
                                        if (dataBean.getStatus()==1){
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.tv_Ticket_cancel_order).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    cancelGoods(""+ticketOrderBean.getTradeId(),3);
                                                }
                                            });
                                            helper.getView(R.id.tv_pay_Ticket_right_now).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    payGoods(""+ticketOrderBean.getTradeId(),3);
                                                }
                                            });
                                        }else {
                                            helper.getView(R.id.txt_Ticket_line).setVisibility(View.GONE);
                                            helper.getView(R.id.layout_Ticket_Or_payment).setVisibility(View.GONE);
                                        }
                                    }
                                }else if (dataBean.getOrderType()==4){
                                    // Type 4 hides all five sections, so none of them appears for
                                    // such an order, and tapping its row does nothing.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                }else if (dataBean.getOrderType()==5){
                                    // Type 5 shows the layout_Package section. The status label
                                    // and pay bar are set before the package data is checked, so
                                    // they update even when the package list is empty.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.layout_time).setVisibility(View.GONE);
                                    setOrderPay((TextView) helper.getView(R.id.txt_payType),dataBean.getStatus());
                                    if (dataBean.getStatus()==1){
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.VISIBLE);
                                    }else {
                                        helper.getView(R.id.layout_package_payment).setVisibility(View.GONE);
                                        helper.getView(R.id.txt_taocanline).setVisibility(View.GONE);
                                    }
                                    // The package fields and buttons are filled only when at least
                                    // one package model exists, and only from the first one.
                                    if (dataBean.getAppPackageOrderModelList().size()!=0){
                                        OrderListInfoEntity.DataBean.AppPackageOrderModelListBean packageorderBean=dataBean.getAppPackageOrderModelList().get(0);
                                        // One package price fills three fields, one of them struck
                                        // through. A validTime of 0 shows the unlimited label; any
                                        // other value shows the number plus the count suffix, so
                                        // 10 gives "10次".
                                        helper.setText(R.id.txt_name,dataBean.getName())
                                                .setText(R.id.txt_contentname,packageorderBean.getName())
                                                .setText(R.id.txt_prece,"￥"+String.format("%.2f",packageorderBean.getPrice()))
                                                .setText(R.id.txt_prece_info,String.format("%.2f",packageorderBean.getPrice()))
                                                .setText(R.id.txt_time,DateDecimalUtils.getTimeYearFor(packageorderBean.getEffectTime())+"-"+
                                                        DateDecimalUtils.getTimeYearFor(packageorderBean.getOverdueTime()))
                                                .setText(R.id.txt_frequency, (packageorderBean.getValidTime()==0)? "无限次" : packageorderBean.getValidTime()+"次")
                                                .setText(R.id.txt_package_price,String.format("%.2f",packageorderBean.getPrice()));
                                        // Both buttons carry the type code 5, which payGoods
                                        // routes to the package payment screen.
                                        helper.getView(R.id.tv_cancel_package_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                cancelGoods(""+packageorderBean.getTradeId(),5);
                                            }
                                        });
                                        helper.getView(R.id.tv_pay_package_now).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                payGoods(""+packageorderBean.getTradeId(),5);
                                            }
                                        });
                                        ((TextView)helper.getView(R.id.txt_prece_info)).getPaint()
                                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        // Maps the sport code to a fixed name for codes 1 to 5.
                                        // Any other code leaves the empty string, which clears the
                                        // label instead of keeping a recycled one.
                                        String strSportType="";
                                        switch (packageorderBean.getSportType()){
                                            case 1:
                                                strSportType="篮球";
                                                break;
                                            case 2:
                                                strSportType="羽毛球";
                                                break;
                                            case 3:
                                                strSportType="足球";
                                                break;
                                            case 4:
                                                strSportType="网球";
                                                break;
                                            case 5:
                                                strSportType="排球";
                                                break;
                                        }
                                        helper.setText(R.id.txt_sprtType,strSportType);
                                        // Package type 1 hides the private-use block and type 2
                                        // shows it. Any other value leaves that block's visibility
                                        // as it was.
                                        if (packageorderBean.getPackageType()==1){
                                            helper.getView(R.id.layout_private_use).setVisibility(View.GONE);
                                        }else if (packageorderBean.getPackageType()==2){
                                            helper.getView(R.id.layout_private_use).setVisibility(View.VISIBLE);
                                            // The ground data is parsed only when the string is
                                            // longer than three characters, so a two-character
                                            // value such as "[]" is skipped. The raw value is
                                            // wrapped as the groundData member of an object so
                                            // gson can read it into TicketOrderModeInfoEntity.
                                            if (packageorderBean.getGroundData().length()>3){
                                                String strInfo="{ groundData:"+packageorderBean.getGroundData()+"}";
                                                String strContent="";
                                                TicketOrderModeInfoEntity modeInfoEntity=gson.fromJson(strInfo, TicketOrderModeInfoEntity.class);
                                                // Builds one line per ground slot: the name, a tab,
                                                // the weekday, another tab, then the effect and
                                                // overdue times joined by a dash, followed by a
                                                // newline.
                                                for (int i=0;i<modeInfoEntity.getGroundData().size();i++){
                                                    strContent=strContent+modeInfoEntity.getGroundData().get(i).getName()+"\t";
                                                    // Week 1 through 7 append Monday through Sunday. Any
                                                    // other number appends no weekday, but the tab and
                                                    // times still follow.
                                                    switch (modeInfoEntity.getGroundData().get(i).getWeek()){
                                                        case 1:
                                                            strContent=strContent+"周一";
                                                            break;
                                                        case 2:
                                                            strContent=strContent+"周二";
                                                            break;
                                                        case 3:
                                                            strContent=strContent+"周三";
                                                            break;
                                                        case 4:
                                                            strContent=strContent+"周四";
                                                            break;
                                                        case 5:
                                                            strContent=strContent+"周五";
                                                            break;
                                                        case 6:
                                                            strContent=strContent+"周六";
                                                            break;
                                                        case 7:
                                                            strContent=strContent+"周日";
                                                            break;
                                                    }
                                                    strContent=strContent+"\t"+modeInfoEntity.getGroundData().get(i).getEffectTime()+"-"+modeInfoEntity.getGroundData().get(i).getOverdueTime()+"\n";
                                                }
                                                // Set once, after every slot has been appended. If
                                                // the ground data was skipped, txt_timeinfo keeps
                                                // whatever text it had.
                                                helper.setText(R.id.txt_timeinfo,strContent);
                                            }
                                        }
                                    }
                                }else if (6==dataBean.getOrderType()){
                                    // Type 6 shows the layout_time section and hides the other
                                    // four. Values are read only from the first time-order model,
                                    // and only when one exists.
                                    helper.getView(R.id.ll_pending_payment).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_paied).setVisibility(View.GONE);
                                    helper.getView(R.id.ll_has_canceled).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_Package).setVisibility(View.GONE);
                                    helper.getView(R.id.layout_time).setVisibility(View.VISIBLE);
                                    if (dataBean.getAppTimeOrderModelList().size()!=0){
                                        OrderListInfoEntity.DataBean.AppTimeOrderModelListBean timeOrderModelListBean=dataBean.getAppTimeOrderModelList().get(0);
                                        setOrderPay((TextView) helper.getView(R.id.txt_time_payType),dataBean.getStatus());
                                        // Arrival and departure times are formatted by
                                        // getTimeYearFive. The shown price is the trade amount
                                        // minus the discount, so 50 and 8 give "￥42.00", with
                                        // 50.00 as the struck-through original. The total shows
                                        // payAmount.
                                        helper.setText(R.id.txt_time_name,dataBean.getName())
                                                .setText(R.id.txt_time_start_time,"到场时间："+ DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getStartTime()))
                                                .setText(R.id.txt_time_end_time,"离场时间："+DateDecimalUtils.getTimeYearFive(timeOrderModelListBean.getEndTime()))
                                                .setText(R.id.txt_time_price,"￥"+String.format("%.2f",timeOrderModelListBean.getTradeAmount()-timeOrderModelListBean.getDiscountAmount()))//实际价格最高价-优惠价
                                                .setText(R.id.txt_time_Originalprice,String.format("%.2f",timeOrderModelListBean.getTradeAmount()))//原价
                                                .setText(R.id.txt_Totalprice,String.format("%.2f",timeOrderModelListBean.getPayAmount()));

                                        // The violations tag is visible for any non-zero flag and
                                        // hidden for 0.
                                        helper.setVisible(R.id.tv_isViolations,timeOrderModelListBean.getIsViolations()==0?false:true);
                                        ((TextView)helper.getView(R.id.txt_time_Originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    }
                                }
                            }
                        };
                        // The page number is raised before the request, so the request carries the
                        // new page. ShowResponse and ShowError lower it again if that page is
                        // refused or fails.
                        getRecyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pagerItem++;
                                OrderList(1);
                            }
                        });
                        // Routes a row tap by order type to a detail screen, passing the trade id
                        // of the first model under "tradeId". Orders with status 1 open nothing,
                        // except type 6.
                        getRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                OrderListInfoEntity.DataBean dataBean= (OrderListInfoEntity.DataBean) getRecyclerAdapter.getData().get(position);
                                bundle=new Bundle();
                                switch (dataBean.getOrderType()){
                                    case 1:
                                        // Uses the same goods routing as the inner goods-entry
                                        // click above.
                                        bundle.putString("tradeId",""+dataBean.getOrderModelList().getTradeId());
                                        if (dataBean.getStatus()!=-1&&dataBean.getStatus()!=-2){
                                            if (dataBean.getStatus()!=1){
                                                intent=new Intent(getActivity(), OrderGoodsDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }else {
                                            intent=new Intent(getActivity(), OrderGoodsCancelDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                    case 2:
                                        // Type 2 uses the private-order screens. Status -1 or -2
                                        // opens the cancelled detail, status 1 does nothing, and
                                        // any other status opens the normal detail.
                                        if (dataBean.getAppBlockOrderModelList().size()!=0){
                                            bundle.putString("tradeId",""+dataBean.getAppBlockOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus()==-1||dataBean.getStatus()==-2){
                                                intent=new Intent(getActivity(), OrderPrivateCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }else {
                                                if (1!=dataBean.getStatus()){
                                                    intent=new Intent(getActivity(), OrderPrivateDetailActivity.class);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivity(intent);
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Unlike types 1 and 2, only status -1 opens the cancelled
                                        // ticket detail. Status -2 is not 1, so it opens the
                                        // normal ticket detail.
                                        if (dataBean.getAppTicketOrderModelList().size()!=0){
                                            bundle.putString("tradeId",""+dataBean.getAppTicketOrderModelList().get(0).getTradeId());
                                            if (dataBean.getStatus()==-1){
                                                intent=new Intent(getActivity(), OrderEnterCancelDetailActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }else {
                                                if (1!=dataBean.getStatus()){
                                                    intent=new Intent(getActivity(), OrderEnterDetailActivity.class);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivity(intent);
                                                }
                                            }
                                        }
                                        break;
                                    // Type 4 has no detail screen, so the tap is ignored.
                                    case 4:

                                        break;
                                    // Type 5 has no separate cancelled screen. Every status except
                                    // 1 opens the package detail.
                                    case 5:
                                        if (dataBean.getAppPackageOrderModelList().size()!=0){
                                            if (1!=dataBean.getStatus()){
                                                bundle=new Bundle();
                                                bundle.putString("tradeId",""+dataBean.getAppPackageOrderModelList().get(0).getTradeId());
                                                intent=new Intent(getActivity(), OrderPackageDetailInfoActivity.class);
                                                intent.putExtras(bundle);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        break;
                                    // Type 6 opens the time-order detail for every status,
                                    // including 1, as long as a model exists.
                                    case 6:
                                        if (dataBean.getAppTimeOrderModelList().size()!=0){
                                            bundle=new Bundle();
                                            bundle.putString("tradeId",""+dataBean.getAppTimeOrderModelList().get(0).getTradeId());
                                            intent=new Intent(getActivity(), OrderTimeDetailActivity.class);
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                        break;
                                }
                            }
                        });
                        // Runs once, when the adapter is first created, and hands recycler_view
                        // and the adapter to the shared list helper.
                        RecylerAdapterUtil.listuitl(getActivity(),recycler_view,getRecyclerAdapter,0);
                    }else {
                        // Later accepted page-one replies replace the whole list with the new
                        // page.
                        getRecyclerAdapter.setData(listInfoEntity.getData());
                    }
                    // A full page has 20 rows, so any other count marks the last page. With 20
                    // rows the footer can still load more; with 7 it switches to the no-more view.
                    // A last page of exactly 20 needs one further empty load before the footer
                    // ends.
                    if (listInfoEntity.getData().size()!=20){
                        getRecyclerAdapter.addNoMoreView();
                    }
                    // Passes the row count to the helper so an empty first page shows the
                    // no-orders message.
                    RecylerAdapterUtil.setEmptyView(getActivity(),getRecyclerAdapter,listInfoEntity.getData().size(),"暂时没有订单");
                }
            }else if (1==okitem){
                // This local shadows the field, so the field keeps the first-page response while
                // this one only carries the appended page. It is appended only when its code is
                // accepted; a refused page is given back and the footer ends.
                OrderListInfoEntity listInfoEntity=gson.fromJson(response,OrderListInfoEntity.class);
                if (ConstantStringUtils.OrHttpOk(listInfoEntity.getCode())){
                    // Appends the page and keeps load-more enabled. The same 20-row rule then
                    // decides whether the footer ends.
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(listInfoEntity.getData(),true);
                    if (listInfoEntity.getData().size()!=20){
                        getRecyclerAdapter.addNoMoreView();
                    }
                }else {
                    pagerItem--;
                    getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
                }
            }else if (2==okitem){
                // Tag 2 answers a cancel request sent from the dialog in cancelGoods.
                OrderCancelEntity cancelEntity=gson.fromJson(response,OrderCancelEntity.class);
                if (ConstantStringUtils.OrHttpOk(cancelEntity.getCode())){
                    // Shows the server's message in the success style.
                    toastView.showToast(cancelEntity.getMessage(),true);
                    // Reloads from page 1 so the cancelled order shows its new status and any
                    // later pages are dropped.
                    pagerItem = 1;
                    OrderList(0);
                }else {
                    // A refused cancel only shows the message in the failure style; the list is
                    // not reloaded.
                    toastView.showToast(cancelEntity.getMessage(),false);
                }
            }
        }

        // erritem is the same tag the request was sent with, so only a failed load-more needs its
        // page given back.
        @Override
        protected void ShowError(String response,int erritem) {
            // Errors of every kind stop the spinner and leave the list as it was. A failed
            // load-more gives its page back and ends the footer, so a pull loads from page 1 again.
            swipeRefresh.setRefreshing(false);
            if (erritem==1){
                pagerItem--;
                getRecyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    /**
     * The fragment's view comes from fragment_order_all, which supplies swipeRefresh and
     * recycler_view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    /**
     * Creates the fragment with an empty arguments bundle, since the list takes no input
     * parameters.
     */
    public static OrderAlreadyPaidFragment newInstance() {

        Bundle args = new Bundle();

        OrderAlreadyPaidFragment fragment = new OrderAlreadyPaidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Stops the list from taking part in nested scrolling with its parents.
        recycler_view.setNestedScrollingEnabled(false);
        // Needed for onMessageEvent to receive notices. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        pagerItem = 1;
        // Starts the first page as soon as the views are bound.
        OrderList(0);
        // A pull to refresh always reloads from page 1, replacing every appended page.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerItem = 1;
                OrderList(0);
            }
        });
    }
    /**
     * Writes a status label into the given view and, for most statuses, sets its color to grey or
     * orange. Any status not listed leaves the view untouched.
     */
    private void setOrderPay(TextView txtorderPay,int status){
        switch (status){
            //'订单状态：1待支付 2 已支付 3已发货 4已签收 5 交易成功 6待退款 7已退款',
            case -1:
                txtorderPay.setText("已取消");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_grey_a));
                break;
            case -2:
                txtorderPay.setText("交易关闭");
                break;
            case 1:
                txtorderPay.setText("待支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_orange_2));
                break;
            case 2:
                txtorderPay.setText("已支付");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_orange_2));
                break;
            case 3:
                txtorderPay.setText("已发货");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_orange_2));
                break;
            case 4:
                txtorderPay.setText("已签收");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_grey_a));
                break;
            case 5:
                txtorderPay.setText("交易成功");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_orange_2));
                break;
            case 6:
                txtorderPay.setText("待退款(售后)");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_grey_a));
                break;
            case 7:
                txtorderPay.setText("已退款");
                txtorderPay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_grey_a));
                break;

        }
    }
    /**
     * Opens the payment screen that matches the order type code, passing the trade id under "id".
     * Codes 1, 2, 3 and 5 each map to their own activity; any other code opens nothing.
     */
    private void payGoods(String orderid,int payItem){
        bundle=new Bundle();
        bundle.putString("id",orderid);
        switch (payItem){
            case 1:
                intent=new Intent(getActivity(), OrderCommodityPaymentActivity.class);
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
            // Starts the package payment screen through the fragment itself; the other cases go
            // through the host activity.
            case 5:
                intent = new Intent(getActivity(), PackagePayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }
    /**
     * Asks the user to confirm before sending the cancel request for the given trade id. The reply
     * comes back to ShowResponse with tag 2.
     */
    private void cancelGoods(String tradeid, int payItem){
        mCustomDialog = new CustomDialog((getActivity()));
        mCustomDialog.setTitle("您确定要取消订单吗？");
        // The listener set through setCancelOnclickListener is the one that posts the cancel
        // request with client and tradeId.
        mCustomDialog.setCancelOnclickListener("确定取消", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                stringMap=new HashMap<>();
                stringMap.put("client","app");
                stringMap.put("tradeId",tradeid);
                infoUtils.postJson(getActivity(),"https://api.example/V2/u/order/cancel",stringMap,2);
                // Dismisses the dialog right after posting, without waiting for the reply. The
                // result then arrives only as a toast and, on success, a reload.
                mCustomDialog.dismiss();
            }
        });
        // The other button only closes the dialog and sends nothing.
        mCustomDialog.setConfirmOnclickListener("再想想", new CustomDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();
    }

    /**
     * Delivered on the main thread, so the reload it triggers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderNoticeSendEvent noticeEvent) {
        // Only notices whose flag is true trigger a page-one reload; the rest are ignored.
        if (noticeEvent.isIsShow()){
            pagerItem = 1;
            OrderList(0);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends a GET for the page in pagerItem. The tag passed in comes back as okitem or erritem,
     * with 0 for page one and 1 for load-more.
     */
    private void OrderList(int okhttpItem){
        // This local map shadows the stringMap field, so list requests never disturb the map
        // cancelGoods fills.
        Map<String, String> stringMap=new HashMap<>();
        stringMap.put("client","app");
        stringMap.put("pageIndex",""+pagerItem);
        // Every list request carries the fixed orderStatus and storeId values shown here; only
        // pageIndex changes between requests.
        stringMap.put("orderStatus","2");
        stringMap.put("storeId","3");
        infoUtils.getJson(getActivity(),"https://api.example/V2/u/order/list",stringMap,okhttpItem);
    }

}
