/*
 * Lists the payment accounts available for a store and returns the one the user taps to the
 * caller. initView reads the current pay type and the store id from the intent extras and requests
 * the list. The reply builds a recycler adapter whose rows mark the account that matches the
 * current pay type. Tapping a row sets result code 200 with that account serialized as JSON under
 * "message" and closes the screen.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AccountEntity;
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

public class PaymentMethodActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    BaseRecyclerAdapter recyclerAdapter;
    /**
     * Holds the last parsed list reply; the item click listener reads the tapped entry from it by
     * position.
     */
    AccountEntity accountEntity;
    /**
     * Pay type of the current selection, compared with each account's type to decide which row
     * shows the check mark.
     */
    int paytype;
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        title_bar.setTitle("支付方式");
        // payType arrives as a string extra and is parsed here, so a missing or non-numeric value
        // throws before any request is made.
        paytype = Integer.valueOf(getIntent().getExtras().getString("payType"));
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("storeId", getIntent().getExtras().getString("storeId"));
        infoUtils.getJson(this, "https://api.booking.example/V2/u/order/paymentList", stringMap, 0);
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils infoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // The body is parsed for every request code, but only code 0, the payment list, builds
            // the adapter. A non-success code leaves the list unbuilt.
            accountEntity = gson.fromJson(response, AccountEntity.class);
            if (ConstantStringUtils.OrHttpOk(accountEntity.getCode())) {
                if (okitem == 0) {
                    recyclerAdapter = new BaseRecyclerAdapter(PaymentMethodActivity.this, accountEntity.getData(), R.layout.item_account) {
                        @Override
                        protected void convert(BaseViewHolder helper, Object item) {
                            AccountEntity.DataBean dataBean = (AccountEntity.DataBean) item;

                            // The row label is the account name followed by its amount in
                            // parentheses, for example name X with amount 30 shows X(30).
                            helper.setText(R.id.txt_name, dataBean.getName() + "(" + dataBean.getAmount() + ")");
                            if (paytype == dataBean.getType()) {
                                helper.getView(R.id.img_Member).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.img_Member).setVisibility(View.GONE);
                            }
                        }
                    };
                    recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            intent = new Intent();
                            // The position indexes the same data list that was passed to the
                            // adapter, so it points at the tapped account.
                            intent.putExtra("message", gson.toJson(accountEntity.getData().get(position)));
                            setResult(200, intent);
                            finish();
                        }
                    });
                    RecylerAdapterUtil.listuitl(PaymentMethodActivity.this, recycler_view, recyclerAdapter, 1);
                }
            }
        }

        // Request failures are ignored, and the list keeps whatever it showed before.
        @Override
        protected void ShowError(String response, int erritem) {
        }
    };
}
