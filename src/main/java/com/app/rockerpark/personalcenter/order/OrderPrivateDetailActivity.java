/*
 * Shows one private venue booking order. initView sends the tradeId from the launching intent to
 * the block-detail endpoint with request tag 0 and opens a loading dialog. The anonymous
 * OkhttpInfoUtils callback closes that dialog, parses the reply into OrderInfoEntity and fills the
 * bound text views. The parsed entity is kept in a field, and the cancel-booking button opens
 * CancelReservationActivity only once that field is set.
 */
package com.app.rockerpark.personalcenter.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderInfoEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.venueinfo.CancelReservationActivity;
import com.app.rockerpark.view.CustomDialog;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：私人订单详情
 */
public class OrderPrivateDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_drawee)
    TextView mTvDrawee;
    @BindView(R.id.tv_payment_time)
    TextView mTvPaymentTime;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_order_site1)
    TextView mTvOrderSite1;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_order_amout)
    TextView mTvOrderAmout;
    @BindView(R.id.tv_real_payment)
    TextView mTvRealPayment;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.tv_apply_service)
    TextView mTvApplyService;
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
    @BindView(R.id.tv_paystatus)
    TextView tv_paystatus;//是否已付款
    /**
     * Assigned the current instance in initView; being static, the last-created screen of this
     * type stays reachable from outside any instance.
     */
    public static Activity activity=null;
    private CustomDialog mCustomDialog;
    @BindView(R.id.layout_service)
    LinearLayout layout_service;
    /**
     * Request parameters built in initView: client=app plus the tradeId extra.
     */
    private Map<String, String> stringMap;
    /**
     * Null until a reply has been parsed; onViewClicked treats a non-null value as the sign that
     * the details have loaded.
     */
    OrderInfoEntity orderInfoEntity;
    @Override
    protected int getLayout() {
        return R.layout.activity_order_private_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        activity = this;
        mTitleBarView.setTitle("订单详情");
        mTvApplyService.setText("取消预约");
        stringMap=new HashMap<>();
        stringMap.put("client","app");
        // getExtras() is used without a null check, so the launching intent must carry extras,
        // with a tradeId inside.
        stringMap.put("tradeId",getIntent().getExtras().getString("tradeId"));
        // Tag 0 is handed back as okitem, which ShowResponse checks before parsing.
        infoUtils.getJson(this,"https://api.example/V2/u/order/blockDetail",stringMap,0);
        // Shown after the request is queued; both ShowResponse and ShowError dismiss it.
        dialogUtils.showDialog();
    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.tv_apply_service)
    public void onViewClicked() {
        // A new dialog is built on each tap and kept in a field so both listeners can dismiss it.
        mCustomDialog=new CustomDialog(this);
        mCustomDialog.setTitle("您确定要取消预约吗？");
        // The cancel-listener slot carries the 确定取消 label and performs the cancellation, while the
        // confirm slot below, labelled 再想想, only closes the dialog.
        mCustomDialog.setCancelOnclickListener("确定取消", new CustomDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                mCustomDialog.dismiss();
                // If the details have not arrived yet, the dialog just closes and nothing opens.
                if (orderInfoEntity!=null){
                    Bundle bundle=new Bundle();
                    // The tradeId extra is forwarded under the key venuesId.
                    bundle.putString("venuesId",getIntent().getExtras().getString("tradeId"));
                    setIntentClass(CancelReservationActivity.class,bundle);
                }
            }
        });
        mCustomDialog.setConfirmOnclickListener("再想想", new CustomDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                mCustomDialog.dismiss();
            }
        });
        mCustomDialog.show();
    }
    OkhttpInfoUtils infoUtils=new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            dialogUtils.dismissDialog();
            // This screen sends only tag 0, so replies with any other tag are ignored.
            if (okitem==0){
                orderInfoEntity=gson.fromJson(response,OrderInfoEntity.class);
                // Views are filled only when the code passes OrHttpOk; otherwise they keep their
                // layout text.
                if (ConstantStringUtils.OrHttpOk(orderInfoEntity.getCode())){
                    ConstantStringUtils.setOrderPay(tv_paystatus,orderInfoEntity.getData().getPayStatus());
                    // The cancel section is hidden unless the server reports that the booking can
                    // still be cancelled.
                    if (!orderInfoEntity.getData().getCanCancel()){
                        layout_service.setVisibility(View.GONE);
                    }else {
                        layout_service.setVisibility(View.VISIBLE);
                    }
                    // With an empty name only the phone is shown; otherwise the name and phone are
                    // joined by two tabs.
                    mTvDrawee.setText((TextUtils.isEmpty(orderInfoEntity.getData().getName())?"":orderInfoEntity.getData().getName()+"\t\t")+orderInfoEntity.getData().getPhone());//收款人
                    mTvPaymentTime.setText(DateDecimalUtils.getTimeYearSix(orderInfoEntity.getData().getPayTime()));//支付时间
                    mTvAddressName.setText(orderInfoEntity.getData().getVenuesName());
                    String strName="";
                    String strTime="";
                    // blockList maps a label to its booked slots. Every slot of every entry is
                    // appended to strTime as its own line: ground number, a tab, the time, and 已取消
                    // if the slot's flag is set. strName ends up as the key of the last entry
                    // visited.
                    for (Map.Entry<String, List<OrderInfoEntity.DataBean.BlockListBean>> entry : orderInfoEntity.getData().getBlockList().entrySet()) {
                        strName=entry.getKey();
                        for (OrderInfoEntity.DataBean.BlockListBean tiemInfo:entry.getValue()){
                           strTime+=tiemInfo.getGroundNo()+"\t"+tiemInfo.getTime()+(tiemInfo.getflag()?"(已取消)":"")+"\n";
                        }
                    }
                    mTvStartTime.setText(strName);
                    mTvOrderSite1.setText(strTime);
                    mTvCoupon.setText("￥"+String.format("%.2f",orderInfoEntity.getData().getDiscountAmount()));
                    mTvOrderAmout.setText("￥"+String.format("%.2f",orderInfoEntity.getData().getTradeAmount()));
                    // The paid amount is derived, not read: tradeAmount 120.0 minus discountAmount
                    // 20.0 shows ￥100.00.
                    mTvRealPayment.setText("￥"+  String.format("%.2f",orderInfoEntity.getData().getTradeAmount()-orderInfoEntity.getData().getDiscountAmount()));
                    mTvPaymentType.setText(orderInfoEntity.getData().getPayType());//支付方式
                    // Concatenating with an empty string hands setText text, not a number that the
                    // int overload would take as a resource id.
                    mTvOrderNumber.setText(orderInfoEntity.getData().getOrderNo()+"");
                    mTvTradeNumber.setText(orderInfoEntity.getData().getRecordNo()+"");
                    mTvOrderTime.setText(orderInfoEntity.getData().getCreateTime());
                    // The same payment time as the top summary, repeated in the order-info block.
                    mTvPaymentTime2.setText(DateDecimalUtils.getTimeYearSix(orderInfoEntity.getData().getPayTime()));//支付时间

                }
            }
        }

        @Override
        protected void ShowError(String response, int erritem) {
            // On a failed request only the loading dialog is closed, and the views keep their
            // layout text.
            dialogUtils.dismissDialog();
        }
    };
}
