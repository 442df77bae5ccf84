/*
 * Shows the details of a cancelled goods order identified by a tradeId extra. initView requests
 * the order detail from the server, and the response callback in infoUtils parses it into
 * OrderDetailsEntity. On success it fills the venue, amounts, discounts, pay status, order number
 * and time, and builds a list adapter for the order's goods. The loading dialog opened after the
 * request is closed by either callback, success or error.
 */
package com.app.rockerpark.personalcenter.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderDetailsEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsCancelDetailActivity extends BaseNoBarActivity {

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;// 地点
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_goods_amount)
    TextView tv_goods_amount;// 商品金额
    @BindView(R.id.tv_shop_discount)
    TextView tv_shop_discount;// 店内优惠
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;// 优惠券优惠
    @BindView(R.id.tv_order_amout)
    TextView tv_order_amout;// 订单金额
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;// 订单号
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;// 下单时间
    @BindView(R.id.payStatus)
    TextView payStatus;
    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;

    /**
     * Rebuilt on each successful response with the goods list from that response.
     */
    BaseRecyclerAdapter recyclerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_goods_cancel_detail;
    }

    @Override
    protected void getIntentData(Bundle argument) {
    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("订单详情");
        Map<String, String> map = new HashMap<>();
        // The extras bundle must be present with a tradeId string; getExtras() returns null when
        // the intent has none, and this line would then throw.
        map.put("tradeId", getIntent().getExtras().getString("tradeId"));
        // The trailing 0 is the request tag handed back as item to ShowResponse and ShowError;
        // both callbacks here ignore it.
        infoUtils.getJson(OrderGoodsCancelDetailActivity.this, "https://api.service.example/V2/u/order/orderDetail", map, 0);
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
            // On a non-success code nothing is filled in; the dialog has already been closed
            // above.
            if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                tv_address_name.setText(entity.getData().getVenuesName());
                // Formats to two decimals, e.g. a trade amount of 12.5 shows as ￥12.50.
                tv_goods_amount.setText("￥" + String.format("%.2f", entity.getData().getTradeAmount()));
                ConstantStringUtils.setOrderPay(payStatus,entity.getData().getPayStatus());
                // The length check skips very short values, such as an empty array "[]", before
                // parsing.
                if (!TextUtils.isEmpty(entity.getData().getTypeJson()) && entity.getData().getTypeJson().length() > 3) {
                    try {
                        JSONArray array = new JSONArray(entity.getData().getTypeJson());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = new JSONObject(array.get(i).toString());
                            // Only the two exact names are shown, each as a negative amount using
                            // the server's amount string unformatted. Other entries are ignored,
                            // and a repeated name overwrites the earlier one.
                            if (object.getString("name").equals("店内优惠")) {
                                tv_shop_discount.setText("-￥" + object.getString("amount"));
                            } else if (object.getString("name").equals("优惠券优惠")) {
                                tv_coupon.setText("-￥" + object.getString("amount"));
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error stops the loop but keeps any discount already written and
                        // lets the rest of the screen fill in.
                        e.printStackTrace();
                    }
                }
                // Uses the same trade amount as the goods total, so both labels always match.
                tv_order_amout.setText("￥" + String.format("%.2f", entity.getData().getTradeAmount()));
                tv_order_number.setText("" + entity.getData().getOrderNo());
                tv_order_time.setText(entity.getData().getCreateTime());
                recyclerAdapter = new BaseRecyclerAdapter<OrderDetailsEntity.DataBean.OrderModelListBean>(OrderGoodsCancelDetailActivity.this, entity.getData().getOrderModelList(), R.layout.item_order_goods) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailsEntity.DataBean.OrderModelListBean item) {
                        ConstantStringUtils.setImage(OrderGoodsCancelDetailActivity.this, item.getThumb(), (ImageView) helper.getView(R.id.img_order));
                        // txt_total gets the bare price, while txt_originalprice gets the same
                        // price with the ￥ sign and is struck through below.
                        helper.setText(R.id.txt_name, item.getName()).
                                setText(R.id.txt_total, String.format("%.2f", item.getPrice())).
                                setText(R.id.txt_originalprice, "￥" + String.format("%.2f", item.getPrice())).
                                setText(R.id.txt_number, "x " + item.getNum());
                        ((TextView) helper.getView(R.id.txt_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                };
                RecylerAdapterUtil.SetAdapter(OrderGoodsCancelDetailActivity.this, recycler_view, recyclerAdapter);
            }
        }

        @Override
        protected void ShowError(String str, int item) {
            // Errors only close the dialog; the labels keep their layout text.
            dialogUtils.dismissDialog();
        }
    };
}
