/*
 * Shows the coupons that can be applied to a payment and, when the caller allows it, lets the user
 * pick one and return it. initView reads the selectable flag and fires requestData(1). The shared
 * okhttpUtils callback parses the reply, builds the paged adapter on the first success and
 * replaces its data after that. Load-more bumps pageIndex and fires requestData(2), whose reply is
 * appended. selectedPosition is shared by the row binder and ViewOnclik and marks the highlighted
 * row, and confirming sends that coupon back as JSON with result code 200.
 */
package com.app.rockerpark.venueinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.ChooseDiscountEntity;
import com.app.rockerpark.model.CouponListEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.TimeUtils;
import com.app.rockerpark.view.AutoScaleTextView;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountPayActivity extends BaseNoBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_confirm_use)
    TextView mTvConfirmUse;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<String> mList = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    /**
     * Adapter position of the highlighted coupon; -1 means no row has been picked yet.
     */
    private int selectedPosition = -1;
    /**
     * 1-based page sent with each request; a refresh goes back to 1 and load-more moves it on.
     */
    private int pageIndex = 1;
    /**
     * Copied from the boolean "message" extra; rows get a click listener only when it is true.
     */
    boolean isSelectable;
    /**
     * Replies arrive here keyed by the requestType passed to getJson: 1 for a first page or a
     * refresh, 2 for a further page.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {

        @Override
        protected void ShowResponse(String info, int requestType) {
            switch (requestType) {
                case 1:
                    Log.e("requestData", "" + info);
                    ChooseDiscountEntity couponListEntity = gson.fromJson(info, ChooseDiscountEntity.class);
                    // On a non-OK code nothing changes, so the list keeps its previous contents.
                    if (ConstantStringUtils.OrHttpOk(couponListEntity.getCode())) {
                        if (mAdapter == null) {
                            // The adapter and its load-more listener are created once, on the
                            // first successful reply.
                            mAdapter = new BaseRecyclerAdapter<ChooseDiscountEntity.DataBean>(DiscountPayActivity.this, couponListEntity.getData(), R.layout.item_my_coupon) {
                                @Override
                                protected void convert(BaseViewHolder helper, ChooseDiscountEntity.DataBean item) {
                                    // Read at bind time and captured, so the click handler selects
                                    // the position the row had when it was bound.
                                    int position = helper.getAdapterPosition();
                                    helper.setText(R.id.tv_coupon_name, item.getCouponName())
                                            .setText(R.id.tv_coupon_use_address, "仅限" + item.getVenuesName() + "可用")
                                            .setText(R.id.tv_coupon_use_time, "限" + TimeUtils.getFormatDate(item.getEffectTime()) + "-" + TimeUtils.getFormatDate(item.getOverdueTime()))
                                            .setText(R.id.tv_coupon_use_rule, "满" + item.getPriceLimt() + "可用");
                                    AutoScaleTextView textView = (AutoScaleTextView) helper.getView(R.id.tv_coupon_content);
                                    // Type 1 shows a fixed amount in yuan. Any other type shows
                                    // the discount rate multiplied by ten, followed by 折.
                                    if (item.getType() == 1) {
                                        textView.setText(item.getAmount() + "元");
                                    } else {
                                        textView.setText(item.getDiscount() * 10.0 + "折");
                                    }
                                    // The font size is chosen from the final text, so this must
                                    // follow the setText above.
                                    FormatUtils.setTextSize(textView.getText().toString(), textView);
                                    // Both branches set a background because row views are
                                    // recycled, and a reused view could otherwise keep the
                                    // selected look.
                                    if (selectedPosition == position) {
                                        helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_selected);
                                    } else {
                                        helper.setBackgroundRes(R.id.ll_coupon, R.mipmap.ic_coupon_normal);
                                    }
                                    if (isSelectable) {
                                        helper.getView(R.id.ll_coupon).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Highlights this row and makes the confirm button
                                                // visible.
                                                setItem(position);
                                                mTvConfirmUse.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }

                                }

                                // Redraws every row so the previously highlighted coupon loses its
                                // selected background.
                                public void setItem(int currentPosition) {
                                    selectedPosition = currentPosition;
                                    mAdapter.notifyDataSetChanged();
                                }
                            };
                            RecylerAdapterUtil.SetAdapter(DiscountPayActivity.this, mRecyclerView, mAdapter);
                            /* *
                             * 加载更多
                             */
                            mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Advances the page before asking, so the reply to
                                    // requestData(2) is the next page.
                                    pageIndex++;
                                    requestData(2);
                                }
                            });
                        } else {
                            // Later type-1 replies, such as refreshes, replace the whole list
                            // instead of appending to it.
                            mAdapter.setData(couponListEntity.getData());
                        }
                        // Only a page of exactly 20 items keeps load-more open. For example, 20
                        // items leaves load-more enabled, while 13 adds the no-more footer.
                        if (couponListEntity.getData().size() != 20) {
                            mAdapter.addNoMoreView();
                        } else {
                            mAdapter.notifyDataChangeAfterLoadMore(true);
                        }
                    }
                    break;
                case 2:
                    // Load-more replies are parsed as CouponListEntity and appended after the
                    // existing items.
                    CouponListEntity nextPage = gson.fromJson(info, CouponListEntity.class);
                    mAdapter.notifyDataChangeAfterLoadMore(nextPage.getData(), true);
                    if (nextPage.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String info, int requestType) {
            Log.e("requestData", "" + info);

        }
    };
    Map<String, String> map;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("选择优惠券");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        isSelectable = getIntent().getBooleanExtra("message", false);
        requestData(1);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Builds the query from the launching intent's extras. Both branches call the same endpoint,
     * and the only difference is that consume types other than "1" also send the "sportsType"
     * extra under the key sportType. The current pageIndex is sent as it stands, so callers set it
     * first.
     */
    private void requestData(int requestType) {
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("consumeType").equals("1")) {
            map = new HashMap<>();
            map.put("client", "app");
            map.put("payType", bundle.getString("payType"));
            map.put("venuesId", bundle.getString("venuesId"));
            map.put("tradeId", bundle.getString("tradeId"));
            map.put("consumeType", bundle.getString("consumeType"));
            map.put("pageIndex", pageIndex + "");
            okhttpUtils.getJson(this, "https://app.example/V2/u/order/selectCoupon", map, requestType);
        } else {
            map = new HashMap<>();
            map.put("client", "app");
            map.put("payType", bundle.getString("payType"));
            map.put("venuesId", bundle.getString("venuesId"));
            map.put("sportType", bundle.getString("sportsType"));
            map.put("tradeId", bundle.getString("tradeId"));
            map.put("consumeType", bundle.getString("consumeType"));
            map.put("pageIndex", pageIndex + "");
            okhttpUtils.getJson(this, "https://app.example/V2/u/order/selectCoupon", map, requestType);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm_use)
    public void ViewOnclik() {
        Intent intent = new Intent();
        // Sends the chosen coupon back, serialized with gson, under "message". It relies on
        // selectedPosition having been set by a row click.
        intent.putExtra("message", gson.toJson(mAdapter.getData().get(selectedPosition)));
        setResult(200, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1 and uses request type 1, so the reply replaces the list instead of
        // appending to it.
        pageIndex = 1;
        requestData(1);
        mSwipeRefreshLayout.setRefreshing(false);//刷新完了取消刷新的圆圈圈

    }
}
