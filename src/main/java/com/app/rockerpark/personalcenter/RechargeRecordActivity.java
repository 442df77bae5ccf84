/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. A request
 * tagged 1 loads page 1, building the adapter on first use and replacing its data afterwards; a
 * request tagged 2 appends the next page. pageIndex is shared by both paths: load-more increments
 * it before asking, a failed further page decrements it, and a refresh resets it to 1. A page
 * shorter than 20 rows ends loading with a no-more footer. Any reply flagged as expired skips all
 * of this and opens the login screen.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.RechargeListEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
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

/**
 * 充值记录
 */

public class RechargeRecordActivity extends BaseNoBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_recharging)
    TextView mTvRecharging;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<String> mList = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    /**
     * Page last requested; it starts at 1 and goes up by one for each load-more.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("充值记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestData(pageIndex, 1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The pageIndex parameter shadows the field, and callers pass the field after changing it. The
     * tag becomes the requestCode that ShowResponse switches on.
     */
    private void requestData(int pageIndex, int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("pageIndex", pageIndex + "");
        Log.e("jilu", "https://app-server.example/V2/u/vipRechargeList" + "---" + map.toString());
        okhttpUtils.getJson(this, "https://app-server.example/V2/u/vipRechargeList", map, requestCode);
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            Log.e("jilu", "---" + response);
            // Checked before parsing, so an expired login never reaches the list code.
            if (ResponseUtils.isExpired(response)) {
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {
                switch (requestCode) {
                    case 1:
                        RechargeListEntity rechargeListEntity = gson.fromJson(response, RechargeListEntity.class);
                        // The adapter and its load-more listener are created once, on the first
                        // page-1 reply; a later refresh only swaps the data.
                        if (mAdapter == null) {
                            mAdapter = new BaseRecyclerAdapter<RechargeListEntity.DataBean>(RechargeRecordActivity.this, rechargeListEntity.getData(), R.layout.item_recharge_record) {
                                @Override
                                protected void convert(BaseViewHolder helper, final RechargeListEntity.DataBean item) {
                                    helper.getAdapterPosition();
                                    // Each row shows the formatted creation time and the amount
                                    // followed by the yuan unit.
                                    helper.setText(R.id.tv_recharge_time, TimeUtils.getFormatDate(item.getCreateTime())).
                                            setText(R.id.tv_recharge_money, item.getAmount() + "元");
                                }
                            };
                            RecylerAdapterUtil.SetAdapter(RechargeRecordActivity.this, mRecyclerView, mAdapter);
                            mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Incremented before the request, so the field names the page
                                    // in flight; ShowError undoes the increment if that page
                                    // fails.
                                    pageIndex++;
                                    requestData(pageIndex, 2);
                                }
                            });
                            RecylerAdapterUtil.listuitl(RechargeRecordActivity.this, mRecyclerView, mAdapter, 1);
                        } else {
                            mAdapter.setData(rechargeListEntity.getData());
                        }
                        // Receives the number of rows on page 1 together with the text to show for
                        // an empty history.
                        RecylerAdapterUtil.setEmptyView(RechargeRecordActivity.this, mAdapter, rechargeListEntity.getData().size(), "暂时没有充值记录");

                        // a full page of 20 means more records may follow
                        if (rechargeListEntity.getData().size() != 20) {
                            // Example: 45 records arrive as pages of 20, 20 and 5; the third page
                            // has fewer than 20 rows, so the footer ends loading.
                            mAdapter.addNoMoreView();
                        } else {
                            mAdapter.notifyDataChangeAfterLoadMore(true);
                        }
                        break;
                    case 2:
                        RechargeListEntity loadMoreEntity = gson.fromJson(response, RechargeListEntity.class);
                        // Appends the new page's rows to the rows already shown.
                        mAdapter.notifyDataChangeAfterLoadMore(loadMoreEntity.getData(), true);
                        if (loadMoreEntity.getData().size() != 20) {
                            mAdapter.addNoMoreView();
                        } else {
                            mAdapter.notifyDataChangeAfterLoadMore(true);
                        }
                        break;
                }
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {
            // A failed further page gives its page back and ends load-more, so a pull starts again.
            if (requestCode == 2) {
                pageIndex--;
                mAdapter.notifyDataChangeAfterLoadMore(false);
            }
        }
    };

    @Override
    public void onRefresh() {
        // Back to page 1, so the next load-more asks for page 2 again; the tag-1 reply replaces
        // the list instead of appending to it.
        pageIndex = 1;
        requestData(pageIndex, 1);
        // The spinner stops right after the request is sent, without waiting for the reply.
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
