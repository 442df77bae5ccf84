/*
 * Lists the user's venue tickets and lets one be redeemed. The list is requested again on every
 * onResume, so coming back from the QR screen reloads it and clears any selection. A successful
 * response is kept in enterListEntity and its flag goes to isUse, which applies to the whole list.
 * Tapping a row selects it or, if it is already selected, deselects it. With a selection, the
 * confirm button reads "使用中" and cannot be clicked while isUse is true; otherwise it reads "确认使用".
 * Confirming posts the order id with code 2. Success opens MyQRCodeActivity, and failure shows the
 * server message.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.homepage.MyQRCodeActivity;
import com.app.rockerpark.model.CollectionEntity;
import com.app.rockerpark.model.EnterListEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的入场券
public class MyEnterActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_confirm_use)
    TextView mTvConfirmUse;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Nothing here changes this field, so every request sends page 1.
     */
    private int pageIndex = 1;
    private List<String> mList = new ArrayList<>();
    private int selectedPosition = -1;
    /**
     * The last response with an OK code. onViewClicked reads the order id from this object, so it
     * must match the list the adapter shows.
     */
    private EnterListEntity enterListEntity;
    /**
     * Server flag for the whole list, not for each row. It only changes which label and
     * clickability the confirm button gets.
     */
    private boolean isUse = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_enter;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的入场券");
        // Pull-to-refresh is turned off; the reload in onResume takes its place.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the selection before the reload stops a stale index from pointing into the new
        // list.
        mTvConfirmUse.setVisibility(View.GONE);
        selectedPosition = -1;
        isUse = false;
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("pageIndex", "" + pageIndex);
        okhttpUtils.getJson(this, "https://api.sportsvenue.example/V2/u/ticketList", map, 1);
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            if (requestCode == 1) {
                EnterListEntity entity = gson.fromJson(response, EnterListEntity.class);
                // Only a response with an OK code replaces the stored entity and the list. Any
                // other code leaves both as they were.
                if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                    enterListEntity = entity;
                    isUse = enterListEntity.getData().isFlag();
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter(MyEnterActivity.this, enterListEntity.getData().getVenuesTicketOrderModelList(), R.layout.item_my_enter) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final Object item) {
                                // Compared with selectedPosition to choose the highlighted or
                                // normal background for this row.
                                final int position = helper.getAdapterPosition();
                                EnterListEntity.DataBean.VenuesTicketOrderModelListBean dataBean = (EnterListEntity.DataBean.VenuesTicketOrderModelListBean) item;
                                helper.setText(R.id.tv_coupon_name, dataBean.getTicketName())
                                        .setText(R.id.tv_coupon_use_address, "仅限" + dataBean.getVenuesName() + "可用")
                                        .setText(R.id.tv_coupon_use_time, "限" + TimeUtils.getFormatDate(dataBean.getStartTime()) + "-" + TimeUtils.getFormatDate(dataBean.getEndTime()));
                                // Casting to int drops the fraction; for example, 29.9 is shown as
                                // "29元".
                                helper.setText(R.id.tv_coupon_content, (int) dataBean.getPrice() + "元");
                                TextView mTvCouponContent = helper.getView(R.id.tv_coupon_content);
                                FormatUtils.setTextSize(mTvCouponContent.getText().toString(), mTvCouponContent);
                                if (selectedPosition == position) {
                                    helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_selected);
                                } else {
                                    helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_normal);
                                }
                            }
                        };
                        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tapping the selected row again clears the selection and hides
                                // the button.
                                if (position == selectedPosition) {
                                    selectedPosition = -1;
                                    mTvConfirmUse.setVisibility(View.GONE);
                                } else {
                                    selectedPosition = position;
                                    // While the ticket flag is true, the button is shown but made
                                    // unclickable, so the redeem request cannot be sent.
                                    if (isUse) {
                                        mTvConfirmUse.setVisibility(View.VISIBLE);
                                        mTvConfirmUse.setText("使用中");
                                        mTvConfirmUse.setClickable(false);
                                    } else {
                                        mTvConfirmUse.setVisibility(View.VISIBLE);
                                        mTvConfirmUse.setText("确认使用");
                                        mTvConfirmUse.setClickable(true);
                                    }
                                }
                                // Redraws all rows so that only the new selection keeps the
                                // highlighted background.
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        RecylerAdapterUtil.SetAdapter(MyEnterActivity.this, mRecyclerView, mAdapter);
                    } else {
                        // Later successful loads swap in the new list and keep the adapter and its
                        // click listener.
                        mAdapter.setData(enterListEntity.getData().getVenuesTicketOrderModelList());
                    }
                    RecylerAdapterUtil.setEmptyView(MyEnterActivity.this, mAdapter, enterListEntity.getData().getVenuesTicketOrderModelList().size(), "暂时没有入场券");
                }
            } else if (requestCode == 2) {
                CollectionEntity collectionEntity = gson.fromJson(response, CollectionEntity.class);
                if (ConstantStringUtils.OrHttpOk(collectionEntity.getCode())) {
                    // After success the QR code screen opens. Returning from it triggers onResume,
                    // which reloads the list.
                    setIntentClass(MyQRCodeActivity.class);
                } else {
                    toastView.showToast(collectionEntity.getMessage(), false);
                }
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    @OnClick(R.id.tv_confirm_use)
    public void onViewClicked() {
        Map<String, String> stringMap = new HashMap<>();
        // Reads the order id at the selected index from the list on screen. The button only
        // becomes visible after a row tap sets selectedPosition, and onResume hides it again.
        stringMap.put("orderId", "" + enterListEntity.getData().getVenuesTicketOrderModelList().get(selectedPosition).getOrderId());
        // Code 2 sends the reply to the branch that opens the QR screen or shows the error
        // message.
        okhttpUtils.postJson(this, "https://api.sportsvenue.example/V2/u/ticketEmploy", stringMap, 2);
    }


}
