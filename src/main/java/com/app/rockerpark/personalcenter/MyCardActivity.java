/*
 * Lists the member's VIP cards, with pull-to-refresh and paged loading. requestData sends a page
 * number together with a request code: 1 for a fresh first page, 2 for the next one. The
 * okhttpUtils callback switches on that code. Code 1 builds the adapter the first time and
 * replaces its data after that, while code 2 appends; any page that does not hold exactly 20 items
 * ends paging. pageIndex is shared: refresh resets it to 1 and the load-more listener raises it
 * before each request.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.VipCardListEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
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
 * 我的卡包页
 */
public class MyCardActivity extends BaseNoBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<String> mList = new ArrayList<>();

    /**
     * Number of the last page requested; it starts at 1 for the first load.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的卡包");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // First load uses request code 1, the same path as a pull-to-refresh.
        requestData(pageIndex, 1);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void requestData(int pageIndex, int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("pageIndex", "" + pageIndex);
        okhttpUtils.getJson(MyCardActivity.this, "https://api.example/V2/u/vipCardList", map, requestCode);
    }

    @Override
    protected void initData() {

    }

    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            switch (okitem) {
                case 1: //默认刷新
                    VipCardListEntity vipCardListEntity = gson.fromJson(response, VipCardListEntity.class);
                    // The first reply creates the adapter and attaches the load-more listener.
                    // Later code-1 replies only swap the adapter's data.
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter(MyCardActivity.this, vipCardListEntity.getData(), R.layout.item_my_card) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                int position = helper.getAdapterPosition();
                                // The adapter is raw, so each item is cast back to the card
                                // entity.
                                VipCardListEntity.DataBean dataBean = (VipCardListEntity.DataBean) item;
                                helper.setText(R.id.tv_membership_level, dataBean.getName())
                                        .setText(R.id.tv_balance, "" + dataBean.getAmount())
                                        .setText(R.id.tv_card_number, dataBean.getCardNo());
                                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The detail screen is opened with an empty bundle, so
                                        // nothing about the tapped card goes with it.
                                        Bundle bundle = new Bundle();
                                        setIntentClass(MyCardDetailActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(MyCardActivity.this, mRecyclerView, mAdapter);
                        mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // The page number goes up before the request, e.g. after page 1
                                // the next load asks for page 2.
                                pageIndex = pageIndex + 1;
                                requestData(pageIndex, 2);
                            }
                        });
                        RecylerAdapterUtil.listuitl(MyCardActivity.this, mRecyclerView, mAdapter, 1);
                    } else {
                        mAdapter.setData(vipCardListEntity.getData());
                    }
                    //空提示
                    RecylerAdapterUtil.setEmptyView(MyCardActivity.this, mAdapter, vipCardListEntity.getData().size(), "暂时没有会员卡");

                    // A page of exactly 20 counts as full and lets loading continue; any other
                    // size, such as 7, shows the no-more footer.
                    if (vipCardListEntity.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
                case 2: //加载更多
                    VipCardListEntity loadMoreEntity = gson.fromJson(response, VipCardListEntity.class);
                    // Appends the new page to the items already shown.
                    mAdapter.notifyDataChangeAfterLoadMore(loadMoreEntity.getData(), true);
                    if (loadMoreEntity.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int okitem) {

        }
    };


    private BaseRecyclerAdapter mAdapter;

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData(pageIndex, 1);
        // The refresh spinner is switched off right after the request is sent, not when the reply
        // arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
