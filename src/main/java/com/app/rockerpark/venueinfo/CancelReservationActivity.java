/*
 * Lists the cancellable bookings of one trade and lets the user tick them one at a time or all at
 * once. It shows the paid, discount and site-fee totals of the ticked rows and submits their order
 * ids for cancellation. initView requests the list under tag 0. A successful reply builds the
 * adapter, whose rows draw a tick from each item's isBool flag, and a row-tap listener that flips
 * that flag. The select-all button and row taps both rewrite flags and then rebuild the three sums
 * from scratch. Submit joins the ticked order ids with commas and posts them under tag 1. A
 * successful reply closes any held order detail screen, posts OrderNoticeSendEvent(true) on
 * EventBus and finishes.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.CancelReservationEntity;
import com.app.rockerpark.model.OrderPayEntity;
import com.app.rockerpark.notice.OrderNoticeSendEvent;
import com.app.rockerpark.personalcenter.order.OrderPrivateDetailActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 取消预约
 */
public class CancelReservationActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_refundAmount)
    TextView txt_refundAmount;
    @BindView(R.id.txtall)
    TextView txtall;
    @BindView(R.id.txt_site_fee)
    TextView txt_site_fee;
    /**
     * Created in the load reply. Its row binding reads each item's isBool flag, so calling
     * notifyDataSetChanged after a flag change redraws the tick icons.
     */
    BaseRecyclerAdapter recyclerAdapter;
    CancelReservationEntity reservationEntity;
    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_reselvation;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        recycler_view.setNestedScrollingEnabled(false);
        title_bar.setTitle("取消预约");
        // The label doubles as state: "全选" means the next tap ticks every row, and "全取消" means it
        // unticks every row.
        txtall.setText("全选");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        // The trade id is read from the "venuesId" extra.
        stringMap.put("tradeId", getIntent().getExtras().getString("venuesId"));
        // Request 0 loads the cancellable bookings. reservationEntity and recyclerAdapter are set
        // only by a successful reply, and both click cases wait for it.
        infoUtils.getJson(this, "https://api.venue-booking.example/V2/u/order/cancel/appointmentConfirm", stringMap, 0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.txtall, R.id.tv_confirm_submit})
    public void ViewOnclik(View view) {
        // Nothing to select or submit until a successful load reply has arrived.
        if (reservationEntity == null || reservationEntity.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.txtall:
                // Example: rows start unticked and the label reads 全选. The first tap sets isChoose
                // to false and every row's flag to true, and the label becomes 全取消. The next tap
                // clears every row.
                if (txtall.getText().toString().equals("全取消")) {
                    txtall.setText("全选");
                    isChoose = true;
                } else {
                    txtall.setText("全取消");
                    isChoose = false;
                }
                for (int i = 0; i < reservationEntity.getData().size(); i++) {
                    reservationEntity.getData().get(i).setIsBool(!isChoose);
                }
                recyclerAdapter.notifyDataSetChanged();
                // The sums are zeroed and rebuilt over all ticked rows instead of being adjusted,
                // so they always match the current flags; the row-tap listener repeats the same
                // steps.
                totalNo = 0;
                DiscountTotalNo = 0;
                siteFee = 0;
                for (int i = 0; i < reservationEntity.getData().size(); i++) {
                    if (reservationEntity.getData().get(i).getIsBool()) {
                        totalNo = totalNo + Double.valueOf(reservationEntity.getData().get(i).getPayAmount());
                        DiscountTotalNo = DiscountTotalNo + Double.valueOf(reservationEntity.getData().get(i).getDiscountAmount());
                        siteFee = siteFee + Double.valueOf(reservationEntity.getData().get(i).getTradeAmount());
                    }
                }
                // Example: two ticked rows paying 30 and 45.5, with discounts 5 and 0 and trade
                // amounts 35 and 45.5, show -￥5.00, ￥75.50 and ￥80.50.
                txt_discount.setText("-￥" + String.format("%.2f", DiscountTotalNo));
                txt_refundAmount.setText("￥" + String.format("%.2f", totalNo));
                txt_site_fee.setText("￥" + String.format("%.2f", siteFee));
                break;
            case R.id.tv_confirm_submit:
                // Each ticked order id is followed by a comma, so ids 12 and 7 give "12,7,". The
                // last comma is cut below, which sends "12,7".
                String orderIds = "";
                for (int i = 0; i < reservationEntity.getData().size(); i++) {
                    if (reservationEntity.getData().get(i).getIsBool()) {
                        orderIds = orderIds + reservationEntity.getData().get(i).getOrderId() + ",";
                    }
                }
                // An empty string means no row is ticked, and nothing is posted.
                if (TextUtils.isEmpty(orderIds) || orderIds.length() < 3) {
                    toastView.showToast("请选择取消的优惠券", false);
                } else {
                    orderIds = orderIds.substring(0, orderIds.length() - 1);
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("client", "app");
                    stringMap.put("orderIdString", orderIds);
                    // Request tag 1 routes the reply to the cancellation branch of ShowResponse.
                    infoUtils.postJson(this, "https://api.venue-booking.example/V2/u/order/cancelAppointment", stringMap, 1);
                }
                break;
        }
    }

    /**
     * Only the select-all button writes isChoose; single-row taps change row flags but leave it
     * and the label unchanged.
     */
    boolean isChoose = false;// true 全部取消选中  false 全部选中
    double DiscountTotalNo, totalNo, siteFee;//优惠券金额、退款金额、场次费

    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            if (okitem == 0) {
                reservationEntity = gson.fromJson(response, CancelReservationEntity.class);
                // Only a reply whose code OrHttpOk accepts gets an adapter; otherwise the list
                // stays empty.
                if (ConstantStringUtils.OrHttpOk(reservationEntity.getCode())) {
                    recyclerAdapter = new BaseRecyclerAdapter(CancelReservationActivity.this, reservationEntity.getData(), R.layout.item_cancelreserva) {
                        @Override
                        protected void convert(BaseViewHolder helper, Object item) {

                            CancelReservationEntity.DataBean dataBean = (CancelReservationEntity.DataBean) item;
                            String strValue = "";
                            // Each pass overwrites strValue, so the row shows the ground number
                            // and time of the last block the map yields, followed by the paid
                            // amount to two decimals.
                            for (Map.Entry<String, CancelReservationEntity.DataBean.BlockBean> me : dataBean.getBlock().entrySet()) {
                                strValue = me.getValue().getGroundNo() + "\t" + me.getValue().getTime();
                            }
                            helper.setText(R.id.txt_title, strValue + "\t" + String.format("%.2f", Double.valueOf(dataBean.getPayAmount())));
                            if (dataBean.getIsBool()) {
                                helper.getView(R.id.ic_onclik).setBackgroundResource(R.mipmap.ic_select_select);
                            } else {
                                helper.getView(R.id.ic_onclik).setBackgroundResource(R.mipmap.ic_select_normal);
                            }
                        }
                    };
                    recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A row tap flips that row's flag, then the list is redrawn and the
                            // three totals are rebuilt exactly as for select-all.
                            if (reservationEntity.getData().get(position).getIsBool()) {
                                reservationEntity.getData().get(position).setIsBool(false);
                            } else {
                                reservationEntity.getData().get(position).setIsBool(true);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            totalNo = 0;
                            DiscountTotalNo = 0;
                            siteFee = 0;
                            for (int i = 0; i < reservationEntity.getData().size(); i++) {
                                if (reservationEntity.getData().get(i).getIsBool()) {
                                    totalNo = totalNo + Double.valueOf(reservationEntity.getData().get(i).getPayAmount());
                                    DiscountTotalNo = DiscountTotalNo + Double.valueOf(reservationEntity.getData().get(i).getDiscountAmount());
                                    siteFee = siteFee + Double.valueOf(reservationEntity.getData().get(i).getTradeAmount());
                                }
                            }
                            txt_discount.setText("-￥" + String.format("%.2f", DiscountTotalNo));
                            txt_refundAmount.setText("￥" + String.format("%.2f", totalNo));
                            txt_site_fee.setText("￥" + String.format("%.2f", siteFee));
                        }
                    });
                    RecylerAdapterUtil.SetAdapter(CancelReservationActivity.this, recycler_view, recyclerAdapter);
                }
            } else if (okitem == 1) {
                OrderPayEntity payEntity = gson.fromJson(response, OrderPayEntity.class);
                if (ConstantStringUtils.OrHttpOk(payEntity.getCode())) {
                    toastView.showToast(payEntity.getMessage(), true);
                    // If an order detail screen is held in that static field, it is closed too and
                    // the field is cleared.
                    if (OrderPrivateDetailActivity.activity != null) {
                        OrderPrivateDetailActivity.activity.finish();
                        OrderPrivateDetailActivity.activity = null;
                    }
                    // Posts OrderNoticeSendEvent(true) to the default bus before closing, so
                    // subscribers registered there hear of the cancellation.
                    EventBus.getDefault().post(new OrderNoticeSendEvent(true));
                    finish();
                } else {
                    // On a failed code the server's message is shown, and the screen stays open
                    // with the selection intact.
                    toastView.showToast(payEntity.getMessage(), true);
                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // Errors for both requests are only logged; no toast appears and the screen state is
            // unchanged.
            Log.e("shssiff", response);
        }
    };
}
