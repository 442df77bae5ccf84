/*
 * Shows the detail of an entry order that may already be paid. It requests the same ticket-detail
 * endpoint by tradeId as the cancelled-order screen, but it also fills the payer, payment times,
 * payment type, discounted paid amount and trade record number. initView sends the request and
 * shows a loading dialog. The anonymous callback dismisses the dialog and, on a success code,
 * parses the reply into an OrderTicketEntity and fills the views.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;
import android.text.TextUtils;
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
 * 入场订单详情
 */
public class OrderEnterDetailActivity extends BaseNoBarActivity {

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
    @BindView(R.id.tv_real_payment)
    TextView tv_real_payment;
    @BindView(R.id.tv_payment_type)
    TextView tv_payment_type;
    @BindView(R.id.tv_drawee)
    TextView tv_drawee;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_trade_number)
    TextView tv_trade_number;
    @BindView(R.id.tv_payment_time)
    TextView tv_payment_time;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_payment_time2)
    TextView tv_payment_time2;
    /**
     * ShowResponse and ShowError both dismiss the loading dialog first, so it closes whatever the
     * reply holds.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String str, int okitem) {
            dialogUtils.dismissDialog();
            Log.e("InfoSTR", str + "===");
            OrderTicketEntity entity = gson.fromJson(str, OrderTicketEntity.class);
            if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                // Fields set before the size check (pay status, payer, payment times, order time,
                // venue and title) appear even when the order has no tickets.
                ConstantStringUtils.setOrderPay(tv_paystatus, entity.getData().getPayStatus());
                // The payer line is the name, two tabs, then the phone; an empty or null name
                // shows only the phone.
                tv_drawee.setText((TextUtils.isEmpty(entity.getData().getName()) ? "" : entity.getData().getName() + "\t\t") + "" + entity.getData().getPhone());
                // A pay time of zero or less leaves both payment-time views with their layout
                // text; a positive time is shown in both places.
                if (entity.getData().getPayTime() > 0) {
                    tv_payment_time.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getPayTime()));
                    tv_payment_time2.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getPayTime()));
                }
                tv_order_time.setText(entity.getData().getCreateTime());
                tv_address_name.setText(entity.getData().getVenuesName());
                tv_enter_status.setText(entity.getData().getTradeTitle());
                if (entity.getData().getVenuesTicketOrderDomainList().size() != 0) {
                    // Unit price is the trade amount split evenly over the tickets, without the
                    // "￥" prefix used elsewhere; for example, 90 over 3 tickets shows "30.00".
                    tv_real_price2.setText(String.format("%.2f", (entity.getData().getTradeAmount() / entity.getData().getVenuesTicketOrderDomainList().size())) + "");
                    // The use period is taken from the first ticket only.
                    tv_should_use_time.setText(DateDecimalUtils.getTimeYearFor(entity.getData().getVenuesTicketOrderDomainList().get(0).getStartTime()) + "-" + DateDecimalUtils.getTimeYearFor(entity.getData().getVenuesTicketOrderDomainList().get(0).getEndTime()));
                    tv_goods_count.setText("x" + entity.getData().getVenuesTicketOrderDomainList().size());
                    tv_goods_amount.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount())) + "");
                    tv_order_amout.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount())) + "");
                    // The real payment subtracts the discount from the trade amount; for example,
                    // 100 with 15 off shows "￥85.00", while the goods and order amounts above keep
                    // the undiscounted total.
                    tv_real_payment.setText("￥" + String.format("%.2f", (entity.getData().getTradeAmount() - entity.getData().getDiscountAmount())) + "");
                    tv_payment_type.setText(entity.getData().getPayType());
                    tv_order_number.setText(entity.getData().getOrderNo() + "");
                    // Appending "" makes setText receive a string whatever type these getters
                    // return.
                    tv_trade_number.setText(entity.getData().getRecordNo() + "");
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
        return R.layout.activity_order_enter_detail;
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
        // tradeId key sends null as the id.
        getMap.put("tradeId", getIntent().getExtras().getString("tradeId"));
        infoUtils.getJson(this, "https://app.example/V2/u/order/ticketDetail", getMap, 0);
        dialogUtils.showDialog();
    }

    @Override
    protected void initData() {

    }

}
