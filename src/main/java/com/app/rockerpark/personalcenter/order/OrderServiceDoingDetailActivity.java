/*
 * Shows one after-sales refund record. initView posts the refundId extra to the service-detail
 * endpoint with tag 0. The anonymous OkhttpInfoUtils callback parses the reply into
 * OrderServiceDetailEntity and, when the response code passes OrHttpOk, fills the bound text
 * views. setType maps the numeric status to a Chinese label. No loading dialog is shown and errors
 * are ignored, so a failed request leaves the layout's own text in place.
 */
package com.app.rockerpark.personalcenter.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.OrderServiceDetailEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * describe : 售后进行中详情页
 */
public class OrderServiceDoingDetailActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView title_bar_view;
    @BindView(R.id.tv_return_money)
    TextView tv_return_money;
    @BindView(R.id.tv_return_time)
    TextView tv_return_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_return_account)
    TextView tv_return_account;
    @BindView(R.id.tv_return_reason)
    TextView tv_return_reason;
    @BindView(R.id.tv_return_money2)
    TextView tv_return_money2;
    @BindView(R.id.tv_return_code)
    TextView tv_return_code;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @Override
    protected int getLayout() {
        return R.layout.activity_order_service_doing_detail;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        title_bar_view.setTitle("售后详情");
        Map<String, String> stringMap=new HashMap<>();
        // getStringExtra returns null when no refundId was passed, and that null goes into the
        // request map as it is.
        stringMap.put("refundId",getIntent().getStringExtra("refundId"));
        infoUtils.getJson(this,"https://api.example/V2/u/service/detail",stringMap,0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Maps status codes to labels: -1 rejected, 1 applied, 2 refunding, 3 full refund, 4 partial
     * refund. Any other value, such as 0, leaves the view's existing text unchanged.
     */
    private void setType(TextView textView, int value){
        switch (value){
            case -1:
                textView.setText("拒绝");
                break;
            case 1:
                textView.setText("已申请");
                break;
            case 2:
                textView.setText("退款中");
                break;
            case 3:
            textView.setText("全额退款");
            break;
            case 4:
                textView.setText("部分退款");
                break;
        }
    }

    OkhttpInfoUtils infoUtils=new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            OrderServiceDetailEntity entity=gson.fromJson(response,OrderServiceDetailEntity.class);
            if (ConstantStringUtils.OrHttpOk(entity.getCode())){
                // Both money fields show the same total to two decimals, so 35.5 becomes ￥35.50.
                tv_return_money.setText("￥"+String.format("%.2f",entity.getData().getTotalAmount()));
                // The return time comes from updateTime and the apply time below from createTime,
                // both through the same formatter.
                tv_return_time.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getUpdateTime()));
                tv_return_reason.setText(entity.getData().getRefundDesc());
                tv_return_money2.setText("￥"+String.format("%.2f",entity.getData().getTotalAmount()));
                // The record id is shown as the refund code.
                tv_return_code.setText(entity.getData().getId()+"");
                tv_apply_time.setText(DateDecimalUtils.getTimeYearSix(entity.getData().getCreateTime()));
                tv_return_account.setText(entity.getData().getUserName());
                setType(tv_type,entity.getData().getStatus());
            }
        }

        // Failures are ignored, so the page keeps its layout text.
        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
}
