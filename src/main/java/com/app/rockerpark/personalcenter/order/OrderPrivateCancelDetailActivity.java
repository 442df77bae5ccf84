/*
 * Shows the detail of a block (time-slot) order. initView shows a loading dialog and requests the
 * block detail for the trade id in the launching intent. Both callbacks close that dialog. On a
 * successful code, the reply fills the pay status, venue, amounts, order number and creation time.
 * It also flattens the block map into a key line and a list of ground and time lines.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPrivateCancelDetailActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.tv_paystatus)
    TextView tv_paystatus;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_order_site1)
    TextView tv_order_site1;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_order_amout)
    TextView tv_order_amout;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String info, int okitem) {
            // The dialog is dismissed before parsing, so it closes even when the code is not OK.
            dialogUtils.dismissDialog();
            OrderInfoEntity orderInfoEntity = gson.fromJson(info, OrderInfoEntity.class);
            if (ConstantStringUtils.OrHttpOk(orderInfoEntity.getCode())) {
                ConstantStringUtils.setOrderPay(tv_paystatus, orderInfoEntity.getData().getPayStatus());
                tv_address_name.setText(orderInfoEntity.getData().getVenuesName());
                // Unlike the package screen, the discount here has no minus sign and no paid
                // amount is derived.
                tv_coupon.setText("￥" + String.format("%.2f", orderInfoEntity.getData().getDiscountAmount()));
                tv_order_amout.setText("￥" + String.format("%.2f", orderInfoEntity.getData().getTradeAmount()));
                tv_order_number.setText(orderInfoEntity.getData().getOrderNo() + "");
                tv_order_time.setText(orderInfoEntity.getData().getCreateTime());


                String timeName = "";
                String startTime = "";
                // timeName ends up as the key of the last map entry visited. startTime gathers a
                // line of ground number, tab and time from every entry. For example, two blocks
                // give "1\t09:00\n2\t10:00\n". An empty map leaves both strings empty.
                for (Map.Entry<String, List<OrderInfoEntity.DataBean.BlockListBean>> blockListBeanEntry : orderInfoEntity.getData().getBlockList().entrySet()) {
                    timeName = blockListBeanEntry.getKey();
                    List<OrderInfoEntity.DataBean.BlockListBean> blockListBeans = blockListBeanEntry.getValue();
                    for (OrderInfoEntity.DataBean.BlockListBean tiemInfo : blockListBeans) {
                        startTime = startTime + tiemInfo.getGroundNo() + "\t" + tiemInfo.getTime() + "\n";

                    }
                }

                tv_start_time.setText(timeName);
                tv_order_site1.setText(startTime);
            }

        }

        @Override
        protected void ShowError(String erro, int erritem) {
            // On failure, only the dialog is closed. The views keep their layout text and no
            // message is shown.
            dialogUtils.dismissDialog();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_order_private_cancel_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("订单详情");
        //获取订单详情
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("client", "app");
        // Needs a "tradeId" extra, because a launch with no extras makes getExtras() return null
        // here.
        mapInfo.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // Request id 1 is passed, but ShowResponse does not check okitem.
        infoUtils.getJson(this, "https://api.venue-booking.example/V2/u/order/blockDetail", mapInfo, 1);
        // The dialog is shown after the request is queued. Either ShowResponse or ShowError closes
        // it.
        dialogUtils.showDialog();


    }

    @Override
    protected void initData() {

    }
}
