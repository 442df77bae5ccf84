/*
 * Shows the user's packages grouped by store. Each outer row holds a nested RecyclerView that
 * lists that store's packages. The whole list comes from a single packageList request, and a
 * refresh sends it again and replaces the data. Tapping a package in a nested list opens
 * MyPackageWhiteDetailActivity and passes the package's tradeId as a string. The nested list and
 * adapter fields are reused as scratch space on every outer bind.
 */
package com.app.rockerpark.personalcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.PackageListEntity;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的套餐
public class MyPackageActivity extends BaseNoBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Overwritten on each outer bind, so it only holds the nested list of the row bound most
     * recently.
     */
    private RecyclerView mSubRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Overwritten on each outer bind together with mSubRecyclerView.
     */
    private BaseRecyclerAdapter mSubAdapter;
    private List<String> mList = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_package;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitle("我的套餐");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestData(pageIndex, 1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The request sends only client=app, so the whole list arrives in one response.
     */
    private void requestData(int pageIndex, int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        okhttpUtils.getJson(this, "https://api.sportsvenue.example/V2/u/packageList", map, requestCode);
    }

    @Override
    protected void initData() {
    }

    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            switch (requestCode) {
                case 1:
                    final PackageListEntity packageListEntity = gson.fromJson(response, PackageListEntity.class);
                    // Built on the first response only. Refreshes replace the outer data through
                    // setData.
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter(MyPackageActivity.this, packageListEntity.getData(), R.layout.item_my_package) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final Object item) {
                                final int position = helper.getAdapterPosition();
                                final PackageListEntity.DataBean dataBean = (PackageListEntity.DataBean) item;
                                helper.setText(R.id.tv_venue_name, dataBean.getStoreName())
                                        .setText(R.id.tv_package_count, "已办理套餐(" + dataBean.getMyPackageModelList().size() + ")");
                                mSubRecyclerView = helper.getView(R.id.recycler_view_sub);
                                // Each row's nested list gets its own sub adapter on its first bind;
                                // rebinding the row only replaces that adapter's data.
                                mSubAdapter = (BaseRecyclerAdapter) mSubRecyclerView.getAdapter();
                                if (mSubAdapter == null) {
                                    mSubAdapter = new BaseRecyclerAdapter(MyPackageActivity.this, dataBean.getMyPackageModelList(), R.layout.item_my_package_sub) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, Object item) {
                                            helper.getAdapterPosition();
                                            final PackageListEntity.DataBean.MyPackageModelListBean dataBean = (PackageListEntity.DataBean.MyPackageModelListBean) item;
                                            helper.setText(R.id.tv_venue_package_name, dataBean.getName());
                                            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    // The tradeId is sent as a string under "tradeId",
                                                    // which the detail screen reads from the bundle.
                                                    bundle.putString("tradeId", "" + dataBean.getTradeId());
                                                    setIntentClass(MyPackageWhiteDetailActivity.class, bundle);
                                                }
                                            });
                                        }
                                    };
                                    // These two calls set up the row's nested list once, when its
                                    // sub adapter is created.
                                    RecylerAdapterUtil.SetAdapter(MyPackageActivity.this, mSubRecyclerView, mSubAdapter);
                                    RecylerAdapterUtil.listuitl(MyPackageActivity.this, mSubRecyclerView, mSubAdapter, 1);
                                } else {
                                    mSubAdapter.setData(dataBean.getMyPackageModelList());
                                }
                                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(MyPackageActivity.this, mRecyclerView, mAdapter);
                        RecylerAdapterUtil.listuitl(MyPackageActivity.this, mRecyclerView, mAdapter, 1);
                    } else {
                        mAdapter.setData(packageListEntity.getData());
                    }
                    // The empty view depends on the number of stores, not the number of packages.
                    RecylerAdapterUtil.setEmptyView(MyPackageActivity.this, mAdapter, packageListEntity.getData().size(), "暂时没有套餐");
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData(pageIndex, 1);
        // The refresh spinner is stopped right after the request is sent, without waiting for the
        // response.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
