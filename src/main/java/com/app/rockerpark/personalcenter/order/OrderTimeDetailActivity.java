/*
 * Shows the details of one timed venue order. initView sends the launching intent's "tradeId"
 * extra, with client "app", to the order detail endpoint and shows a progress dialog. The
 * OkhttpInfoUtils subclass held in infoUtils receives the reply and dismisses the dialog on both
 * success and error. On success it parses the reply into OrderTimeInfoEntity and fills the bound
 * views only when ConstantStringUtils.OrHttpOk accepts the code. Per-item values come from the
 * first entry of the order domain list, and order-wide values come from the data object itself.
 */
package com.app.rockerpark.personalcenter.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderTimeInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 订单详情
 */
public class OrderTimeDetailActivity extends BaseNoBarActivity {


    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.tv_drawee)
    TextView tv_drawee;
    @BindView(R.id.tv_payment_time)
    TextView tv_payment_time;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_order_site1)
    TextView tv_order_site1;
    @BindView(R.id.tv_order_amout)
    TextView tv_order_amout;
    @BindView(R.id.tv_real_payment)
    TextView tv_real_payment;
    @BindView(R.id.tv_payment_type)
    TextView tv_payment_type;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_trade_number)
    TextView tv_trade_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_payment_time2)
    TextView tv_payment_time2;
    @BindView(R.id.tv_paystatus)
    TextView tv_paystatus;


    @BindView(R.id.tv_order_discount_amout)
    TextView mTvOrderDiscountAmout;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    @BindView(R.id.tv_isViolations)
    TextView mTvIsViolations;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.tv_apply_service)
    TextView mTvApplyService;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_time_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("订单详情");

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        // The launching intent must carry the "tradeId" string extra, because the request is keyed
        // on it alone.
        stringMap.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // The request id 0 is passed through but never checked in ShowResponse, since this screen
        // issues only this one request.
        infoUtils.getJson(this, "https://api.example/V2/u/order/timeDetail", stringMap, 0);
        // The dialog opened here is closed in both ShowResponse and ShowError, so a finished
        // request never leaves it showing.
        dialogUtils.showDialog();
    }

    @Override
    protected void initData() {

    }


    /**
     * As a field initializer this runs when the activity is constructed, so infoUtils already
     * exists when initView calls it.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            dialogUtils.dismissDialog();
            OrderTimeInfoEntity timeInfoEntity = gson.fromJson(response, OrderTimeInfoEntity.class);
            // A rejected code skips every setText below, so the views keep their layout text and
            // only the dialog is closed.
            if (ConstantStringUtils.OrHttpOk(timeInfoEntity.getCode())) {
                ConstantStringUtils.setOrderPay(tv_paystatus, timeInfoEntity.getData().getPayStatus());
                if (timeInfoEntity.getData().getVenuesTimeOrderDomainList().size() > 0) {
                    // Name and phone are joined by two spaces, e.g. user "A" with phone "123"
                    // shows "A  123".
                    tv_drawee.setText(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getUserName() + "  "
                            + timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getUserPhone());
                } else {
                    tv_drawee.setText("");
                }
                // The same payTime is rendered twice: with getTimeYearFive here and with
                // getTimeYearSix further down.
                tv_payment_time.setText(DateDecimalUtils.getTimeYearFive(timeInfoEntity.getData().getPayTime()));
                tv_address_name.setText(timeInfoEntity.getData().getVenuesName());
                // The first entry's times, amounts and trade number show only when there is one;
                // an empty list leaves their layout text.
                if (timeInfoEntity.getData().getVenuesTimeOrderDomainList().size() > 0) {
                    tv_start_time.setText(DateDecimalUtils.getTimeYearFive(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getStartTime()));
                    // tv_order_site1 receives the first entry's end time, pairing with the start
                    // time above.
                    tv_order_site1.setText(DateDecimalUtils.getTimeYearFive(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getEndTime()));
                    // Amounts are formatted to two decimals after a ¥ sign, e.g. 35.5 becomes
                    // "￥35.50".
                    tv_order_amout.setText("￥" + String.format("%.2f", Double.valueOf(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getTotalAmount())));
                    tv_real_payment.setText("￥" + String.format("%.2f", Double.valueOf(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getPayAmount())));
                }
                tv_payment_type.setText(timeInfoEntity.getData().getPayType());
                // Appending "" turns the order number into a String, so setText shows it as text
                // whatever its declared type.
                tv_order_number.setText(timeInfoEntity.getData().getOrderNo() + "");
                if (timeInfoEntity.getData().getVenuesTimeOrderDomainList().size() > 0) {
                    tv_trade_number.setText(timeInfoEntity.getData().getVenuesTimeOrderDomainList().get(0).getTradeId());
                }
                tv_order_time.setText(timeInfoEntity.getData().getCreateTime());
                tv_payment_time2.setText(DateDecimalUtils.getTimeYearSix(timeInfoEntity.getData().getPayTime()));

                // Only the value 1 shows the notice; any other value hides it with INVISIBLE,
                // which keeps its space in the layout.
                if (timeInfoEntity.getData().getIsViolations() == 1) {
                    mTvIsViolations.setVisibility(View.VISIBLE);
                    // Recolors the text the view already holds from the layout, since the response
                    // supplies no notice text.
                    setTextColor(mTvIsViolations.getText().toString(), mTvIsViolations);
                } else {
                    mTvIsViolations.setVisibility(View.INVISIBLE);
                }

            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // On error the views keep their layout text; only the dialog is closed.
            dialogUtils.dismissDialog();
        }
    };

    /**
     * @Description 长度大于1时，将首尾字符之外的文字设为红色
     */
    public void setTextColor(String textViewStr, TextView textView) {
        // Example: "[abc]" has length 5, so the span covers indexes 1 to 4 and only "abc" turns
        // red; text of length 0 or 1 is set back unchanged.
        SpannableStringBuilder style = new SpannableStringBuilder(textViewStr);
        int length = textViewStr.length();
        if (length > 1) {
            style.setSpan(new ForegroundColorSpan(Color.RED), 1, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(style);
    }
}
