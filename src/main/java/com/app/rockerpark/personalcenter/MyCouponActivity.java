/*
 * Shows the user's coupons as a paged list fetched from the couponList endpoint, with
 * swipe-to-refresh and load-more. A response to request code 1 builds the adapter the first time
 * and replaces its data after that; request code 2 appends the next page. A page of exactly 20
 * items is treated as full, so load-more stays on; any other size ends it. When the launching
 * intent sets the boolean extra "message", tapping a row highlights it and shows the confirm
 * button. Confirming returns the chosen coupon as JSON with result code 200.
 */
package com.app.rockerpark.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.CouponListEntity;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的优惠券
public class MyCouponActivity extends BaseNoBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm_use)
    TextView mTvConfirmUse;
    private BaseRecyclerAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is incremented before each load-more request and is
     * set back to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Adapter position of the highlighted coupon, or -1 when none is chosen. Each bind compares
     * the row's position with it to pick the row background, and the confirm handler uses it to
     * index into the list.
     */
    private int selectedPosition = -1;
    /**
     * Copied from the intent once in initView and never changed afterwards. While false, rows get
     * no click listener, so this code never selects a row or shows the confirm button.
     */
    boolean isSelectable;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的优惠券");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        isSelectable = getIntent().getBooleanExtra("message", false);
        // Code 1 sends the response to the branch that creates the adapter or replaces the whole
        // list.
        requestData(pageIndex, 1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The pageIndex parameter hides the field of the same name. requestCode tells ShowResponse
     * whether to replace the list (1) or append to it (2).
     */
    private void requestData(int pageIndex, int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("pageIndex", "" + pageIndex);
        okhttpUtils.getJson(this, "https://api.sportsvenue.example/V2/u/couponList", map, requestCode);
    }

    @Override
    protected void initData() {

    }

    /**
     * Responses are dispatched on the request code passed to getJson. ShowError is empty, so an
     * error callback leaves the list and the selection as they are.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            switch (requestCode) {
                case 1:
                    CouponListEntity couponListEntity = gson.fromJson(response, CouponListEntity.class);
                    // The adapter is built only on the first page-1 response. Later page-1
                    // responses (refreshes) go to setData instead, which keeps the load-more
                    // listener that was registered below.
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter(MyCouponActivity.this, couponListEntity.getData(), R.layout.item_my_coupon) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                // The position is captured at bind time for the click listener.
                                // Each rebind installs a new listener, so the listener follows the
                                // row's current position.
                                final int position = helper.getAdapterPosition();
                                final CouponListEntity.DataBean dataBean = (CouponListEntity.DataBean) item;
                                helper.setText(R.id.tv_coupon_name, dataBean.getCouponName())
                                        .setText(R.id.tv_coupon_use_address, "仅限" + dataBean.getVenuesName() + "可用")
                                        .setText(R.id.tv_coupon_use_time, "限" + TimeUtils.getFormatDate(dataBean.getEffectTime()) + " - " + TimeUtils.getFormatDate(dataBean.getOverdueTime()))
                                        .setText(R.id.tv_coupon_use_rule, "满" + dataBean.getPriceLimt() + "元可用");
                                // Type 1 shows a fixed amount in yuan. Any other type is shown as
                                // a discount.
                                if (dataBean.getType() == 1) {
                                    helper.setText(R.id.tv_coupon_content, dataBean.getAmount() + "元");
                                } else {
                                    // The discount is multiplied by 10 to form the label; for
                                    // example 0.5 becomes "5.0折".
                                    helper.setText(R.id.tv_coupon_content, dataBean.getDiscount() * 10.0 + "折");
                                }
                                TextView mTvCouponContent = helper.getView(R.id.tv_coupon_content);
                                FormatUtils.setTextSize(mTvCouponContent.getText().toString(), mTvCouponContent);
                                // Every row sets one of the two backgrounds. Recycled holders may
                                // still carry the highlight, so setting the normal background on
                                // unselected rows clears it.
                                if (selectedPosition == position) {
                                    helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_selected);
                                } else {
                                    helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_normal);
                                }
                                if (isSelectable) {
                                    helper.getView(R.id.ll_coupon).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // setItem redraws the whole list, so the row selected
                                            // before loses its highlight.
                                            setItem(position);
                                            mTvConfirmUse.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }

                            public void setItem(int currentPosition) {
                                selectedPosition = currentPosition;
                                mAdapter.notifyDataSetChanged();
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(MyCouponActivity.this, mRecyclerView, mAdapter);
                        // The field is incremented before the request; for example, after the
                        // first page this asks for page 2 with code 2.
                        mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                requestData(pageIndex, 2);
                            }
                        });
                        RecylerAdapterUtil.listuitl(MyCouponActivity.this, mRecyclerView, mAdapter, 1);
                    } else {
                        mAdapter.setData(couponListEntity.getData());
                    }
                    RecylerAdapterUtil.setEmptyView(MyCouponActivity.this, mAdapter, couponListEntity.getData().size(), "暂时没有优惠券");
                    // 20 is used as the page size. For example, a first page of 13 coupons adds
                    // the no-more view, while exactly 20 turns load-more back on.
                    if (couponListEntity.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
                // Appends the next page to the current data. The same 20-item rule then decides
                // whether more pages may follow.
                case 2:
                    CouponListEntity loadMoreEntity = gson.fromJson(response, CouponListEntity.class);
                    mAdapter.notifyDataChangeAfterLoadMore(loadMoreEntity.getData(), true);
                    if (loadMoreEntity.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    @OnClick(R.id.tv_confirm_use)
    public void ViewOnclik() {
        Intent intent = new Intent();
        // Serializes the coupon at selectedPosition and returns it under the key "message", the
        // same key the caller uses for the selectable flag.
        intent.putExtra("message", gson.toJson(mAdapter.getData().get(selectedPosition)));
        // The result code is 200, not RESULT_OK, so the caller has to check for 200.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, so the next load-more asks for page 2. The refresh spinner is
        // stopped at once rather than when the response arrives. The new list may differ, so the
        // selection is cleared and the button hidden.
        pageIndex = 1;
        selectedPosition = -1;
        mTvConfirmUse.setVisibility(View.GONE);
        requestData(pageIndex, 1);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
