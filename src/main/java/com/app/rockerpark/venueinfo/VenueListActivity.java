/*
 * Shows a paged list of venues with three filters (sport, city and sort order) and opens a venue's
 * detail screen on tap. sendHttp builds each request from the filter fields. The shared
 * okhttpUtils callback applies the reply according to its resType: 0 replaces the list and, the
 * first time, builds the adapter; 3 appends a further page; 2 fills the city filter. Each filter
 * choice resets pageIndex to 1 and requests again with type 0, while load-more raises it and
 * requests with type 3, and a failed type-3 reply steps it back. The city popup exists only after
 * the type-2 reply succeeds, so the city tab checks AllRegion before showing it.
 */
package com.app.rockerpark.venueinfo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.AdressEntity;
import com.app.rockerpark.model.VenueListEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;

import dookay.dklibrary.base.BaseNoBarActivity;
import dookay.dklibrary.interfaceutil.ViewoClickInterface;
import dookay.dklibrary.view.popup.ChoiceTopPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场馆列表
 */
public class VenueListActivity extends BaseNoBarActivity {

    @BindView(R.id.title_bar)
    TitleBarView title_bar;
    @BindView(R.id.tv_AllMotion)
    TextView tv_AllMotion;
    @BindView(R.id.tv_AllRegion)
    TextView tv_AllRegion;
    @BindView(R.id.tv_Intelligence)
    TextView tv_Intelligence;
    @BindView(R.id.layout_AllRegion)
    LinearLayout layout_AllRegion;
    @BindView(R.id.layout_Intelligence)
    LinearLayout layout_Intelligence;
    @BindView(R.id.layout_AllMotion)
    LinearLayout layout_AllMotion;
    @BindView(R.id.iv_AllMotion)
    ImageView iv_AllMotion;
    @BindView(R.id.iv_AllRegion)
    ImageView iv_AllRegion;
    @BindView(R.id.iv_Intelligence)
    ImageView iv_Intelligence;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Built on the first OK type-0 reply and reused after that; type-3 replies only come from its
     * own load-more listener, so they can use it directly.
     */
    private BaseRecyclerAdapter recyclerAdapter;
    VenueListEntity listEntity;
    /**
     * Reassigned for every bound row; holds that row's five sport icons in the order that sport
     * codes 1 to 5 map to.
     */
    ImageView[] imageViews;
    private ChoiceTopPopup choiceTopPopup;
    private ChoiceTopPopup secondChoiceTopPopup;
    private ChoiceTopPopup thirdChoiceTopPopup;

    /**
     * Sport code from the launching extras; it is copied into sportInfo, which is what requests
     * send.
     */
    private int sportType = 0;
    /**
     * Search keyword from the "message" extra; sent as keyword only when it is not null.
     */
    private String strSerch = null;
    /**
     * Page to request: 1 for a new query, raised by load-more and lowered again when a type-3
     * reply fails.
     */
    private int pageIndex = 1;
    Map<String, String> stringMap;
    AdressEntity adressEntity;
    /**
     * City names with "所有地区" at index 0, so index i+1 is the i-th city of adressEntity; null until
     * the type-2 reply succeeds.
     */
    private String[] AllRegion;

