/*
 * Drives the payment screen for one booked order. initView sends the trade id from the launching
 * intent to the confirm endpoint. The reply, handled as request 0 in infoUtils, fills the order,
 * venue, slot and price views and seeds the discount state. Picking a coupon, contact details or
 * an account comes back through onActivityResult and updates that state. PayPrice() then
 * recomputes the amount due from the shared total, rate and flag fields. Paying posts request 1;
 * success opens the success screen and finishes, and a balance-shortage message opens the top-up
 * dialog.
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
import com.app.rockerpark.model.ChooseDiscountEntity;
import com.app.rockerpark.model.ConfirnOrderEntity;
import com.app.rockerpark.model.OrderPayEntity;
import com.app.rockerpark.personalcenter.MyBalanceActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单信息
 */
public class OrderPaymentActivity extends BaseNoBarActivity  {
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.txt_account)
    TextView txt_account;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_venuesName)
    TextView txt_venuesName;
    @BindView(R.id.txt_ordertime)
    TextView txt_ordertime;
    @BindView(R.id.txt_orderNo)
    TextView txt_orderNo;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_SiteName)
    TextView txt_SiteName;
    @BindView(R.id.txt_OrderContent)
    TextView txt_OrderContent;
    @BindView(R.id.txt_userinfo)
    TextView txt_userinfo;
    @BindView(R.id.txt_TotalPrice)
    TextView txt_TotalPrice;
    @BindView(R.id.txt_TotalEPrice)
    AutoScaleTextView txt_TotalEPrice;
    @BindView(R.id.txt_MyTotal)
    TextView txt_MyTotal;
    @BindView(R.id.txt_DiscountPrice)
    AutoScaleTextView txt_DiscountPrice;
    @BindView(R.id.layout_discount)
    LinearLayout layout_discount;
    @BindView(R.id.layout_userinfo)
    LinearLayout layout_userinfo;
    @BindView(R.id.layout_account)
    LinearLayout layout_account;
    @BindView(R.id.txt_individual)
    TextView txt_individual;
    @BindView(R.id.viewline_no)
    View viewline_no;
    /**
     * Recreated before each screen is launched, so extras from an earlier click never carry over.
     */
    Bundle bundle;
    /**
     * Starts as the pay type from the confirm reply and is replaced by the account type returned
     * for request 2; it is forwarded to the coupon screen.
     */
    String Paytype;
    /**
     * Stays 0 until a coupon comes back, and 0 means no resultId is sent with the payment.
     */
    int DiscontID;
    ChooseDiscountEntity.DataBean dataBean;
    private CustomDialog mCustomDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_orderpayment;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        title_bar.setTitle("订单支付");
        Map<String, String> stringMap = new HashMap<>();
        // Requires the launching intent to carry extras with an "id" string; otherwise getExtras()
        // or the lookup fails here.
        stringMap.put("tradeId", getIntent().getExtras().getString("id"));
        stringMap.put("client", "app");
        // Request code 0 routes the reply to case 0 of ShowResponse.
        infoUtils.getJson(this, "https://api.sportsvenue.example/V2/u/order/blockConfirm", stringMap, 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * layout_account is bound to this handler but has no case, so its clicks do nothing here.
     */
    @OnClick({R.id.layout_discount, R.id.layout_userinfo, R.id.layout_account, R.id.txt_pay})
    public void Onclik(View view) {
        switch (view.getId()) {
            case R.id.layout_discount:
                // orderEntity is null until the confirm reply has been parsed, so the screen can't
                // be opened before then.
                if (orderEntity == null) {
                    toastView.showToast("没有支付订单", false);
                    return;
                }
                bundle = new Bundle();
                bundle.putBoolean("message", true);
                bundle.putInt("consumeType", 2);
                bundle.putString("payType", Paytype);
                bundle.putString("venuesId", orderEntity.getData().getVenuesId() + "");
                bundle.putString("tradeId", getIntent().getExtras().getString("id") + "");
                bundle.putString("sportsType", orderEntity.getData().getSportsType() + "");
                // Bundle keys are unique, so this string replaces the int stored under
                // "consumeType" above.
                bundle.putString("consumeType", "2");
                // Request code 0 matches the coupon case in onActivityResult.
                setIntentClassForResult(DiscountPayActivity.class, 0, bundle);
                break;
            case R.id.layout_userinfo:
                if (orderEntity == null) {
                    toastView.showToast("没有支付订单", false);
                    return;
                }
                bundle = new Bundle();
                bundle.putString("name", orderEntity.getData().getUserName());
                bundle.putString("phone", orderEntity.getData().getPhone());
                // Request code 1 matches the case that writes the edited name and phone back into
                // orderEntity.
                setIntentClassForResult(PrivateInformationActivity.class, 1, bundle);
                break;
            case R.id.txt_pay:
                // Like the discount and user-info rows, paying waits for the confirm reply.
                if (orderEntity == null) {
                    toastView.showToast("没有支付订单", false);
                    return;
                }
                Map<String, String> stringMap = new HashMap<>();
                // The order number from the confirm reply is sent as tradeId, not the id the
                // screen was opened with.
                stringMap.put("tradeId", orderEntity.getData().getOrderNo() + "");
                stringMap.put("payType", "1");
                stringMap.put("client", "app");
                // A contact name must be set, either from the confirm reply or through the
                // user-info screen, before the payment request is sent.
                if (!TextUtils.isEmpty(orderEntity.getData().getUserName())) {
                    stringMap.put("name", orderEntity.getData().getUserName());
                    stringMap.put("phone", orderEntity.getData().getPhone());
                    if (DiscontID != 0) {
                        stringMap.put("resultId", DiscontID + "");
                    }
                    // Request code 1 routes the reply to case 1 of ShowResponse.
                    infoUtils.postJson(this, "https://api.sportsvenue.example/V2/u/order/blockPay", stringMap, 1);
                } else {
                    toastView.showToast("请填写用户的名称", false);
                }

                break;
        }
    }

    /**
     * Shared by the click handler, the reply handler and onActivityResult, and null until request
     * 0 succeeds.
     */
    ConfirnOrderEntity orderEntity = null;
    /**
     * okitem is the request code passed to getJson or postJson, and it selects which reply branch
     * runs.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 0:
                    orderEntity = gson.fromJson(response, ConfirnOrderEntity.class);
                    // With no coupon name in the reply, the coupon row and its divider are hidden.
                    if (TextUtils.isEmpty(orderEntity.getData().getCouponName())) {
                        layout_discount.setVisibility(View.GONE);
                        viewline_no.setVisibility(View.GONE);
                    }
                    txt_account.setText(orderEntity.getData().getPayTypeName());
                    DiscountMember = orderEntity.getData().getDiscount();
                    Paytype = orderEntity.getData().getPayType();
                    txt_venuesName.setText(orderEntity.getData().getTradeTitle());
                    txt_ordertime.setText(orderEntity.getData().getCreateTime());
                    txt_orderNo.setText(orderEntity.getData().getOrderNo() + "");
                    if (TextUtils.isEmpty(orderEntity.getData().getUserName())){
                        txt_userinfo.setText(orderEntity.getData().getPhone());
                    }else{
                        txt_userinfo.setText(orderEntity.getData().getUserName() + "\t\t" + orderEntity.getData().getPhone());
                    }
                    String strInfo = "";
                    // Each key sets txt_SiteName, so the last key visited remains shown, while
                    // every slot of every key adds one "ground  time" line to strInfo.
                    for (Map.Entry<String, List<ConfirnOrderEntity.DataBean.BlockListBean>> entry : orderEntity.getData().getBlockList().entrySet()) {
                        txt_SiteName.setText(entry.getKey().toString());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            strInfo += entry.getValue().get(i).getGroundNo() + "  " + entry.getValue().get(i).getTime() + "\n";
                        }
                    }
                    TotalAmountNo = orderEntity.getData().getTradeAmount();
                    //判断是否会员支付
                    if (orderEntity.getData().getPayType().equals("2")) {
                        MemberVoucher = 0.0;
                        isboolMember[0] = false;
                    } else {
                        isboolMember[0] = true;
                        MemberVoucher = orderEntity.getData().getDiscount();
                    }
                    txt_TotalPrice.setText("" + String.format("%.2f", TotalAmountNo));
                    txt_individual.setText(strInfo);
                    txt_price.setText("￥" + String.format("%.2f", TotalAmountNo));
                    txt_TotalEPrice.setText("总额：￥" + String.format("%.2f", TotalAmountNo));
                    txt_MyTotal.setText("" + String.format("%.2f", PayPrice()));
                    txt_DiscountPrice.setText("已优惠：￥" + String.format("%.1f", (TotalAmountNo - PayPrice())));
                    // The discount line is shown only when the total and the amount due differ.
                    setDiscountShow(TotalAmountNo - PayPrice());
                    break;
                case 1:
                    OrderPayEntity payEntity = gson.fromJson(response, OrderPayEntity.class);
                    // On success, the amount passed on is PayPrice() computed now, so it reflects
                    // the latest coupon and account choices.
                    if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                        toastView.showToast(payEntity.getMessage(), true);
                        Bundle bundle = new Bundle();
                        bundle.putString("item", "PrivateUse");
                        bundle.putString("tradeId", payEntity.getData() + "");
                        bundle.putString("amount", "" + (String.format("%.2f", PayPrice())));
                        setIntentClass(SuccessfulPaymentActivity.class, bundle);
                        finish();
                    } else {
                        // The balance-shortage case is recognised by an exact match on the server
                        // message text.
                        if ("账户余额不足，请充值后再支付".equals(payEntity.getMessage())) {
                            noMoney();
                        } else {
                            toastView.showToast(payEntity.getMessage(), false);
                        }
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            Log.e("sendInfo", response + "");
        }
    };

    /**
     * 是否显示已优惠金额
     *
     * @param discount 已优惠金额
     */
    private void setDiscountShow(double discount) {
        if (discount == 0.0) {
            txt_DiscountPrice.setVisibility(View.GONE);
        } else {
            txt_DiscountPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 is true when the account rate applies. Index 1 is true when the coupon is a rate
     * rather than a fixed amount. Both start false.
     */
    boolean[] isboolMember = new boolean[2];
    /**
     * Coupon value: a currency amount when index 1 is false, a multiplier when it is true, and 0
     * until a coupon is chosen.
     */
    private double Voucher;
    /**
     * Account multiplier, or 0.0 when the account rate is switched off.
     */
    private double MemberVoucher;
    /**
     * The trade amount from the confirm reply, used as the base for every price shown.
     */
    private double TotalAmountNo;
    double DiscountMember; //会员折扣

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with code 200 are applied; any other result leaves prices and
        // contact details unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 0:
                    dataBean = gson.fromJson(data.getStringExtra("message"), ChooseDiscountEntity.DataBean.class);
                    DiscontID = dataBean.getId();
                    // Type 1 is a fixed amount off. Any other type is a rate, shown times ten as a
                    // "折" figure, so 0.9 reads as 9.0.
                    if (dataBean.getType() == 1) {
                        txt_discount.setText(dataBean.getCouponName() + "\t\t优惠" + dataBean.getAmount() + "元");
                        Voucher = dataBean.getAmount();
                        isboolMember[1] = false;
                    } else {
                        isboolMember[1] = true;
                        Voucher=dataBean.getDiscount();
                        txt_discount.setText(dataBean.getCouponName() + "\t\t" + dataBean.getDiscount() * 10.0 + "折");
                    }
                    txt_DiscountPrice.setText("已优惠：￥" + (TotalAmountNo - PayPrice()));
                    setDiscountShow(TotalAmountNo - PayPrice());
                    txt_MyTotal.setText("" + String.format("%.2f", PayPrice()));
                    break;
                case 1:
                    // Writing the returned name and phone into orderEntity is what lets the pay
                    // click pass the name check.
                    orderEntity.getData().setUserName(data.getStringExtra("username"));
                    orderEntity.getData().setPhone(data.getStringExtra("phonenumber"));
                    txt_userinfo.setText(orderEntity.getData().getUserName() + "\t\t\t" + data.getStringExtra("phonenumber"));
                    break;
                case 2:
                    AccountEntity.DataBean accountEntity = gson.fromJson(data.getStringExtra("message"), AccountEntity.DataBean.class);
                    // Account type 2 switches the account rate off, as pay type "2" does in the
                    // confirm reply.
                    if (accountEntity.getType() == 2) {
                        MemberVoucher = 0.0;
                        isboolMember[0] = false;
                    } else {
                        isboolMember[0] = true;
                        MemberVoucher = accountEntity.getDiscount();
                    }
                    Paytype = "" + accountEntity.getType();
                    txt_account.setText(accountEntity.getName());
                    txt_DiscountPrice.setText("已优惠：￥" + (String.format("%.2f", TotalAmountNo - PayPrice())));
                    setDiscountShow(TotalAmountNo - PayPrice());
                    txt_MyTotal.setText("" + String.format("%.2f", PayPrice()));
                    break;
            }
        }
    }

    /**
     * 实际支付
     *
     * @return 实际支付金额
     */
    private double PayPrice() {
        double Prices = 0.0;
        if (isboolMember[0]) {
            if (isboolMember[1]) {
                Prices =  TotalAmountNo * MemberVoucher * Voucher;
            } else {
                Prices =  TotalAmountNo * MemberVoucher - Voucher;
            }
        } else {
            if (isboolMember[1]) {
                Prices =(TotalAmountNo - (TotalAmountNo * MemberVoucher)) * Voucher;
            } else {
                Prices = TotalAmountNo - (TotalAmountNo * MemberVoucher) - Voucher;
            }
        }
        return Prices;
    }

    /**
     * 账户余额不足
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
}
