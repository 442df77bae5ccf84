/*
 * Loads a venue package order by the trade id passed in the launching intent, fills the
 * confirmation screen with venue, validity, sport and price details, and pays for it. The
 * OkhttpInfoUtils callback routes replies by request code: 0 is the confirm GET fired from
 * initView, and 1 is the pay POST fired from the pay button. The parsed packagePayEntity,
 * TotalPrice and DiscountPrice are shared state. The pay button refuses to run until the confirm
 * reply has set packagePayEntity, and the success screen's amount reuses the same two prices. A
 * payment-method result arriving in onActivityResult recomputes the discount and the payable total
 * in place.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AccountEntity;
import com.app.rockerpark.model.OrderPayEntity;
import com.app.rockerpark.model.PackagePayEntity;
import com.app.rockerpark.model.TicketOrderModeInfoEntity;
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

public class PackagePayActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.txt_venuesName)
    TextView txt_venuesName;
    @BindView(R.id.txt_SiteName)
    TextView txt_SiteName;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_oldprice)
    TextView txt_oldprice;
    @BindView(R.id.txt_effective_time)
    TextView txt_effective_time;
    @BindView(R.id.txt_second)
    TextView txt_second;
    @BindView(R.id.txt_sport_type)
    TextView txt_sport_type;
    @BindView(R.id.txt_individual)
    TextView txt_individual;
    @BindView(R.id.txt_total_no)
    TextView txt_total_no;
    @BindView(R.id.txt_TotalPrice)
    TextView txt_TotalPrice;
    @BindView(R.id.txt_ordertime)
    TextView txt_ordertime;
    @BindView(R.id.txt_orderNo)
    TextView txt_orderNo;
    @BindView(R.id.txt_account)
    TextView txt_account;
    @BindView(R.id.txt_TotalEPrice)
    AutoScaleTextView txt_TotalEPrice;
    @BindView(R.id.txt_DiscountPrice)
    AutoScaleTextView txt_DiscountPrice;
    @BindView(R.id.txt_MyTotal)
    TextView txt_MyTotal;
    @BindView(R.id.layout_package)
    LinearLayout layout_package;

    Bundle bundle;
    PackagePayEntity packagePayEntity;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each noMoney call
     * replaces it with a new dialog.
     */
    private CustomDialog mCustomDialog;
    /**
     * TotalPrice is the order's trade amount and DiscountPrice is the amount taken off it. The
     * payable total that is shown and passed on is always TotalPrice minus DiscountPrice, and both
     * stay 0.0 until the confirm reply arrives.
     */
    private double TotalPrice, DiscountPrice;
    /**
     * Pay type of the current selection as a string. It is set from the confirm reply, only for
     * types "1" and "2", and from the chosen account in onActivityResult.
     */
    String strPayType;

    @Override
    protected int getLayout() {
        return R.layout.activity_package_pay;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar.setTitle("订单支付");

        // The tradeId comes from the "id" string extra, so the launching intent must carry extras
        // or getExtras() yields null here. Request code 0 routes the reply to the confirm branch
        // of ShowResponse.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("tradeId", getIntent().getExtras().getString("id"));
        infoUtils.getJson(this, "https://api.booking.example/V2/u/order/packageConfirm", stringMap, 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Created as a field initializer, so it exists before the base activity calls initView and
     * issues the first request. ShowResponse receives the raw body and the request code that was
     * given to getJson or postJson.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            if (okitem == 0) {
                packagePayEntity = gson.fromJson(response, PackagePayEntity.class);
                txt_venuesName.setText(packagePayEntity.getData().getVenuesName());
                txt_SiteName.setText(packagePayEntity.getData().getPackageName());
                // Validity period is shown as start-end, with each timestamp formatted by
                // DateDecimalUtils.getTimeYearFor.
                txt_effective_time.setText(DateDecimalUtils.getTimeYearFor(packagePayEntity.getData().getVenuesPackageOrderModel().getEffectTime()) + "-" +
                        DateDecimalUtils.getTimeYearFor(packagePayEntity.getData().getVenuesPackageOrderModel().getOverdueTime()));
                // A valid-use count of 0 means unlimited uses and shows 无限次; any other count is
                // shown as its number.
                txt_second.setText(packagePayEntity.getData().getVenuesPackageOrderModel().getValidTime() == 0 ? "无限次" : packagePayEntity.getData().getVenuesPackageOrderModel().getValidTime() + "");
                txt_sport_type.setText(packagePayEntity.getData().getVenuesPackageOrderModel().getSportTypeJson());
                TotalPrice = packagePayEntity.getData().getTradeAmount();
                // The original-price and current-price labels both show the same trade amount; any
                // discount is shown separately further down.
                txt_price.setText("￥" + String.format("%.2f", TotalPrice));
                txt_oldprice.setText("￥" + String.format("%.2f", TotalPrice));
                txt_ordertime.setText(packagePayEntity.getData().getCreateTime());
                txt_TotalPrice.setText(String.format("%.2f", TotalPrice));
                txt_orderNo.setText(packagePayEntity.getData().getOrderNo() + "");
                txt_account.setText(packagePayEntity.getData().getPayTypeName());
                // Pay type "1" applies the account's discount factor: with a trade amount of 100
                // and a discount of 0.8, DiscountPrice is 100 - 100*0.8 = 20 and the payable total
                // is 80. Pay type "2" takes nothing off, and any other type leaves DiscountPrice
                // and strPayType unchanged. equals is called on getPayType itself, so a null pay
                // type throws.
                if (packagePayEntity.getData().getPayType().equals("1")) {
                    strPayType = packagePayEntity.getData().getPayType();
                    DiscountPrice = TotalPrice - TotalPrice * packagePayEntity.getData().getDiscount();
                } else if (packagePayEntity.getData().getPayType().equals("2")) {
                    strPayType = packagePayEntity.getData().getPayType();
                    DiscountPrice = 0;
                }
                txt_TotalEPrice.setText("总额：￥" + String.format("%.2f", TotalPrice));
                txt_DiscountPrice.setText("已优惠：￥" + String.format("%.2f", DiscountPrice));
                // The discount line is hidden when nothing is taken off, for example with pay type
                // 2 or a discount factor of exactly 1.
                if (DiscountPrice == 0) {
                    txt_DiscountPrice.setVisibility(View.GONE);
                } else {
                    txt_DiscountPrice.setVisibility(View.VISIBLE);
                }
                txt_MyTotal.setText(String.format("%.2f", (TotalPrice - DiscountPrice)));
                // Package type 1 is a single item, so the ground list is hidden and the count is
                // fixed at one; other types list each ground entry. getPackageType is parsed as an
                // integer, so a non-numeric value throws NumberFormatException.
                if (Integer.valueOf(packagePayEntity.getData().getVenuesPackageOrderModel().getPackageType()) == 1) {
                    layout_package.setVisibility(View.GONE);
                    txt_total_no.setText("共1件商品   合计：￥");
                } else {
                    layout_package.setVisibility(View.VISIBLE);
                    // Ground data shorter than four characters, such as an empty array "[]", is
                    // skipped. The list text and the item count then keep their layout defaults.
                    if (packagePayEntity.getData().getVenuesPackageOrderModel().getGroundData().length() > 3) {
                        // wrap the raw ground array so it parses as TicketOrderModeInfoEntity
                        String strInfo = "{ groundData:" + packagePayEntity.getData().getVenuesPackageOrderModel().getGroundData() + "}";
                        String strContent = "";
                        TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(strInfo, TicketOrderModeInfoEntity.class);
                        // Each entry becomes one line: name, tab, weekday, tab, then
                        // effect-overdue time. Week numbers 1 to 7 map to Monday through Sunday,
                        // and any other value adds no weekday text.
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
                            strContent += "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime() + "-" + modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";
                        }
                        txt_individual.setText(strContent);
                        // The item count equals the number of ground entries parsed.
                        txt_total_no.setText("共" + modeInfoEntity.getGroundData().size() + "件商品   合计：￥");
                    }

                }
            } else if (okitem == 1) {
                // Pay reply; ConstantStringUtils.OrHttpOk decides from its code whether the
                // payment succeeded.
                OrderPayEntity payEntity = gson.fromJson(response, OrderPayEntity.class);
                if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                    toastView.showToast(payEntity.getMessage(), true);
                    Bundle bundle = new Bundle();
                    // The success screen gets the payable total (TotalPrice - DiscountPrice, to
                    // two decimals), a fixed "PackagePayment" tag and the trade id returned in the
                    // reply data. This activity then finishes, so it drops off the back stack.
                    bundle.putString("amount", "" + String.format("%.2f", TotalPrice - DiscountPrice));
                    bundle.putString("item", "PackagePayment");
                    bundle.putString("tradeId", payEntity.getData() + "");
                    setIntentClass(SuccessfulPaymentActivity.class, bundle);
                    finish();
                } else {
                    // Insufficient balance is recognised only by an exact match of the server's
                    // message text; any other failure message is shown as a toast.
                    if ("账户余额不足，请充值后再支付".equals(payEntity.getMessage())) {
                        noMoney();
                    } else {
                        toastView.showToast(payEntity.getMessage(), false);
                    }
                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Failures reported here for either request code are only logged, with no toast or
            // retry, and the screen keeps what it already shows.
            Log.e("infoUtils", response + "===info");
        }
    };

    @OnClick({R.id.txt_pay, R.id.layout_account})
    public void ViewOnclik(View view) {
        Map<String, String> stringMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.txt_pay:
                // packagePayEntity stays null until the confirm reply is parsed, so this check
                // stops a pay attempt made before the order has loaded.
                if (packagePayEntity == null) {
                    toastView.showToast("没有支付订单", false);
                    return;
                }
                stringMap.put("client", "app");
                stringMap.put("payType", "1");
                // Pays with the trade id from the loaded order model rather than the intent extra.
                // Request code 1 routes the reply to the pay branch.
                stringMap.put("tradeId", packagePayEntity.getData().getVenuesPackageOrderModel().getTradeId() + "");
                infoUtils.postJson(this, "https://api.booking.example/V2/u/order/packagePay", stringMap, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 200 is handled, which matches what
        // PaymentMethodActivity returns: the chosen account serialized as JSON under "message".
        if (requestCode == 0 && resultCode == 200) {
            AccountEntity.DataBean accountEntity = gson.fromJson(data.getStringExtra("message"), AccountEntity.DataBean.class);
            // Account type 2 takes no discount, and every other type uses the same factor formula
            // as the confirm reply. For example, a total of 50 with a discount of 0.9 gives 5 off
            // and 45 payable. The total labels are not rewritten because TotalPrice does not
            // change.
            if (accountEntity.getType() == 2) {
                DiscountPrice = 0;
            } else {
                DiscountPrice = TotalPrice - TotalPrice * accountEntity.getDiscount();
            }
            strPayType = accountEntity.getType() + "";
            txt_account.setText(accountEntity.getName());
            txt_DiscountPrice.setText("已优惠：￥" + String.format("%.2f", DiscountPrice));
            if (DiscountPrice == 0) {
                txt_DiscountPrice.setVisibility(View.GONE);
            } else {
                txt_DiscountPrice.setVisibility(View.VISIBLE);
            }
            txt_MyTotal.setText(String.format("%.2f", (TotalPrice - DiscountPrice)));
        }
    }

    /**
     * Offers a recharge after an insufficient-balance reply: cancel only dismisses the dialog,
     * while confirm opens MyBalanceActivity and then dismisses.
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