    /**
     * One callback object serves every request of this screen; the resType given to getJson
     * selects the branch that handles the reply.
     */
    OkhttpInfoUtils okhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String result, int resType) {

            switch (resType) {
                case 0:
                    dialogUtils.dismissDialog();
                    // The reply is parsed before its code is checked, so the log line reads
                    // getData() even on an error code and prints 0 when it is null.
                    listEntity = gson.fromJson(result, VenueListEntity.class);
                    Log.e("info_venuelist", "===" + (listEntity.getData() == null ? 0 : listEntity.getData().size()));

                    if (ConstantStringUtils.OrHttpOk(listEntity.getCode())) {
                        // The first success builds the adapter and its listeners once; later
                        // type-0 replies only swap in the rows, which restarts the list at page 1
                        // of the new query.
                        if (recyclerAdapter == null) {
                            recyclerAdapter = new BaseRecyclerAdapter<VenueListEntity.DataBean>(VenueListActivity.this, listEntity.getData(), R.layout.item_venue) {
                                @Override
                                protected void convert(BaseViewHolder helper, VenueListEntity.DataBean domainListBean) {
                                    // Status 0 hides the badge and any other value shows it; both
                                    // cases are set because rows are recycled.
                                    if (domainListBean.getStatus() == 0) {
                                        helper.getView(R.id.iv_status).setVisibility(View.GONE);
                                    } else {
                                        helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
                                    }
                                    ConstantStringUtils.setImage(VenueListActivity.this, domainListBean.getHomeImage(), (ImageView) helper.getView(R.id.imgview));
                                    helper.setText(R.id.txtAdress, "" + domainListBean.getName());
                                    helper.setText(R.id.txt_adress, domainListBean.getProvince() + "  " + domainListBean.getCity())
                                            .setText(R.id.tv_distance, "" + domainListBean.getDistance())
                                            .setText(R.id.txt_Popularity, "人气：" + domainListBean.getViewCount());

                                    FormatUtils.setTextColor(VenueListActivity.this, domainListBean.getOnlineNumber() + "人", (TextView) helper.getView(R.id.txt_onlineNo));

                                    imageViews = new ImageView[]{
                                            (ImageView) helper.getView(R.id.imgBasketball),
                                            (ImageView) helper.getView(R.id.imgBadminton),
                                            (ImageView) helper.getView(R.id.imgFootball),
                                            (ImageView) helper.getView(R.id.imgBaseball),
                                            (ImageView) helper.getView(R.id.imgVolleyball)};

                                    // All five icons are hidden first, because a recycled row may
                                    // still show icons from the previous venue.
                                    for (int i = 0; i < imageViews.length; i++) {
                                        imageViews[i].setVisibility(View.GONE);
                                    }

                                    // sportsType is a comma list of codes 1 to 5; e.g. "1,3" shows
                                    // imgBasketball (j=0) and imgFootball (j=2), and a code
                                    // outside 1 to 5 shows nothing.
                                    if (!TextUtils.isEmpty(domainListBean.getSportsType())) {
                                        List<String> stringList = Arrays.asList(domainListBean.getSportsType().split(","));
                                        for (int i = 0; i < stringList.size(); i++) {
                                            for (int j = 0; j < 5; j++) {
                                                if (stringList.get(i).equals("" + (j + 1))) {
                                                    imageViews[j].setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }

                                    }


                                }
                            };
                            recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // position indexes the adapter's current data, which includes
                                    // appended pages; both ids are passed on as strings.
                                    VenueListEntity.DataBean venue = (VenueListEntity.DataBean) recyclerAdapter.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("venuesId", "" + venue.getId());
                                    bundle.putString("storeId", "" + venue.getStoreId());
                                    setIntentClass(VenueInfoActivity.class, bundle);
                                }
                            });
                            RecylerAdapterUtil.SetAdapter(VenueListActivity.this, recycler_view, recyclerAdapter);

                            // Load-more asks for the next page with type 3, so the reply is
                            // appended instead of replacing the rows.
                            recyclerAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    pageIndex += 1;
                                    sendHttp(pageIndex, 3);
                                }
                            });
                        } else {
                            recyclerAdapter.setData(listEntity.getData());
                        }

                        // Shows the empty-view text when the reply holds zero rows.
                        RecylerAdapterUtil.setEmptyView(VenueListActivity.this, recyclerAdapter, listEntity.getData().size(), "暂无符合条件的场馆");

                        // Pages hold 20 rows, so fewer than 20 marks the last page and shows the
                        // no-more footer, while exactly 20 keeps load-more on; e.g. 45 venues
                        // arrive as 20, 20 and 5, and the third reply ends paging.
                        if (listEntity.getData().size() != 20) {
                            recyclerAdapter.addNoMoreView();
                        } else {
                            recyclerAdapter.notifyDataChangeAfterLoadMore(true);
                        }

                    } else {
                        // On an error code the current rows stay and only the server message is
                        // shown.
                        toastView.showToast(listEntity.getMessage(), false);
                    }

                    break;
                case 2:
                    dialogUtils.dismissDialog();
                    adressEntity = gson.fromJson(result, AdressEntity.class);
                    if (ConstantStringUtils.OrHttpOk(adressEntity.getCode())) {
                        // One extra slot for the "所有地区" entry; e.g. 3 cities give an array of
                        // length 4.
                        AllRegion = new String[adressEntity.getData().size() + 1];
                        AllRegion[0] = "所有地区";
                        for (int i = 0; i < adressEntity.getData().size(); i++) {
                            AllRegion[i + 1] = adressEntity.getData().get(i).getCityName();
                        }

                        // Built here because its items come from the reply; each later type-2
                        // success replaces it.
                        secondChoiceTopPopup = new ChoiceTopPopup(VenueListActivity.this, Arrays.asList(AllRegion), R.layout.item_popu_screen) {
                            @Override
                            public void onclikItem(String popuName, int position) {

                                // Position 0 clears the area filter, so sendHttp omits area;
                                // position p selects city p-1 of the reply.
                                if (position == 0) {
                                    areaInfo = AllRegion[0];
                                } else {
                                    areaInfo = adressEntity.getData().get(position - 1).getCityName();
                                }

                                tv_AllRegion.setText(AllRegion[position]);
                                iv_AllRegion.setImageResource(R.mipmap.ic_venue_down);
                                pageIndex = 1;
                                sendHttp(pageIndex, 0);
                            }
                        };

                        // Closing the popup without a choice only turns the arrow back down.
                        secondChoiceTopPopup.dissOnClick(new ViewoClickInterface() {
                            @Override
                            public void onClick() {
                                iv_AllRegion.setImageResource(R.mipmap.ic_venue_down);
                            }
                        });

                    }

                    break;

                case 3:
                    dialogUtils.dismissDialog();
                    VenueListEntity venueListEntity = gson.fromJson(result, VenueListEntity.class);
                    // Type-3 rows are appended on an OK code; any other code goes back a page and
                    // ends load-more, as a failed request does.
                    if (!ConstantStringUtils.OrHttpOk(venueListEntity.getCode())) {
                        pageIndex -= 1;
                        recyclerAdapter.notifyDataChangeAfterLoadMore(false);
                        toastView.showToast(venueListEntity.getMessage(), false);
                        break;
                    }
                    recyclerAdapter.notifyDataChangeAfterLoadMore(venueListEntity.getData(), true);
                    // A short page ends paging; a full 20-row page keeps load-more on, as in the
                    // type-0 branch.
                    if (venueListEntity.getData().size() != 20) {
                        recyclerAdapter.addNoMoreView();
                    } else {
                        recyclerAdapter.notifyDataChangeAfterLoadMore(true);
                    }
                    break;

            }
        }

        @Override
        protected void ShowError(String errorMsg, int resType) {
            // On failure the loading dialog is closed and the list and filter state stay as they
            // were; a failed further page also steps pageIndex back and ends load-more.
            dialogUtils.dismissDialog();
            if (resType == 3) {
                pageIndex -= 1;
                recyclerAdapter.notifyDataChangeAfterLoadMore(false);
            }

        }
    };
    /**
     * Selected city; the value "所有地区" means no area filter and must match the literal that
     * sendHttp compares against.
     */
    private String areaInfo = "所有地区";

    /**
     * Index into AllMotionArray; 0 sends no sportsType, and any other value is sent as the code.
     */
    private int sportInfo = 0;
    /**
     * Index into IntelligenceArray, sent as orderType on every request.
     */
    private int hotItem = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_venuelist;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which also means no sport filter.
            sportType =
                    bundle.getInt("sportsType");

            sportInfo = sportType;

            // The preset sport is shown as the tab label, so the extra must be a valid
            // AllMotionArray index.
            iv_AllMotion.setImageResource(R.mipmap.ic_venue_down);
            tv_AllMotion.setText(ConstantStringUtils.AllMotionArray[sportInfo]);
        }

    }

    @Override
    protected void initView() {

        title_bar.setTitle("场馆列表");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before the first sendHttp below, so the first request already carries the
            // keyword.
            strSerch = bundle.getString("message");
        }


        // First page with type 0, whose reply builds the adapter.
        sendHttp(pageIndex, 0);

        // Choosing a sport stores its index, updates the tab and reloads from page 1, so old pages
        // are not mixed with the new filter.
        choiceTopPopup = new ChoiceTopPopup(VenueListActivity.this, Arrays.asList(ConstantStringUtils.AllMotionArray), R.layout.item_popu_screen) {
            @Override
            public void onclikItem(String popuName, int position) {
                sportInfo = position;
                iv_AllMotion.setImageResource(R.mipmap.ic_venue_down);
                tv_AllMotion.setText(ConstantStringUtils.AllMotionArray[position]);
                pageIndex = 1;
                sendHttp(pageIndex, 0);
            }
        };


        // The sort popup works the same way and stores the index that is sent as orderType.
        thirdChoiceTopPopup = new ChoiceTopPopup(VenueListActivity.this, Arrays.asList(ConstantStringUtils.IntelligenceArray), R.layout.item_popu_screen) {
            @Override
            public void onclikItem(String popuName, int position) {
                hotItem = position;
                iv_Intelligence.setImageResource(R.mipmap.ic_venue_down);
                tv_Intelligence.setText(ConstantStringUtils.IntelligenceArray[position]);
                pageIndex = 1;
                sendHttp(pageIndex, 0);
            }
        };

        // Pull-to-refresh only stops the spinner; it sends no request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        choiceTopPopup.dissOnClick(new ViewoClickInterface() {
            @Override
            public void onClick() {
                iv_AllMotion.setImageResource(R.mipmap.ic_venue_down);
            }
        });
        thirdChoiceTopPopup.dissOnClick(new ViewoClickInterface() {
            @Override
            public void onClick() {
                iv_Intelligence.setImageResource(R.mipmap.ic_venue_down);
            }
        });

        // Requests the city list of a fixed province with type 2; the reply fills the city filter.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("provinceName", "上海");
        okhttpUtils.getJson(this, "https://api.venues.example/V2/common/listCity", stringMap, 2);


    }

    @Override
    protected void initData() {

    }

    /**
     * Each tab turns its arrow up and opens its popup; the city tab first checks that the city
     * list has loaded.
     */
    @OnClick({R.id.layout_AllMotion, R.id.layout_AllRegion, R.id.layout_Intelligence})
    public void ViewOnclik(View view) {
        switch (view.getId()) {
            case R.id.layout_AllMotion:
                iv_AllMotion.setImageResource(R.mipmap.ic_venue_up);
                choiceTopPopup.showPopupWindow(R.id.layout_AllMotion);
                break;
            case R.id.layout_AllRegion:

                // AllRegion and secondChoiceTopPopup are both set only by a successful city reply,
                // so until then the tab shows a toast instead of the popup.
                if (AllRegion == null) {
                    toastView.showToast("没有可选地址", false);
                    return;
                }

                if (AllRegion.length <= 0) {
                    toastView.showToast("没有可选地址", false);
                    return;
                }

                secondChoiceTopPopup.showPopupWindow(R.id.layout_AllRegion);
                iv_AllRegion.setImageResource(R.mipmap.ic_venue_up);
                break;
            case R.id.layout_Intelligence:
                thirdChoiceTopPopup.showPopupWindow(R.id.layout_Intelligence);
                iv_Intelligence.setImageResource(R.mipmap.ic_venue_up);
                break;
        }

    }

    /**
     * Builds a fresh parameter map on every call from the current filter fields. resType is passed
     * through to ShowResponse, so it decides how the response is applied.
     */
    public void sendHttp(int PageIndex, int resType) {
        dialogUtils.showDialog();
        //场馆
        stringMap = new HashMap<>();
        stringMap.put("longitude", ConstantStringUtils.getlongitude);
        stringMap.put("latitude", ConstantStringUtils.getlatitude);
        stringMap.put("orderType", hotItem + "");
        stringMap.put("pageIndex", PageIndex + "");
        stringMap.put("storeId", "3");
        // The keyword is added only when a search term came with the intent.
        if (strSerch != null) {
            stringMap.put("keyword", strSerch);
        }


        ///area 地区：“所有地区”时不传该参数
        if (!areaInfo.equals("所有地区")) {
            stringMap.put("area", areaInfo);
        }

        ///sportsType 运动类型，0 表示不限
        if (sportInfo != 0) {
            stringMap.put("sportsType", sportInfo + "");
        }


        Log.e("stringMap_info", "https://api.venues.example/V2/venues/getList" + "---" + stringMap.toString());
        okhttpUtils.getJson(this, "https://api.venues.example/V2/venues/getList", stringMap, resType);
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever popup is open, checked in the order sport, city, sort, and
        // leaves the screen only when none is showing.
        if (choiceTopPopup.isShowing()) {
            choiceTopPopup.dismiss();
            iv_AllMotion.setImageResource(R.mipmap.ic_venue_down);
        } else {

            // The city popup may not exist yet, hence the null check; the other two are built in
            // initView.
            if (secondChoiceTopPopup != null && secondChoiceTopPopup.isShowing()) {
                secondChoiceTopPopup.dismiss();
                iv_AllRegion.setImageResource(R.mipmap.ic_venue_up);
            } else {

                if (thirdChoiceTopPopup.isShowing()) {
                    thirdChoiceTopPopup.dismiss();
                    iv_Intelligence.setImageResource(R.mipmap.ic_venue_up);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }
}
