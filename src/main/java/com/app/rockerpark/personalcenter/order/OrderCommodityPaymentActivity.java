/*
 * Runs the payment screen for an order. initView fetches the order confirmation for the "id" extra
 * as HTTP request 0, and its response fills the header, the item list, the pay type, TotalAmountNo
 * and the member rate. The discount and account pickers return as activity results 0 and 1, and
 * each one updates Voucher or MemberVoucher, the isboolMember flags and the totals through
 * PayPrice. The pay button posts HTTP request 1 with the first item's trade id and any chosen
 * discount id; on success it opens the success screen with the computed amount and finishes. Taps
 * only show a toast until the order data has loaded.
 */
package com.app.rockerpark.personalcenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AccountEntity;
import com.app.rockerpark.model.ChooseDiscountEntity;
import com.app.rockerpark.model.OrderPayEntity;
import com.app.rockerpark.model.OrderPayInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.venueinfo.DiscountPayActivity;
import com.app.rockerpark.venueinfo.PaymentMethodActivity;
import com.app.rockerpark.venueinfo.SuccessfulPaymentActivity;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

public class OrderCommodityPaymentActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_address_name3)
    TextView mTvAddressName3;
    @BindView(R.id.tv_goods_count3)
    TextView mTvGoodsCount3;
    @BindView(R.id.tv_order_status3)
    TextView mTvOrderStatus3;
    @BindView(R.id.tv_pay_money3)
    TextView mTvPayMoney3;
    @BindView(R.id.recycler_view_goods)
    RecyclerView mRecyclerViewGoods;
    @BindView(R.id.txt_account)
    TextView mTxtAccount;
    @BindView(R.id.layout_account)
    LinearLayout mLayoutAccount;
    @BindView(R.id.ll_has_canceled)
    LinearLayout mLlHasCanceled;
    @BindView(R.id.txt_discount)
    TextView mTxtDiscount;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    @BindView(R.id.txt_TotalEPrice)
    AutoScaleTextView txt_TotalEPrice;
    @BindView(R.id.txt_DiscountPrice)
    AutoScaleTextView txt_DiscountPrice;
    @BindView(R.id.txt_MyTotal)
    TextView txt_MyTotal;
    @BindView(R.id.txt_orderPay)
    TextView txt_orderPay;
    @BindView(R.id.txt_orderno)
    TextView txt_orderno;
    @BindView(R.id.txt_ordertime)
    TextView txt_ordertime;
    Bundle bundle;
    /**
     * Stays 0 until a discount is picked; only a non-zero id is sent as resultId.
     */
    private int DiscontID;
    BaseRecyclerAdapter recyclerAdapter;
    OrderPayInfoEntity payInfoEntity;
    ChooseDiscountEntity.DataBean dataBean;
    /**
     * Set from the loaded order, then from the account picker; passed to both picker screens so
     * they know the current pay type.
     */
    String strPayType;
    /**
     * Order amount from the confirmation response; the base of every PayPrice result.
     */
    double TotalAmountNo;
    /**
     * Either a fixed amount or a rate from the chosen discount, depending on isboolMember[1]; 0
     * until one is picked.
     */
    double Voucher;
    /**
     * Member rate of the current account as a multiplier (e.g. 0.9); forced to 0 for pay type 2.
     */
    double MemberVoucher;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_commodity_payment;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("订单支付");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("tradeId", getIntent().getStringExtra("id"));
        infoUtils.getJson(this, "https://api.venue-service.example/V2/u/order/orderConfirm", stringMap, 0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_discount, R.id.txt_orderPay, R.id.layout_account})
    public void ViewOnclik(View v) {
        // Each tap reads the loaded order; before it arrives, or when it failed, there is none.
        if (payInfoEntity == null || payInfoEntity.getData() == null) {
            toastView.showToast("没有支付订单", false);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_discount:
                bundle = new Bundle();
                bundle.putBoolean("message", true);
                bundle.putInt("consumeType", 2);
                bundle.putString("payType", strPayType);
                bundle.putString("venuesId", "" + payInfoEntity.getData().getVenuesId());
                bundle.putString("tradeId", getIntent().getStringExtra("id"));
                bundle.putString("consumeType", "1");
                setIntentClassForResult(DiscountPayActivity.class, 0, bundle);
                break;
            case R.id.layout_account:
                // The store's accounts; the pick comes back as request 1.
                bundle = new Bundle();
                bundle.putString("payType", strPayType);
                bundle.putString("storeId", "3");
                setIntentClassForResult(PaymentMethodActivity.class, 1, bundle);
                break;
            case R.id.txt_orderPay:
                Map<String, String> stringMap = new HashMap<>();
                // The trade id comes from the first order item only; with no items the request
                // goes out without a tradeId.
                if(payInfoEntity.getData().getOrderModelList().size()>0){
                    stringMap.put("tradeId",  payInfoEntity.getData().getOrderModelList().get(0).getTradeId());
                }
                stringMap.put("payType", "1");
                if(DiscontID!=0){
                    stringMap.put("resultId", "" + DiscontID);
                }
                infoUtils.postJson(this,"https://api.venue-service.example/V2/u/order/payOrder", stringMap, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Request 0 is the order confirmation and request 1 is the payment; only responses with an OK
     * code change the screen.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            if (requestType == 0) {
                payInfoEntity = gson.fromJson(response, OrderPayInfoEntity.class);
                if (ConstantStringUtils.OrHttpOk(payInfoEntity.getCode())) {
                    mTvAddressName3.setText(payInfoEntity.getData().getVenuesName() + "(" + payInfoEntity.getData().getTradeTitle() + ")");
                    mTvGoodsCount3.setText("共" + payInfoEntity.getData().getOrderModelList().size() + "件商品");
                    mTvPayMoney3.setText(String.format("%.2f", payInfoEntity.getData().getTradeAmount()));
                    txt_ordertime.setText(payInfoEntity.getData().getCreateTime());
                    txt_orderno.setText(payInfoEntity.getData().getOrderNo() + "");
                    strPayType=payInfoEntity.getData().getPayType();
                    mTxtAccount.setText(payInfoEntity.getData().getPayTypeName());
                    TotalAmountNo = payInfoEntity.getData().getTradeAmount();
                    // Pay type "2" carries no member rate. Any other type applies the order's
                    // discount as a multiplier.
                    if (payInfoEntity.getData().getPayType().equals("2")) {
                        MemberVoucher = 0;
                        isboolMember[0] = false;
                    } else {
                        isboolMember[0] = true;
                        MemberVoucher = payInfoEntity.getData().getDiscount();
                    }
                    txt_TotalEPrice.setText("￥" + String.format("%.2f", TotalAmountNo));
                    // Before any coupon is picked Voucher is 0, so a 100 order with rate 0.9 shows
                    // 90 here and a saving of 10.
                    txt_MyTotal.setText("￥" + String.format("%.2f", PayPrice()));
                    txt_DiscountPrice.setText("已优惠：¥" + String.format("%.2f", TotalAmountNo - PayPrice()));
                    // An exact zero saving, as with no member rate and no coupon, hides the saving
                    // line.
                    if(TotalAmountNo-PayPrice()==0){
                        txt_DiscountPrice.setVisibility(View.GONE);
                    }else{
                        txt_DiscountPrice.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built each time request 0 succeeds, listing every order
                    // item with its price, count and image.
                    recyclerAdapter = new BaseRecyclerAdapter<OrderPayInfoEntity.DataBean.OrderModelListBean>(OrderCommodityPaymentActivity.this, payInfoEntity.getData().getOrderModelList(), R.layout.item_order_goods) {
                        @Override
                        protected void convert(BaseViewHolder helper, OrderPayInfoEntity.DataBean.OrderModelListBean item) {
                            helper.setText(R.id.txt_name, item.getName())
                                    .setText(R.id.txt_total, String.format("%.2f", item.getPrice()))
                                    .setText(R.id.txt_originalprice,String.format("%.2f", item.getPrice()))
                                    .setText(R.id.txt_number, "x " + item.getNum());
                            ConstantStringUtils.setImage(OrderCommodityPaymentActivity.this, item.getThumb(), (ImageView) helper.getView(R.id.img_order));

                        }
                    };
                    RecylerAdapterUtil.SetAdapter(OrderCommodityPaymentActivity.this, mRecyclerViewGoods, recyclerAdapter);
                }
            } else if (requestType == 1) {
                OrderPayEntity payEntity = gson.fromJson(response, OrderPayEntity.class);
                if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                    // Passes the order id from the response and the amount computed at this
                    // moment, then finishes so Back does not return to the paid order.
                    toastView.showToast(payEntity.getMessage(), true);
                    Bundle bundle = new Bundle();
                    bundle.putString("item", "orderInfo");
                    bundle.putString("tradeId", payEntity.getData()+"");
                    bundle.putString("amount", "" + String.format("%.2f", PayPrice()));
                    setIntentClass(SuccessfulPaymentActivity.class, bundle);
                    finish();
                } else {
                    toastView.showToast(payEntity.getMessage(), false);
                }
            }
        }

        @Override
        protected void ShowError(String Error, int requestType) {

        }
    };

    /**
     * [0] is true when the account's member rate applies, and [1] is true when the chosen discount
     * is a rate rather than a fixed amount. Both start false, which PayPrice reads as no member
     * rate and no coupon.
     */
    boolean[] isboolMember = new boolean[2];

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code both pickers return with their choice as JSON under "message";
        // other codes, including a cancel, change nothing.
        if (requestCode == 0 && resultCode == 200) {
            dataBean = gson.fromJson(data.getStringExtra("message"), ChooseDiscountEntity.DataBean.class);
            DiscontID = dataBean.getId();
            // Type 1 is a fixed-amount coupon; any other type is a rate shown multiplied by 10,
            // e.g. 0.8 shows as 8.0折.
            if (dataBean.getType() == 1) {
                mTxtDiscount.setText(dataBean.getCouponName() + "\t\t优惠" + dataBean.getAmount() + "元");
                Voucher = dataBean.getAmount();
                isboolMember[1] = false;
            } else {
                isboolMember[1] = true;
                Voucher = dataBean.getDiscount();
                mTxtDiscount.setText(dataBean.getCouponName() + "\t\t" + dataBean.getDiscount() * 10 + "折");
            }
            // The saving and the total are recomputed with the new Voucher and the current member
            // settings.
            txt_DiscountPrice.setText("已优惠：¥" + String.format("%.2f", TotalAmountNo - PayPrice()));
            if(TotalAmountNo-PayPrice()==0){
                txt_DiscountPrice.setVisibility(View.GONE);
            }else{
                txt_DiscountPrice.setVisibility(View.VISIBLE);
            }
            txt_MyTotal.setText("￥" + String.format("%.2f", PayPrice()));
        } else if (requestCode == 1 && resultCode == 200) {
            AccountEntity.DataBean accountEntity = gson.fromJson(data.getStringExtra("message"), AccountEntity.DataBean.class);
            strPayType=accountEntity.getType()+"";
            mTxtAccount.setText(accountEntity.getName());
            // Same rule as the order response: account type 2 drops the member rate, and any other
            // type applies the account's discount.
            if (accountEntity.getType() == 2) {
                MemberVoucher = 0;
                isboolMember[0] = false;
            } else {
                isboolMember[0] = true;
                MemberVoucher = accountEntity.getDiscount();
            }
            strPayType = accountEntity.getType() + "";
            txt_DiscountPrice.setText("已优惠：¥" + String.format("%.2f", TotalAmountNo - PayPrice()));
            if(TotalAmountNo-PayPrice()==0){
                txt_DiscountPrice.setVisibility(View.GONE);
            }else{
                txt_DiscountPrice.setVisibility(View.VISIBLE);
            }
            txt_MyTotal.setText("￥" + String.format("%.2f", PayPrice()));
        }
    }

    /**
     * Combines the member rate with the coupon; with total 100, rate 0.9 and a 0.8 rate coupon it
     * gives 72, and with a 10 fixed coupon it gives 80. Wherever [0] is set false MemberVoucher is
     * also 0, so zheKou is 0 and the result is 100 × 0.8 = 80 or 100 − 10 = 90. Nothing bounds the
     * result at zero, so a 10 coupon on an 8 order without a member rate gives −2.
     */
    private double PayPrice() {
         double zheKou=TotalAmountNo* MemberVoucher;
        if (isboolMember[0]) {
            if (isboolMember[1]) {
                return TotalAmountNo * MemberVoucher * Voucher;
            } else {
                return TotalAmountNo * MemberVoucher - Voucher;
            }
        } else {
            if (isboolMember[1]) {
                return (TotalAmountNo-zheKou) * Voucher;
            } else {
                return TotalAmountNo - zheKou - Voucher;
            }
        }
    }
}
