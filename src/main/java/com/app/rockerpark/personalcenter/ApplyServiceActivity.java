/*
 * Sends an after-sales refund request for one goods order. The order id arrives in the extras. The
 * reason is written on RefundsActivity, returned through onActivityResult and kept in reason.
 * Confirm checks that a reason exists, shows a progress dialog and posts client, tradeId and
 * refundDesc as JSON. The anonymous OkhttpInfoUtils field handles the reply: on success it closes
 * this screen and any open OrderGoodsDetailActivity; otherwise it shows the server's message.
 */
package com.app.rockerpark.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.FileEntity;
import com.app.rockerpark.personalcenter.order.OrderGoodsDetailActivity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.UrlUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请售后：asks for a refund of the goods order in the "tradeId" extra. The reason is written on
 * RefundsActivity and comes back here before the request is sent.
 */
public class ApplyServiceActivity extends BaseNoBarActivity {

    /**
     * Request code matched in onActivityResult so only RefundsActivity's answer fills the reason.
     */
    private static final int REQUEST_REASON = 1;

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_reason)
    TextView mTvReason;

    /**
     * tradeId stays null when the screen is opened without extras.
     */
    private String tradeId;
    /**
     * reason is null until RefundsActivity returns one; the confirm check depends on that.
     */
    private String reason;

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_service;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tradeId = bundle.getString("tradeId");
        }
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("申请售后");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_reason, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                // The reason screen is opened for a result, and its answer arrives in
                // onActivityResult below.
                setIntentClassForResult(RefundsActivity.class, REQUEST_REASON);
                break;
            case R.id.tv_confirm:
                // This returns before any request when no reason has come back, including an empty
                // string.
                if (TextUtils.isEmpty(reason)) {
                    toastView.showToast("请填写退款原因", false);
                    return;
                }
                // The dialog is shown before posting; both reply callbacks dismiss it.
                dialogUtils.showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("client", "app");
                map.put("tradeId", tradeId);
                map.put("refundDesc", reason);
                // The trailing 1 is the request count, handed back as responseCount; the callbacks
                // below do not read it.
                mOkhttpUtils.postJson(this, UrlUtils.JOYWAY_ORDER_APPLICATION_REFUND, map, 1);
                break;
        }
    }

    /**
     * RefundsActivity answers with result code 200 and the text under "message".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three tests must hold, so a cancelled or other result leaves the earlier reason in
        // place.
        if (requestCode == REQUEST_REASON && resultCode == 200 && data != null) {
            reason = data.getStringExtra("message");
            mTvReason.setText(reason);
        }
    }

    /**
     * The field is created during instance construction, before onCreate, so it is ready by the
     * time a click can post.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int responseCount) {
            dialogUtils.dismissDialog();
            // The reply is parsed before the success check, so the server's message is ready for
            // the failure toast.
            FileEntity fileEntity = gson.fromJson(response, FileEntity.class);
            if (ResponseUtils.isSuccess(response)) {
                toastView.showToast("申请已提交", true);
                // The order detail behind this screen is closed too, so its after-sales button
                // cannot be pressed twice.
                if (OrderGoodsDetailActivity.getOrderGoodsInfoActivity != null) {
                    OrderGoodsDetailActivity.getOrderGoodsInfoActivity.finish();
                }
                // This screen closes after the order detail, leaving neither on the back stack.
                finish();
            } else {
                toastView.showToast(fileEntity.getMessage(), false);
            }
        }

        @Override
        protected void ShowError(String msg, int errorCount) {
            // On error only the dialog is closed; no toast is shown and the screen stays open for
            // another try.
            dialogUtils.dismissDialog();
        }
    };
}
