/*
 * Lists the user's collected venues with pull-to-refresh and paging. requestData sends a page
 * index with a request code. The OkhttpInfoUtils response handler first checks for an expired
 * login. After that, code 1 replaces the list (building the adapter on first use) and code 2
 * appends a load-more page. pageIndex is the shared page counter: refresh resets it and load-more
 * raises it. A page that is not 20 rows long ends paging, and request errors are ignored.
 */
package com.app.rockerpark.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.CollectListEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.venueinfo.VenueInfoActivity;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseHomeNoBarFragment;
import dookay.dklibrary.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VenueCollectionFragment extends BaseHomeNoBarFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Raised before each load-more request, so it always names the last page asked for.
     */
    private int pageIndex = 1; //加载更多页数

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private BaseRecyclerAdapter mAdapter;
    private ToastView mToastView;
    Unbinder unbinder;
    private List<String> mList = new ArrayList<>();
    /**
     * Shared by every row: each convert clears it and refills it with the five sport icons of the
     * row being bound, so it only ever holds the current row's views.
     */
    private List<ImageView> mImageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_collection;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mToastView = new ToastView(getActivity());

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The first page uses code 1, the replace path.
        requestData(pageIndex, 1);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData(pageIndex, 1);
        // The spinner is stopped right after sending, not when the response arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public static VenueCollectionFragment newInstance() {
        Bundle args = new Bundle();
        VenueCollectionFragment fragment = new VenueCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData(int index, final int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("pageIndex", index + "");
        map.put("storeId", "3");
        okhttpUtils.getJson(getActivity(), "https://xcx.venue-service.example/V2/u/collectList", map, requestCode);

    }

    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Checked before parsing, so an expired session never reaches the list code. Instead
            // it shows a toast and calls setIntentClass with LoginModifyActivity.
            if (ResponseUtils.isExpired(response)) {
                mToastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {
                switch (requestCode) {
                    case 1:
                        final CollectListEntity collectListEntity = gson.fromJson(response, CollectListEntity.class);
                        if (mAdapter == null) {
                            // The adapter is built on the first code-1 response and kept for later
                            // refreshes.
                            mAdapter = new BaseRecyclerAdapter(getActivity(), collectListEntity.getData(), R.layout.item_my_venue) {
                                @Override
                                protected void convert(BaseViewHolder helper, Object item) {
                                    int position = helper.getAdapterPosition();

                                    final CollectListEntity.DataBean dataBean = (CollectListEntity.DataBean) item;

                                    // 添加ImageView
                                    mImageViews.clear();
                                    mImageViews.add((ImageView) helper.getView(R.id.iv_type1));
                                    mImageViews.add((ImageView) helper.getView(R.id.iv_type2));
                                    mImageViews.add((ImageView) helper.getView(R.id.iv_type3));
                                    mImageViews.add((ImageView) helper.getView(R.id.iv_type4));
                                    mImageViews.add((ImageView) helper.getView(R.id.iv_type5));

                                    helper
                                            .setText(R.id.tv_venue_name, dataBean.getName())
                                            .setText(R.id.tv_district, dataBean.getCity() + "")
                                            .setText(R.id.tv_popularity_value, "人气: " + dataBean.getViewCount())
                                            .setText(R.id.tv_current, dataBean.getOnlineNumber() + "人");
                                    ConstantStringUtils.setImage(getActivity(), dataBean.getHomeImage(), (ImageView) helper.getView(R.id.iv_venue_photo));

                                    // 设置点击事件
                                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("venuesId", dataBean.getId() + "");

                                            Intent intent = new Intent(getActivity(), VenueInfoActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });

                                    // 设置场馆类型
                                    int[] types = FormatUtils.getSportType(dataBean.getSportsType());

                                    // 全部隐藏
                                    for (int i = 0; i < mImageViews.size(); i++) {
                                        mImageViews.get(i).setVisibility(View.GONE);
                                    }

                                    // A type t shows icon t-1: types {1, 3} show iv_type1 and
                                    // iv_type3, and values outside 1 to 5 match no icon.
                                    for (int j = 0; j < types.length; j++) {
                                        //开始显示
                                        for (int i = 0; i < mImageViews.size(); i++) {
                                            if (i == types[j] - 1) {
                                                mImageViews.get(i).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            };

                            RecylerAdapterUtil.SetAdapter(getActivity(), recycler_view, mAdapter);

                            // Load-more sends the next page with code 2 so it is appended.
                            mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    pageIndex++;
                                    requestData(pageIndex, 2);
                                }
                            });
                        } else {
                            // A refresh puts page 1 into the existing adapter instead of building
                            // a new one.
                            mAdapter.setData(collectListEntity.getData());
                        }
                        //Hint when there is no collection
                        RecylerAdapterUtil.setEmptyView(getActivity(), mAdapter, collectListEntity.getData().size(), "暂时没有收藏");
                        // 20 is treated as a full page: any other size adds the no-more footer,
                        // while exactly 20 keeps load-more enabled.
                        if (collectListEntity.getData().size() != 20) {
                            mAdapter.addNoMoreView();
                        } else {
                            mAdapter.notifyDataChangeAfterLoadMore(true);
                        }
                        break;
                    case 2:
                        final CollectListEntity loadMoreEntity = gson.fromJson(response, CollectListEntity.class);
                        // Appends the page before the size check, so a short last page still shows
                        // its rows.
                        mAdapter.notifyDataChangeAfterLoadMore(loadMoreEntity.getData(), true);
                        if (loadMoreEntity.getData().size() != 20)
                            mAdapter.addNoMoreView();
                        else
                            mAdapter.notifyDataChangeAfterLoadMore(true);
                        break;
                    default:
                        break;
                }
            }
        }

        // Failures are ignored here; the refresh spinner was already stopped in onRefresh.
        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
}
