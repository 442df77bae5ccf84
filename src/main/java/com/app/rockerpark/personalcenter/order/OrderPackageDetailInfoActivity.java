/*
 * Shows the detail of one package order. initView sends the trade id from the launching intent to
 * the package-detail endpoint. The anonymous callback then parses the JSON reply and writes it
 * into the bound text views. Amounts are printed with two decimals and a yuan sign, and the amount
 * actually paid is worked out as the trade amount minus the discount. For any package type other
 * than 1, a private block is shown, and its schedule is decoded from a nested JSON array string.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.rockerpark.R;
import com.app.rockerpark.model.PackageDetailInfoEntity;
import com.app.rockerpark.model.TicketOrderModeInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderPackageDetailInfoActivity extends BaseNoBarActivity {
 /**
  * These view fields are null until ButterKnife.bind runs in onCreate, so nothing may write to
  * them before then.
  */
 @BindView(R.id.title_bar_view)
    TitleBarView titleBarView;
    @BindView(R.id.tv_paystatus)
    TextView tvPaystatus;
    @BindView(R.id.tv_drawee)
    TextView tvDrawee;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_order_site1)
    TextView tvOrderSite1;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_order_amout)
    TextView tvOrderAmout;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_payment_time2)
    TextView tvPaymentTime2;
    @BindView(R.id.tv_into_no)
    TextView tvIntoNo;
    @BindView(R.id.tv_order_private)
    TextView tvOrderPrivate;
    @BindView(R.id.layout_private_info)
    LinearLayout layoutPrivateInfo;
    @BindView(R.id.tv_packageName)
    TextView tvPackageName;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;

    /**
     * Network callbacks for the single detail request. The okitem and erritem ids are not read
     * here, so every reply is treated as the package detail.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String info, int okitem) {
            Log.e("ShowResponse_info", "==" + info);


            // The reply is parsed whole with Gson. When OrHttpOk rejects the code, no view is
            // changed.
            PackageDetailInfoEntity detailInfoEntity = gson.fromJson(info, PackageDetailInfoEntity.class);
            if (ConstantStringUtils.OrHttpOk(detailInfoEntity.getCode())){
                // If the user name is empty, only the phone is shown. Otherwise the name, two tabs
                // and then the phone are shown, for example "Li\t\t138...".
                tvDrawee.setText((TextUtils.isEmpty(detailInfoEntity.getData().getVenuesPackageOrderModel().getUserName()) ? "" : (detailInfoEntity.getData().getVenuesPackageOrderModel().getUserName() + "\t\t"))
                        + detailInfoEntity.getData().getVenuesPackageOrderModel().getUserPhone());
                tvAddressName.setText(detailInfoEntity.getData().getStoreName());
                // Validity range is the formatted effect time, a dash, then the formatted overdue
                // time.
                tvStartTime.setText(DateDecimalUtils.getTimeYearFor(detailInfoEntity.getData().getVenuesPackageOrderModel().getEffectTime())
                        + "-" + DateDecimalUtils.getTimeYearFor(detailInfoEntity.getData().getVenuesPackageOrderModel().getOverdueTime()));
                // A valid-times value of 0 shows "无限次" (unlimited). Any other count is shown as
                // its number, so 10 gives "10".
                tvIntoNo.setText(detailInfoEntity.getData().getVenuesPackageOrderModel().getValidTime() == 0 ? "无限次"
                        : detailInfoEntity.getData().getVenuesPackageOrderModel().getValidTime() + "");
                tvOrderSite1.setText(detailInfoEntity.getData().getVenuesPackageOrderModel().getSportTypeJson());
                tvPackageName.setText(detailInfoEntity.getData().getPackageName());

                // Package price and order amount both show the trade amount. The coupon line shows
                // the discount with a leading minus.
                tvPackagePrice.setText("￥" + String.format("%.2f", detailInfoEntity.getData().getTradeAmount()));
                tvCoupon.setText("-￥" + String.format("%.2f", detailInfoEntity.getData().getDiscountAmount()));
                tvOrderAmout.setText("￥" + String.format("%.2f", detailInfoEntity.getData().getTradeAmount()));
                // Paid amount is derived rather than read: a trade of 100.0 with a discount of
                // 20.5 shows "￥79.50".
                tvRealPayment.setText("￥" + String.format("%.2f", detailInfoEntity.getData().getTradeAmount() - detailInfoEntity.getData().getDiscountAmount()));

                tvPaymentType.setText(detailInfoEntity.getData().getPayType());
                tvOrderNumber.setText(detailInfoEntity.getData().getOrderNo() + "");
                tvTradeNumber.setText(detailInfoEntity.getData().getRecordNo() + "");
                tvOrderTime.setText(detailInfoEntity.getData().getCreateTime());


                // A pay time of 0 means unpaid, so both payment-time views keep their layout text.
                if (detailInfoEntity.getData().getPayTime() != 0) {
                    tvPaymentTime.setText(DateDecimalUtils.getTimeYearFive(detailInfoEntity.getData().getPayTime()));
                    tvPaymentTime2.setText(DateDecimalUtils.getTimeYearFive(detailInfoEntity.getData().getPayTime()));
                }


                ConstantStringUtils.setOrderPay(tvPaystatus, detailInfoEntity.getData().getPayStatus());

                // Package type 1 hides the private-lesson block. Every other value shows it.
                if (detailInfoEntity.getData().getVenuesPackageOrderModel().getPackageType() == 1) {
                    layoutPrivateInfo.setVisibility(View.GONE);
                } else {//私教课单上的私有数据
                    layoutPrivateInfo.setVisibility(View.VISIBLE);
                    // Only a ground-data string longer than three characters is parsed. A shorter
                    // one leaves the private text view unchanged.
                    if (detailInfoEntity.getData().getVenuesPackageOrderModel().getGroundData().length() > 3) {
                        // The raw array is wrapped as the groundData field of an object, so that
                        // Gson can map it onto TicketOrderModeInfoEntity.
                        String groundData = "{ groundData:" + detailInfoEntity.getData().getVenuesPackageOrderModel().getGroundData() + "}";

                        String orderTxt = "";
                        TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(groundData, TicketOrderModeInfoEntity.class);
                        // Each schedule entry adds a line of the form name, tab, weekday, tab,
                        // effect time, dash, overdue time and newline. For example, name "A" with
                        // week 3 gives "A\t周三\t09:00-10:00\n" for those times.
                        for (int i = 0; i < modeInfoEntity.getGroundData().size(); i++) {
                            orderTxt = orderTxt + modeInfoEntity.getGroundData().get(i).getName() + "\t";
                            // Weeks 1 to 7 map to Monday through Sunday. Any other value adds no
                            // weekday, but the tabs are still written.
                            switch (modeInfoEntity.getGroundData().get(i).getWeek()) {
                                case 1:
                                    orderTxt = orderTxt + "周一";
                                    break;
                                case 2:
                                    orderTxt = orderTxt + "周二";
                                    break;
                                case 3:
                                    orderTxt = orderTxt + "周三";
                                    break;
                                case 4:
                                    orderTxt = orderTxt + "周四";
                                    break;
                                case 5:
                                    orderTxt = orderTxt + "周五";
                                    break;
                                case 6:
                                    orderTxt = orderTxt + "周六";
                                    break;
                                case 7:
                                    orderTxt = orderTxt + "周日";
                                    break;

                            }
                            orderTxt = orderTxt + "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime()
                                    + "-" + modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";
                        }
                        tvOrderPrivate.setText(orderTxt);


                    }
                }
            }


        }

        // Errors show a toast; the screen keeps its layout text.
        @Override
        protected void ShowError(String erro, int erritem) {
            toastView.showToast("网络错误", false);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_order_package_info;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The title is set here, so the bound views must already exist when initView runs.
        titleBarView.setTitle("套餐订单详情");

        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("client", "app");
        // The launching intent must carry extras containing "tradeId". getExtras() returns null
        // when there are none, and this line would then fail.
        mapInfo.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // The reply arrives later in infoUtils.ShowResponse, or in ShowError on failure.
        infoUtils.getJson(this, "https://api.venue-booking.example/V2/u/order/packageDetail", mapInfo, 0);



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and assigns every @BindView field through
        // OrderPackageDetailInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}
