/*
 * Post-payment screen that shows the "amount" extra and offers two exits: back to the main screen,
 * or to the detail page of the order just paid. The "item" extra chooses which order page opens,
 * and the "tradeId" extra is passed on to it in a bundle. Both exits finish this screen.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.personalcenter.order.OrderEnterDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderGoodsDetailActivity;
import com.app.rockerpark.personalcenter.order.OrderPackageDetailInfoActivity;
import com.app.rockerpark.personalcenter.order.OrderPrivateDetailActivity;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

public class SuccessfulPaymentActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar)
    TitleBarView title_bar;

    @BindView(R.id.txt_price)
    TextView txt_price;

    @BindView(R.id.txt_OrderInfo)
    TextView txt_OrderInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_successfulpayment;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    @Override
    protected void initView() {
        title_bar.setTitle("支付成功");
        // getExtras() returns null for an intent with no extras, so callers must always pass an
        // extras bundle.
        txt_price.setText(getIntent().getExtras().getString("amount"));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_confirm, R.id.txt_OrderInfo})
    public void ViewOnclik(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://返回首页
                setIntentClass(MainModifyActivity.class);
                // Finishing after the navigation call removes this screen from the back stack.
                finish();
                break;
            case R.id.txt_OrderInfo://查看订单
                Bundle bundle_OrderInfo = new Bundle();
                bundle_OrderInfo.putString("tradeId", getIntent().getExtras().getString("tradeId"));

                // "PrivateUse" opens the private-booking detail, "AdmissionTicket" the entry
                // detail, "PackagePayment" the package detail, and "orderInfo" the goods detail.
                // Any other value opens nothing. A missing "item" makes equals throw, so the extra
                // must be present.
                if (getIntent().getExtras().getString("item").equals("PrivateUse"))//包场订单
                    setIntentClass(OrderPrivateDetailActivity.class, bundle_OrderInfo);
                else if (getIntent().getExtras().getString("item").equals("AdmissionTicket"))//入场订单
                    setIntentClass(OrderEnterDetailActivity.class, bundle_OrderInfo);
                else if (getIntent().getExtras().getString("item").equals("PackagePayment"))//课程包订单
                    setIntentClass(OrderPackageDetailInfoActivity.class, bundle_OrderInfo);
                else if (getIntent().getExtras().getString("item").equals("orderInfo"))//商品订单
                    setIntentClass(OrderGoodsDetailActivity.class, bundle_OrderInfo);
                // Runs for every item value, whether or not it matched.
                finish();
                break;
        }
    }
}
