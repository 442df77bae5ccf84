/*
 * Shows a ticket order for payment and submits the payment. initView asks the server for the order
 * named by the "id" extra as request 0, and ShowResponse case 0 fills the summary. That case also
 * computes the discount from the order's rate and pay type, and stores orderEntity and payTypeStr
 * for later clicks. Picking a payment method comes back as request 2 in onActivityResult, which
 * recomputes DiscountNo and the amount due from the same TotalAmountNo. The pay button posts
 * request 1 once the order has loaded; success opens the success screen with the amount due and
 * closes this one.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AccountEntity;
import com.app.rockerpark.model.CouponListEntity;
import com.app.rockerpark.model.OrderPayEntity;
import com.app.rockerpark.model.TicketOrderEntity;
import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderPaymentTicketActivity extends BaseNoBarActivity {

    @BindView(R.id.layout_account)
    LinearLayout layout_account;//付款方式
    @BindView(R.id.layout_discount)
    LinearLayout layout_discount;//优惠券
    @BindView(R.id.layout_userinfo)
    LinearLayout layout_userinfo;
    @BindView(R.id.txt_account)
    TextView txt_account;//付款方式
    @BindView(R.id.txt_userinfo)
    TextView txt_userinfo;//联系信息
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_venuesName)
    TextView txt_venuesName;//场馆名称
    @BindView(R.id.txt_ordertime)
    TextView txt_ordertime;//下单时间
    @BindView(R.id.txt_orderNo)
    TextView txt_orderNo;//订单号
    @BindView(R.id.txt_price)
    TextView txt_price;//平均单价
    @BindView(R.id.txt_SiteName)
    TextView txt_SiteName;//座区名称
    @BindView(R.id.txt_OrderContent)
    TextView txt_OrderContent;//订单详情
    @BindView(R.id.txt_TotalPrice)
    TextView txt_TotalPrice;//共计价格
    @BindView(R.id.txt_TotalEPrice)
    AutoScaleTextView txt_TotalEPrice;//订单总额
    @BindView(R.id.txt_MyTotal)
    TextView txt_MyTotal;//我的订单总额
    @BindView(R.id.txt_DiscountPrice)
    AutoScaleTextView txt_DiscountPrice;//已优惠
    @BindView(R.id.viewline_no)
    View viewline_no;
    @BindView(R.id.viewline_discount)
    View viewline_discount;
    @BindView(R.id.txt_individual)
    TextView txt_individual;
    /**
     * Set from the order response; the amount shown as due, and passed on after payment, is
     * TotalAmountNo minus DiscountNo in every place it is computed.
     */
    double TotalAmountNo; //原价
    double DiscountNo;//当前优惠金额
    /**
     * A multiplier on the price: 0.8 means 80% is paid, so 100 becomes 80 due and 20 off; 1.0
     * means no discount.
     */
    double DiscountPrice = 1.0;//当前优惠折扣
    private CustomDialog mCustomDialog;
    Bundle bundle;
    CouponListEntity.DataBean dataBean;
    /**
     * Stays null until response 0 is parsed, so the click handlers check it before reading the
     * order.
     */
    TicketOrderEntity orderEntity = null;
    /**
     * Starts as the order's pay type and is replaced by the type picked on the payment method
     * screen.
     */
    String payTypeStr;

    @Override
    protected int getLayout() {
        return R.layout.activity_orderpayment;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Only the ticket count label is shown; the discount row, the contact row and their
        // divider lines start hidden.
        txt_individual.setVisibility(View.VISIBLE);
        viewline_no.setVisibility(View.GONE);
        layout_discount.setVisibility(View.GONE);
        viewline_discount.setVisibility(View.GONE);
        layout_userinfo.setVisibility(View.GONE);
        title_bar.setTitle("订单支付");
        Map<String, String> stringMap = new HashMap<>();
        // The trade id comes from the launching intent's "id" extra; request code 0 routes the
        // reply to case 0 of ShowResponse.
        stringMap.put("tradeId", getIntent().getExtras().getString("id"));
        stringMap.put("client", "app");
        infoUtils.getJson(this, "https://api.venues.example/V2/u/order/ticketConfirm", stringMap, 0);
    }

    /**
     * Replies are told apart by the request code: 0 is the order load and 1 is the payment; both
     * are parsed with the same gson instance.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 0:
                    orderEntity = gson.fromJson(response, TicketOrderEntity.class);
                    // Non-positive discounts fall back to 1.0, meaning full price.
                    if (orderEntity.getData().getDiscount()>0){
                        DiscountPrice = orderEntity.getData().getDiscount();                         }else
                    DiscountPrice=1.0;
                    // The trade amount is the undiscounted price; the later discount math and the
                    // average price are both based on it.
                    TotalAmountNo= orderEntity.getData().getTradeAmount();
                    // Pay type "2" gets no discount. With any other type, a total of 100 at rate
                    // 0.8 gives DiscountNo = 100 - 80 = 20, so 80.00 is shown as due.
                    if (orderEntity.getData().getPayType().equals("2")) {
                        DiscountNo =0.0;
                    }else {
                        DiscountNo = TotalAmountNo-TotalAmountNo*DiscountPrice ;
                    }
                    payTypeStr=orderEntity.getData().getPayType();
                    txt_venuesName.setText(orderEntity.getData().getVenuesName());
                    txt_ordertime.setText(  orderEntity.getData().getCreateTime());
                    txt_orderNo.setText(""+orderEntity.getData().getOrderNo());
                    txt_TotalPrice.setText( ""+String.format("%.2f", TotalAmountNo));
                    txt_SiteName.setText( orderEntity.getData().getTradeTitle());
                    // Average price per ticket, for example a total of 90 over 3 tickets shows
                    // ￥30.00.
                    txt_price.setText("￥" + String.format("%.2f", TotalAmountNo/orderEntity.getData().getVenuesTicketOrderDomainList().size()));
                    // The header total shows the raw trade amount, not the discounted amount due.
                    txt_TotalEPrice.setText("总额：￥" + String.format("%.2f", orderEntity.getData().getTradeAmount()));
                    txt_MyTotal.setText(""+String.format("%.2f", TotalAmountNo-DiscountNo));
                    txt_DiscountPrice.setText("已优惠：￥" + String.format("%.2f", DiscountNo));
                    // Hides the discount label when nothing is taken off; the ticket count is then
                    // shown as "x" plus the list size, for example "x3".
                    setDiscoutShow(DiscountNo);       txt_individual.setText("x"+orderEntity.getData().getVenuesTicketOrderDomainList().size());
                    txt_account.setText(orderEntity.getData().getPayTypeName());
                    // The size check guards get(0); only the first ticket's start and end times
                    // are shown as the order's time range.
                    if (orderEntity.getData().getVenuesTicketOrderDomainList().size()>0){
                        txt_OrderContent.setText(DateDecimalUtils.getTimeYearFor(orderEntity.getData().getVenuesTicketOrderDomainList().get(0).getStartTime())+"—"+
                                DateDecimalUtils.getTimeYearFor(orderEntity.getData().getVenuesTicketOrderDomainList().get(0).getEndTime()));
                    }
                    break;
                case 1:
                    OrderPayEntity payEntity = gson.fromJson(response, OrderPayEntity.class);
                    // On success the amount due is passed on with two decimals. A failure whose
                    // message exactly matches the insufficient-balance text opens the top-up
                    // dialog; any other failure is shown as a toast.
                    if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                        toastView.showToast(payEntity.getMessage(), true);
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", "" + String.format("%.2f", TotalAmountNo-DiscountNo));
                        bundle.putString("item", "AdmissionTicket");
                        bundle.putString("tradeId", "" + payEntity.getData());
                        // Finishing removes this order screen from the back stack once the payment
                        // has gone through.
                        setIntentClass(SuccessfulPaymentActivity.class, bundle);    finish();
                          } else if ("账户余额不足，请充值后再支付".equals(payEntity.getMessage()))
                        noMoney();
                    else
                        toastView.showToast(payEntity.getMessage(), false);
                    break;

            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Errors are only logged, so if the order load fails, orderEntity stays null and the
            // pay button just shows the "order error" toast.
            Log.e("sendInfo","" +response);
        }
    };

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_discount, R.id.layout_userinfo, R.id.layout_account, R.id.txt_pay})
    public void Onclik(View view) {
        switch (view.getId()) {
            case R.id.layout_userinfo:
                // Request 1 returns a name and phone number, handled in onActivityResult.
                setIntentClassForResult(PrivateInformationActivity.class, 1);
                break;
            case R.id.layout_account:
                // The store's payment methods; the pick comes back as request 2.
                if (orderEntity != null && !TextUtils.isEmpty(payTypeStr)) {
                    bundle = new Bundle();
                    bundle.putString("payType", payTypeStr);
                    // The store id is taken from the first ticket, so the payment method screen
                    // can offer that store's methods.
                    bundle.putString("storeId", "" + orderEntity.getData().getVenuesTicketOrderDomainList().get(0).getStoreId());
                    setIntentClassForResult(PaymentMethodActivity.class, 2, bundle);
                }
                break;
            case R.id.txt_pay:
                // Paying needs a loaded order with at least one ticket and a known pay type. The
                // order number goes as tradeId, and the first ticket's store id is sent; the reply
                // is handled as case 1.
                if (orderEntity != null && orderEntity.getData().getVenuesTicketOrderDomainList().size()>0&&!TextUtils.isEmpty(payTypeStr)){
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("tradeId", ""+orderEntity.getData().getOrderNo());
                    stringMap.put("payType", "1");
                    stringMap.put("client", "app");
                    stringMap.put("storeId", ""+orderEntity.getData().getVenuesTicketOrderDomainList().get(0).getStoreId());
                    infoUtils.postJson(this, "https://api.venues.example/V2/u/order/ticketPay", stringMap, 1);
                }else {
                    // Shown when the order has not loaded, has no tickets, or has no pay type.
                    toastView.showToast("订单有误", false);
                }
                break;
        }
    }



   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200 is ignored, leaving the current method and totals
        // unchanged.
        if (resultCode == 200)
            switch (requestCode) {
                case 1:
                    txt_userinfo.setText(data.getStringExtra("username") + "\t\t\t" + data.getStringExtra("phonenumber"));
                    break;
                case 2://支付方式返回
                    // The "message" extra carries the chosen method as JSON. As in the order load,
                    // type 2 means no discount; otherwise a total of 100 at 0.9 gives 10 off and
                    // 90.00 due. The result is always recomputed from TotalAmountNo, so picking
                    // methods one after another does not compound discounts.
                    AccountEntity.DataBean  accountEntity=gson.fromJson(data.getStringExtra("message"),AccountEntity.DataBean.class);
                    if (accountEntity.getType()==2) {
                        DiscountNo =0.0;
                    }else {
                        DiscountNo = TotalAmountNo-TotalAmountNo*accountEntity.getDiscount() ;
                    }
                    // Only payTypeStr and DiscountNo change here; DiscountPrice keeps the rate
                    // from the order response.
                    payTypeStr=""+accountEntity.getType();
                    txt_account.setText(accountEntity.getName());
                    txt_DiscountPrice.setText("已优惠：￥" + String.format("%.2f", DiscountNo));
                    setDiscoutShow(DiscountNo);
                    txt_MyTotal.setText(""+String.format("%.2f", TotalAmountNo-DiscountNo));
                    break;
            }
    }
    /**
     * Builds a two-button dialog: cancel just dismisses it, and confirm opens the balance screen
     * and dismisses it. This screen stays open in both cases.
     */
    private void noMoney() {
        mCustomDialog = new CustomDialog(this);
        mCustomDialog.setTitle("账户余额不足");
        mCustomDialog.setCancelOnclickListener("暂时不用", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.setConfirmOnclickListener("去充值", new CustomDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
               setIntentClass(MyBalanceActivity.class);
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();
    }
    /**
     * An exact comparison is enough here, because type 2 sets 0.0 directly and a rate of 1.0 gives
     * total minus total, which is 0.0.
     */
    private void setDiscoutShow(double discount){
        if (discount==0.0){
            txt_DiscountPrice.setVisibility(View.GONE);
        }else {
            txt_DiscountPrice.setVisibility(View.VISIBLE);
        }
    }
}
