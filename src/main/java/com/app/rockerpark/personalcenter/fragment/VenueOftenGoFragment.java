/*
 * Shows a paged list of venues for store 3 in a pull-to-refresh RecyclerView, loaded from the
 * remote venues list. initView and onRefresh request page 1 as type 1. The shared okhttpUtils
 * callback builds the adapter on the first type-1 response and reloads its data on later ones.
 * Each load-more trigger advances pageIndex and requests type 2, whose rows are appended. A page
 * with other than 20 rows stops paging with the no-more footer, and an expired-login response
 * sends the user to the login screen instead of touching the list.
 */
package com.app.rockerpark.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.OftenListEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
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
import java.util.Map;

public class VenueOftenGoFragment extends BaseHomeNoBarFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private ToastView mToastView;
    /** 页数 */
    private int pageIndex = 1;
    private List<String> mList = new ArrayList<>();
    /**
     * Null until the first type-1 response arrives; whether it exists decides if a refresh builds
     * a new adapter or reloads the current one.
     */
    private BaseRecyclerAdapter mAdapter;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_often_go;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mToastView = new ToastView(getActivity());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Type 1 makes the callback build or reload the list rather than append to it.
        requestData(pageIndex, 1);
    }

    public static VenueOftenGoFragment newInstance() {
        Bundle args = new Bundle();
        VenueOftenGoFragment fragment = new VenueOftenGoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 请求数据
     * 1 刷新 2 加载更多
     */
    private void requestData(int page,int type) {
        // The type is passed to getJson, and the callback switches on the matching requestType to
        // decide between replacing the rows (1) and appending them (2).
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("client", "app");
        stringMap.put("pageIndex", ""+page);
        stringMap.put("storeId", "3");
        Log.e("ifnoffof",stringMap.toString());
        okhttpUtils.getJson(getActivity(), "https://api.venue-service.example/V2/u/venuesList", stringMap, type);
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the next load-more asks for page 2 again.
        pageIndex = 1;
        requestData(pageIndex, 1);
        // The spinner is cleared as soon as the request is sent, not when its response arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles both request types; the expiry check runs before any parsing so an expired session
     * never reaches the list code.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int requestType) {
            Log.e("atga",response);
            if(ResponseUtils.isExpired(response)) {
                mToastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
                return;
            }
            switch (requestType) {
                case 1:
                    OftenListEntity oftenListEntity = gson.fromJson(response, OftenListEntity.class);
                    // The adapter and its load-more listener are created only once; a second
                    // listener would fire two page requests per scroll.
                    if (mAdapter == null) {
                        mAdapter = new BaseRecyclerAdapter<OftenListEntity.DataBean>(getActivity(), oftenListEntity.getData(), R.layout.item_my_venue) {
                            @Override
                            protected void convert(BaseViewHolder helper, final OftenListEntity.DataBean dataBean) {
                                // Unused position lookup; the click handler captures dataBean
                                // directly, so each row opens the venue it was bound to.
                                int position = helper.getAdapterPosition();
                                helper.setText(R.id.tv_venue_name, dataBean.getName())
                                        .setText(R.id.tv_district, "" + dataBean.getCity())
                                        .setText(R.id.tv_popularity_value, "人气: " +dataBean.getViewCount())
                                        .setText(R.id.tv_current, dataBean.getOnlineNumber()+"人");
                                ConstantStringUtils.setImage(getActivity(), dataBean.getHomeImage(), (ImageView) helper.getView(R.id.iv_venue_photo));
                                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        // The id goes as a string under "venuesId", the key
                                        // VenueInfoActivity reads from its extras.
                                        bundle.putString("venuesId", ""+dataBean.getId());
                                        Intent intent = new Intent(getActivity(), VenueInfoActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        RecylerAdapterUtil.SetAdapter(getActivity(), recycler_view, mAdapter);
                        mAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // Incremented before sending, e.g. after a full page 1 the next
                                // scroll to the end requests page 2.
                                pageIndex++;
                                requestData(pageIndex, 2);
                            }
                        });
                    } else {
                        mAdapter.setData(oftenListEntity.getData());
                    }

                    // Shows the empty-list message when the row count is 0 and the list otherwise.
                    RecylerAdapterUtil.setEmptyView(getActivity(), mAdapter, oftenListEntity.getData().size(), "暂时没有常去的地方");
                    // A full page of 20 means more may follow, so load-more stays enabled; 7 rows,
                    // or 0, adds the no-more footer instead.
                    if (oftenListEntity.getData().size() != 20) {
                        mAdapter.addNoMoreView();
                    } else {
                        mAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;
                case 2:
                    OftenListEntity listEntity = gson.fromJson(response, OftenListEntity.class);
                    // Appends the new page's rows after the current ones, then applies the same
                    // 20-row rule as a refresh.
                    mAdapter.notifyDataChangeAfterLoadMore(listEntity.getData(), true);
                    if (listEntity.getData().size() != 20) {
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
        protected void ShowError(String Error, int requestType) {

        }
    };
}
