/*
 * Lets the user choose how many of one venue admission ticket to buy, then creates the order and
 * hands off to payment. initView reads the ticket as JSON from the "message" extra and shows its
 * name, price and usage text. It also asks the server, under request tag 1, how many of this
 * ticket the user already holds; that reply sets currentUseCount and may lower the chosen count.
 * The plus and minus buttons move individual, and plus only raises it while it stays below both
 * the remaining stock and the per-person limit minus currentUseCount; each change recomputes Total
 * as unitPrice times the count. Confirm posts the order under request tag 0, and a successful
 * reply opens OrderPaymentTicketActivity with the new order id and closes this screen.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AdmissionTicketOrderCreateEntity;
import com.app.rockerpark.model.DiscountEntity;
import com.app.rockerpark.model.DiscountJudgeEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.LogUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/*
 * 选择门票数量，并且支持前去支付
 */
public class AdmissionTicketActivity extends BaseNoBarActivity {
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.txt_data)
    TextView txt_data;
    @BindView(R.id.txt_titleName)
    TextView txt_titleName;
    @BindView(R.id.txt_price)
    AutoScaleTextView txt_price;
    @BindView(R.id.txt_Total)
    TextView txt_Total;

    @BindView(R.id.title_bar)
    TitleBarView title_bar;

    @BindView(R.id.tv_enter_info)
    TextView mTvEnterInfo;
    @BindView(R.id.img_reduce)
    ImageView mImgReduce;
    @BindView(R.id.img_plus)
    ImageView mImgPlus;
    /**
     * Ticket count for this order. It starts at 1, the minus button stops it at 0, the plus button
     * caps it by stock and by the per-person limit, and the purchase-count reply lowers it to what
     * that limit leaves.
     */
    private int individual = 1;//票的张数
    /**
     * The ticket being bought, parsed in initView from the "message" extra. Every click and reply
     * handler reads its id, venue, price, stock (getSurplusCount) and per-person limit
     * (getPersonCount) from it, so initView must run before any of them.
     */
    DiscountEntity.DataBean.VenuesTicketDomainListBean dataBean;
    /**
     * unitPrice is taken from the ticket once. Total is recomputed as unitPrice times individual
     * after every count change, and it starts equal to unitPrice because the count starts at 1.
     */
    double unitPrice, Total;

    @Override
    protected int getLayout() {
        return R.layout.activity_admission_ticket;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar.setTitle("购买入场券");
        individual = 1;
        // This screen must be started with extras that hold the ticket JSON under "message".
        dataBean = gson.fromJson(getIntent().getExtras().getString("message"), DiscountEntity.DataBean.VenuesTicketDomainListBean.class);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ticketId", dataBean.getId() + "");
        stringMap.put("sum", "1");
        stringMap.put("venuesId", dataBean.getVenuesId() + "");
        // The reply to this tag-1 request lands in ShowResponse and sets currentUseCount. Until it
        // arrives, the plus button checks the limit against a count of 0.
        infoUtils.getJson(this, "https://api.venue-booking.example/V2/u/judge", stringMap, 1);
        LogUtils.e("tAG", stringMap.toString());
        txt_titleName.setText(dataBean.getName());

        mTvEnterInfo.setText("使用后当日可随意进出指定场馆\n仅限" + dataBean.getVenuesName() + "使用\n\n限购买后" + dataBean.getValidDays() + "天内有效");
        unitPrice = dataBean.getPrice();
        txt_price.setText(FormatUtils.double2Int(unitPrice) + "");
        ConstantStringUtils.setColorTextView(txt_price, FormatUtils.double2Int(unitPrice) + "￥");
        Total = unitPrice;

        txt_data.setText(individual + "");
        txt_Total.setText(FormatUtils.double2Int(Total) + "");//总价
        // Before any change the button reads "确认购买"; both count buttons and the purchase-count
        // reply switch it to "创建订单".
        btn_confirm.setText(FormatUtils.double2Int(Total) + "元\t确认购买");
    }

    @Override
    protected void initData() {

    }

    /**
     * Tickets of this kind the user already holds, as reported by the tag-1 reply; it stays 0
     * until that reply arrives.
     */
    private int currentUseCount = 0;//用户已经买了几张

    @OnClick({R.id.img_plus, R.id.img_reduce, R.id.btn_confirm})
    public void ViewOnclik(View v) {
        switch (v.getId()) {
            case R.id.img_reduce:
                // The count can fall to 0 but no further, and at 0 the confirm button refuses to
                // create an order.
                if (individual != 0) {
                    individual--;
                    Total = unitPrice * individual;
                    txt_Total.setText(FormatUtils.double2Int(Total) + "");
                    btn_confirm.setText(FormatUtils.double2Int(Total) + "元\t创建订单");
                    txt_data.setText(individual + "");
                }
                break;
            case R.id.img_plus:
                // Example: with limit 5, 3 already bought and a count of 2, 5 - 3 = 2 <= 2, so the
                // limit toast appears and 2 is the most allowed. With stock 3 and a count of 3,
                // the stock toast appears instead.
                if (dataBean.getSurplusCount() <= 0) {
                    toastView.showToast("库存不足", false);
                } else {
                    if(dataBean.getSurplusCount() <=individual){
                        toastView.showToast("库存不足", false);
                    }else {
                        if(dataBean.getPersonCount()-currentUseCount<=individual){
                            toastView.showToast("用户只能购买" + dataBean.getPersonCount() + "张优惠券", false);
                        }else {
                            individual++;
                            Total = unitPrice * individual;
                            txt_Total.setText(FormatUtils.double2Int(Total) + "");
                            btn_confirm.setText(FormatUtils.double2Int(Total) + "元\t创建订单");
                            txt_data.setText(individual + "");
                        }
                    }
                }
                break;
            case R.id.btn_confirm:
                // An order needs at least one ticket, and the chosen count is sent as sum.
                if (individual > 0) {
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("ticketId", dataBean.getId() + "");
                    stringMap.put("sum", individual + "");
                    stringMap.put("venuesId", dataBean.getVenuesId() + "");
                    stringMap.put("client", "app");

                    infoUtils.postJson(this, "https://api.venue-booking.example/V2/u/shopCoupon", stringMap, 0);

                } else {
                    toastView.showToast("请添加数量", false);
                }
                break;
        }
    }

    /**
     * Network callback for both requests. okitem carries the tag passed with each call: 0 for
     * order creation and 1 for the purchase-count check.
     */
    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            if (okitem == 0) {
                AdmissionTicketOrderCreateEntity orderEntity = gson.fromJson(response, AdmissionTicketOrderCreateEntity.class);
                // On success the payment screen gets the new order id, the venue id and the
                // "storeId" extra passed on from this screen's own intent. This screen then
                // finishes, so going back skips it.
                if (ConstantStringUtils.OrHttpOk(orderEntity.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderEntity.getData().getId() + "");
                    bundle.putString("venuesId", dataBean.getVenuesId() + "");
                    bundle.putString("storeId",getIntent().getExtras().getString("storeId"));
                    setIntentClass(OrderPaymentTicketActivity.class, bundle);
                    finish();
                } else {
                    toastView.showToast(orderEntity.getMessage(), false);
                }
            } else if (okitem == 1) {
                DiscountJudgeEntity discountJudgeEntity = gson.fromJson(response, DiscountJudgeEntity.class);
                currentUseCount = discountJudgeEntity.getData();
                // A count chosen before this reply, or the starting 1 when the user already holds
                // the limit, comes down to what the limit leaves.
                if (individual > dataBean.getPersonCount() - currentUseCount) {
                    // Example: a limit of 4 with 4 already bought gives 0, so the starting count
                    // of 1 becomes 0 and the total 0. If the reply reports more than the limit,
                    // the difference is negative and Math.max keeps the count at 0.
                    individual = Math.max(0, dataBean.getPersonCount() - currentUseCount);
                    Total = unitPrice * individual;
                    txt_Total.setText(FormatUtils.double2Int(Total) + "");
                    btn_confirm.setText(FormatUtils.double2Int(Total) + "元\t创建订单");
                    txt_data.setText(individual + "");
                }

            }
        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
}
