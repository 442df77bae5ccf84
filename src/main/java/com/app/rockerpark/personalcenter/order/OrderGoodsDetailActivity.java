/*
 * Shows the details of a paid goods order identified by a tradeId extra and lets the user open an
 * after-sales request for it. initView publishes this instance in a static field, requests the
 * order detail and shows a loading dialog. The infoUtils callbacks close the dialog and, on
 * success, fill the payer, payment, venue, amounts, discounts, numbers and times, and bind the
 * goods list. Tapping the apply-service label passes the same tradeId on to ApplyServiceActivity.
 * onDestroy clears the static field only if it still points to this instance.
 */
package com.app.rockerpark.personalcenter.order;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderDetailsEntity;
import com.app.rockerpark.personalcenter.ApplyServiceActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_drawee)
    TextView mTvDrawee;
    @BindView(R.id.tv_payment_time)
    TextView mTvPaymentTime;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_paystatus)
    TextView tv_paystatus;
    @BindView(R.id.tv_apply_service)
    TextView mTvApplyService;
    @BindView(R.id.tv_goods_amount)
    TextView mTvGoodsAmount;
    @BindView(R.id.tv_shop_discount)
    TextView mTvShopDiscount;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order_amout)
    TextView mTvOrderAmout;
    @BindView(R.id.tv_real_payment)
    TextView mTvRealPayment;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_trade_number)
    TextView mTvTradeNumber;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_payment_time2)
    TextView mTvPaymentTime2;

    BaseRecyclerAdapter recyclerAdapter;
    /**
     * Public static reference to the most recent instance, assigned in initView and cleared when
     * that instance is destroyed.
     */
    public static Activity getOrderGoodsInfoActivity = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntentData(Bundle argument) {
    }

    @Override
    protected void initView() {
        // Set before anything else, so the static reference is available as soon as the screen
        // starts loading.
        getOrderGoodsInfoActivity = this;
        mTitleBarView.setTitle("订单详情");
        Map<String, String> map = new HashMap<>();
        // Requires a tradeId extra; with no extras bundle getExtras() returns null and this
        // throws.
        map.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // Tag 0 comes back as item in both callbacks and is not checked there.
        infoUtils.getJson(OrderGoodsDetailActivity.this, "https://api.service.example/V2/u/order/orderDetail", map, 0);
        dialogUtils.showDialog();
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String str, int item) {
            dialogUtils.dismissDialog();
            OrderDetailsEntity entity = gson.fromJson(str, OrderDetailsEntity.class);
            // Only a success code fills the screen; otherwise the labels keep their layout text.
            if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                ConstantStringUtils.setOrderPay(tv_paystatus,entity.getData().getPayStatus());
                // An empty name drops both the name and the tab separator: name "A" and phone
                // "123" give A, two tabs, then 123, while an empty name gives just 123.
                mTvDrawee.setText((TextUtils.isEmpty(entity.getData().getName()) ? "" : entity.getData().getName() + "\t\t") + entity.getData().getPhone());
                // The same formatted pay time is shown again in the order-info section below.
                mTvPaymentTime.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getPayTime()));
                mTvAddressName.setText(entity.getData().getVenuesName());
                mTvGoodsAmount.setText("￥" + String.format("%.2f", entity.getData().getTradeAmount()));
                // Discount entries are handled as in the cancel detail screen: only 店内优惠 and 优惠券优惠
                // are shown, each with the server's amount string prefixed by -￥.
                if (!TextUtils.isEmpty(entity.getData().getTypeJson()) && entity.getData().getTypeJson().length() > 3) {
                    try {
                        JSONArray array = new JSONArray(entity.getData().getTypeJson());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = new JSONObject(array.get(i).toString());
                            if (object.getString("name").equals("店内优惠")) {
                                mTvShopDiscount.setText("-￥" + object.getString("amount"));
                            } else if (object.getString("name").equals("优惠券优惠")) {
                                mTvCoupon.setText("-￥" + object.getString("amount"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Order amount and goods amount both show the trade amount, so they always match.
                mTvOrderAmout.setText("￥" + String.format("%.2f", entity.getData().getTradeAmount()));
                // Real payment is the trade amount minus the discount amount, e.g. 100.0 minus
                // 15.5 shows ￥84.50.
                mTvRealPayment.setText("￥" + String.format("%.2f", entity.getData().getTradeAmount() - entity.getData().getDiscountAmount()));
                mTvPaymentType.setText(entity.getData().getPayType());
                // The order number comes from the first goods item's orderId; with an empty list
                // the label is left unchanged.
                if (entity.getData().getOrderModelList().size()>0){
                    mTvOrderNumber.setText(""+entity.getData().getOrderModelList().get(0).getOrderId());
                }
                // The trade number label shows the response's orderNo, not an item's orderId.
                mTvTradeNumber.setText("" + entity.getData().getOrderNo());
                mTvOrderTime.setText(entity.getData().getCreateTime());
                mTvPaymentTime2.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getPayTime()));
                // A new adapter is built per response over that response's goods list. Each row
                // shows the unit price twice, once plain and once struck through with ￥.
                recyclerAdapter = new BaseRecyclerAdapter<OrderDetailsEntity.DataBean.OrderModelListBean>(OrderGoodsDetailActivity.this, entity.getData().getOrderModelList(), R.layout.item_order_goods) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailsEntity.DataBean.OrderModelListBean item) {
                        ConstantStringUtils.setImage(OrderGoodsDetailActivity.this, item.getThumb(), (ImageView) helper.getView(R.id.img_order));
                        helper.setText(R.id.txt_name, item.getName()).
                                setText(R.id.txt_total, String.format("%.2f", item.getPrice())).
                                setText(R.id.txt_originalprice, "￥" + String.format("%.2f", item.getPrice())).
                                setText(R.id.txt_number, "x " + item.getNum());
                        ((TextView) helper.getView(R.id.txt_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                };
                RecylerAdapterUtil.SetAdapter(OrderGoodsDetailActivity.this, mRecyclerView, recyclerAdapter);
            }
        }

        @Override
        protected void ShowError(String str, int item) {
            // Errors only close the dialog.
            dialogUtils.dismissDialog();
        }
    };

    @OnClick(R.id.tv_apply_service)
    public void onViewClicked() {
        // Forwards the tradeId this screen was opened with, so the extras bundle must still be
        // present.
        Bundle bundle = new Bundle();
        bundle.putString("tradeId", getIntent().getExtras().getString("tradeId"));
        setIntentClass(ApplyServiceActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference intact when an older instance is
        // destroyed after it.
        if (getOrderGoodsInfoActivity == this) {
            getOrderGoodsInfoActivity = null;
        }
    }
}
