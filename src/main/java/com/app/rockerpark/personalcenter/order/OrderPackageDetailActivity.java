/*
 * Shows the detail of one venue package order. On start it sends the trade id from the launching
 * intent to the package detail endpoint and puts up a loading dialog, and the response callback
 * fills the bound views. The dialog is dismissed on both success and error, but views change only
 * when the response code passes the success check. For packages whose type is not 1, bookable
 * slots are parsed from a nested JSON string and listed one per line.
 */
package com.app.rockerpark.personalcenter.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderPackgeInfoEntity;
import com.app.rockerpark.model.TicketOrderModeInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 场馆套餐订单详情
 */
public class OrderPackageDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.txt_store_name)
    TextView txt_store_name;
    @BindView(R.id.txt_package_name)
    AutoScaleTextView txt_package_name;
    @BindView(R.id.txt_package_price)
    TextView txt_package_price;
    /**
     * Holds the pre-discount price, which initView strikes through.
     */
    @BindView(R.id.txt_package_oldprice)
    TextView txt_package_oldprice;
    @BindView(R.id.txt_effective_time)
    TextView txt_effective_time;
    @BindView(R.id.txt_into_no)
    TextView txt_into_no;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.txt_time_info)
    TextView txt_time_info;
    @BindView(R.id.layout_no)
    LinearLayout layout_no;
    @BindView(R.id.layout_private_use)
    LinearLayout layout_private_use;
    @BindView(R.id.txt_paystatus)
    TextView txt_paystatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_package_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // setFlags replaces the paint's flags outright, so anti-aliasing is set again alongside
        // the strike-through rather than lost.
        txt_package_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        title_bar_view.setTitle("订单详情");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        // The launching intent must carry extras with a "tradeId" string, because getExtras()
        // returns null for an intent without extras.
        stringMap.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // The 0 is the request tag passed back to the callbacks as okitem or erritem; neither
        // callback checks it.
        infoUtils.getJson(this, "https://api.venue.example/V2/u/order/packageDetail", stringMap, 0);
        dialogUtils.showDialog();
    }

    /**
     * Built as a field initializer, so it exists before initView issues the request.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            dialogUtils.dismissDialog();
            OrderPackgeInfoEntity packageInfoEntity = gson.fromJson(response, OrderPackgeInfoEntity.class);
            if (ConstantStringUtils.OrHttpOk(packageInfoEntity.getCode())) {
                ConstantStringUtils.setOrderPay(txt_paystatus, packageInfoEntity.getData().getPayStatus());
                txt_store_name.setText(packageInfoEntity.getData().getStoreName());

                txt_package_name.setText(packageInfoEntity.getData().getPackageName());
                // Paid price is the trade amount minus the discount, at two decimals: 100.0 and
                // 20.5 give "￥79.50", while the struck-through line shows "￥100.00".
                txt_package_price.setText("￥" + String.format("%.2f", packageInfoEntity.getData().getTradeAmount() - packageInfoEntity.getData().getDiscountAmount()));
                txt_package_oldprice.setText("￥" + String.format("%.2f", packageInfoEntity.getData().getTradeAmount()));
                txt_effective_time.setText(DateDecimalUtils.getTimeYearFor(
                        packageInfoEntity.getData().getVenuesPackageOrderModel().getEffectTime()) + "-" + DateDecimalUtils.getTimeYearFor(
                        packageInfoEntity.getData().getVenuesPackageOrderModel().getOverdueTime()));
                // A valid count of 0 means unlimited and shows "无限次"; otherwise the count gets the
                // times suffix, so 5 shows "5次".
                txt_into_no.setText(packageInfoEntity.getData().getVenuesPackageOrderModel().getValidTime() == 0 ? "无限次" :
                        packageInfoEntity.getData().getVenuesPackageOrderModel().getValidTime() + "次");
                txt_type.setText(packageInfoEntity.getData().getVenuesPackageOrderModel().getSportTypeJson());
                // Type 1 hides the slot section; any other type shows it.
                if (packageInfoEntity.getData().getVenuesPackageOrderModel().getPackageType() == 1) {
                    layout_private_use.setVisibility(View.GONE);
                } else {
                    layout_private_use.setVisibility(View.VISIBLE);
                    // Strings of three characters or fewer, such as "[]", count as no slots and
                    // leave txt_time_info unchanged.
                    if (packageInfoEntity.getData().getVenuesPackageOrderModel().getGroundData().length() > 3) {
                        // groundData holds a bare JSON array, so it is wrapped as the groundData
                        // member of an object to match the entity's shape.
                        String strInfo = "{ groundData:" + packageInfoEntity.getData().getVenuesPackageOrderModel().getGroundData() + "}";
                        String strContent = "";
                        TicketOrderModeInfoEntity modeInfoEntity = gson.fromJson(strInfo, TicketOrderModeInfoEntity.class);
                        for (int i = 0; i < modeInfoEntity.getGroundData().size(); i++) {
                            strContent += modeInfoEntity.getGroundData().get(i).getName() + "\t";
                            // Weeks 1 to 7 map to Monday through Sunday; any other value adds no
                            // day name, but both tabs still appear.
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
                            // For a slot named "A" in week 3 with times "09:00" and "11:00", the
                            // entry becomes "A\t周三\t09:00-11:00\n".
                            strContent += "\t" + modeInfoEntity.getGroundData().get(i).getEffectTime() + "-" + modeInfoEntity.getGroundData().get(i).getOverdueTime() + "\n";

                        }
                        txt_time_info.setText(strContent);
                    }
                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // On failure only the dialog is closed, and the views keep their layout contents.
            dialogUtils.dismissDialog();
        }
    };

    @Override
    protected void initData() {

    }
}
