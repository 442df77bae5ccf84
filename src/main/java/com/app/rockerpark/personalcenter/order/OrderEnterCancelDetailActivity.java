/*
 * Shows the detail of a cancelled venue-entry order. initView requests the ticket detail for the
 * tradeId in the launching intent and shows a loading dialog. The anonymous OkhttpInfoUtils
 * callback parses the JSON reply into an OrderTicketEntity and fills the text views. Both
 * callbacks dismiss the dialog.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderTicketEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 入场取消的订单
 * 订单明细
 */
public class OrderEnterCancelDetailActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_paystatus)
    TextView tv_paystatus;
    @BindView(R.id.tv_enter_status)
    TextView tv_enter_status;
    @BindView(R.id.tv_real_price2)
    TextView tv_real_price2;
    @BindView(R.id.tv_should_use_time)
    TextView tv_should_use_time;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;
    @BindView(R.id.tv_order_amout)
    TextView tv_order_amout;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    /**
     * Request handler for this screen; ShowResponse closes the loading dialog before parsing, so
     * the dialog closes even when the reply carries a failing code.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String str, int okitem) {
            Log.e("kaistr", str + "--");
            dialogUtils.dismissDialog();
            OrderTicketEntity entity = gson.fromJson(str, OrderTicketEntity.class);
            // Only a success code fills the page; otherwise every view keeps its layout text.
            if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                ConstantStringUtils.setOrderPay(tv_paystatus, entity.getData().getPayStatus());
                tv_address_name.setText(entity.getData().getVenuesName());
                tv_enter_status.setText(entity.getData().getTradeTitle());
                // The per-ticket and total fields need at least one ticket. An empty list leaves
                // everything except pay status, venue name and title unfilled, and the size check
                // also keeps the division below from dividing by zero.
                if (entity.getData().getVenuesTicketOrderDomainList().size() != 0) {
                    // Unit price is the trade amount split evenly across the tickets; for example,
                    // 90 over 3 tickets shows "￥30.00".
                    tv_real_price2.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount()/entity.getData().getVenuesTicketOrderDomainList().size()))+"");
                    // The use period comes from the first ticket only; times on any other tickets
                    // are not shown.
                    tv_should_use_time.setText(DateDecimalUtils.getTimeYearFor(entity.getData().getVenuesTicketOrderDomainList().get(0).getStartTime()) + "-" + DateDecimalUtils.getTimeYearFor(entity.getData().getVenuesTicketOrderDomainList().get(0).getEndTime()));
                    tv_goods_count.setText("x" + entity.getData().getVenuesTicketOrderDomainList().size());
                    // Goods amount and order amount show the same trade amount, because this
                    // screen takes no discount off.
                    tv_goods_amount.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount())) + "");
                    tv_order_amout.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount())) + "");
                    tv_order_number.setText(entity.getData().getOrderNo() + "");
                    tv_order_time.setText(entity.getData().getCreateTime());
                }
            }
        }

        @Override
        protected void ShowError(String errstr, int erritem) {
            dialogUtils.dismissDialog();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_order_enter_cancel_detail;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("订单详情");
        Map<String, String> getMap = new HashMap();
        getMap.put("client", "app");
        // getExtras must not be null, so the launching intent has to carry extras; a missing
        // tradeId key puts null into the request map.
        getMap.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // The trailing 0 is the request tag, handed back to the callbacks as okitem; this screen
        // makes only one request, so the callbacks ignore it.
        infoUtils.getJson(this, "https://app.example/V2/u/order/ticketDetail", getMap, 0);
        dialogUtils.showDialog();
    }

    @Override
    protected void initData() {

    }
}
