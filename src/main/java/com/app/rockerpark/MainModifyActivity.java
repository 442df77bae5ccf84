/*
 * Runs the home map screen. It centres a Baidu map on the device location, shows venue counts per
 * sport, and opens a detail card when a venue marker is tapped. Every network reply arrives in the
 * single mOkhttpUtils subclass, whose ShowResponse branches on the integer request code passed to
 * getJson or postJson. Click handlers, lifecycle methods and the QR scan result send those
 * requests. The replies then write shared fields such as venueId, isLike, likeCount, typeOrderPay
 * and AllRegion, which later clicks read, so a venue must be tapped before the like, telephone and
 * detail actions have data. Actions that need an account check the stored token and open
 * LoginModifyActivity with the "message" extra when it is empty.
 */
package com.app.rockerpark;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.rockerpark.homepage.CurrentSportActivity;
import com.app.rockerpark.homepage.MyQRCodeActivity;
import com.app.rockerpark.homepage.ScanSignInActivity;
import com.app.rockerpark.homepage.SearchActivity;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.model.AdressEntity;
import com.app.rockerpark.model.CollectionEntity;
import com.app.rockerpark.model.CommonImageEntity;
import com.app.rockerpark.model.QrCodeEntivty;
import com.app.rockerpark.model.ValidateTokenEntity;
import com.app.rockerpark.model.VenueHomeEntity;
import com.app.rockerpark.model.VenueInfoEntity;
import com.app.rockerpark.model.WhetherCollectionEntity;
import com.app.rockerpark.model.WhetherSportEntity;
import com.app.rockerpark.personalcenter.PersonalCenterActivity;
import com.app.rockerpark.personalcenter.order.OrderCommodityPaymentActivity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.FormatUtils;
import com.app.rockerpark.utils.HomeImageUtils;
import com.app.rockerpark.utils.MyModifyLocationListener;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.utils.ResponseUtils;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.utils.TagAliasOperatorHelper;
import com.app.rockerpark.venueinfo.OrderPaymentActivity;
import com.app.rockerpark.venueinfo.PackagePayActivity;
import com.app.rockerpark.venueinfo.VenueInfoActivity;
import com.app.rockerpark.venueinfo.VenueListActivity;
import com.app.rockerpark.view.TeleDialog;
import com.app.rockerpark.view.TitleBarView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.bugly.Bugly;

import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;
import dookay.dklibrary.view.popup.ChoiceTopPopup;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 */
public class MainModifyActivity extends AppCompatActivity {
    @BindView(R.id.iv_scan)
    ImageView mIvScan;


    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.iv_reset_location)
    ImageView mIvResetLocation;
    @BindView(R.id.et_search)
    TextView mEtSearch;

    /**
     * The five sport icons on the venue card; case 1 of ShowResponse shows icon k only when the
     * venue's sport types include k + 1.
     */
    @BindView(R.id.iv_type1)
    ImageView mIvType1;
    @BindView(R.id.iv_type2)
    ImageView mIvType2;
    @BindView(R.id.iv_type3)
    ImageView mIvType3;
    @BindView(R.id.iv_type4)
    ImageView mIvType4;
    @BindView(R.id.iv_type5)
    ImageView mIvType5;
    @BindView(R.id.tv_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_person_current)
    TextView mTvPersonCurrent;
    @BindView(R.id.tv_location_detail)
    TextView mTvLocationDetail;
    @BindView(R.id.tv_popularity_value)
    TextView mTvPopularityValue;
    @BindView(R.id.tv_venue_name)
    TextView mTvVenueName;

    @BindView(R.id.iv_venue_photo)
    ImageView mIvVenuePhoto;
    @BindView(R.id.tv_private_use)
    TextView mTvPrivateUse;
    @BindView(R.id.linear_venue_info)
    LinearLayout mLinearVenueInfo;

    @BindView(R.id.linear_venue)
    LinearLayout mLinearVenue;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    /**
     * The count texts are filled by initSportData for venue types 1 to 5, and each matching
     * linear_* row opens VenueListActivity with that same type number.
     */
    @BindView(R.id.tv_basketball)
    TextView mTvBasketball;
    @BindView(R.id.linear_basketball)
    LinearLayout mLinearBasketball;
    @BindView(R.id.tv_badminton)
    TextView mTvBadminton;
    @BindView(R.id.linear_badminton)
    LinearLayout mLinearBadminton;
    @BindView(R.id.tv_football)
    TextView mTvFootball;
    @BindView(R.id.linear_football)
    LinearLayout mLinearFootball;
    @BindView(R.id.tv_tennis)
    TextView mTvTennis;
    @BindView(R.id.linear_tennis)
    LinearLayout mLinearTennis;
    @BindView(R.id.tv_volleyball)
    TextView mTvVolleyball;
    @BindView(R.id.linear_volleyball)
    LinearLayout mLinearVolleyball;
    @BindView(R.id.iv_telephone)
    ImageView mIvTelephone;
    /**
     * This view both shows the collect state and acts as the toggle; its icon, colour and text are
     * set by response cases 2, 3 and 7.
     */
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.layoutop)
    LinearLayout mLayoutop;
    @BindView(R.id.iv_show_qrcode)
    ImageView mIvShowQrcode;
    @BindView(R.id.ratingBar)
    ImageView mRatingBar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_person_info)
    ImageView mIvPersonInfo;
    @BindView(R.id.iv_time)
    ImageView mIvTime;


    //加载进度条
    private LoadingDialogUtils mDialogUtils;
    //百度地图控制类
    private BaiduMap mBaiduMap;
    /**
     * The order of this list matters: index j stands for sport type j + 1 when the card icons are
     * shown or hidden.
     */
    private List<ImageView> mImageViews;
    private Gson mGson = new Gson();
    //弹出窗
    private ChoiceTopPopup choiceTopPopup;
    private boolean isFirstLoc = true;


    /**
     * One Bundle shared by several click cases, so extras put by an earlier click stay in it
     * unless a later put uses the same key; case 8 replaces it with a new instance.
     */
    private Bundle bundle = new Bundle();
    private VenueInfoEntity mVenueInfoEntity;
    /**
     * isLike decides whether a tap on tv_like_count sends the cancel request (code 3) or the
     * create request (code 2).
     */
    private boolean isLike = false;
    /**
     * Seeded from the server sum in case 7, then raised by 1 on a successful collect and lowered
     * by 1 on a successful cancel, so the "N人收藏" text stays in step without another request.
     */
    private int likeCount = 0;  //收藏人数
    private WhetherCollectionEntity whetherCollectionEntity;
    AdressEntity adressEntity;


    /**
     * 请求页面响应吗
     */
    private static final int REQUEST_QR_CODE = 1;
    private TagAliasOperatorHelper mTagAliasOperatorHelper;


    // 定位相关
    private LocationClient mClient;
    private MyModifyLocationListener myLocationListener;
    /**
     * Set only by a marker click; the like, detail and private-use actions all send this id, so it
     * stays 0 until a marker has been tapped.
     */
    private int venueId;
    /**
     * Built by response case 4: index 0 holds the all-regions label and index i + 1 holds the i-th
     * city name.
     */
    private String[] AllRegion;

    /**
     * Filled either by the location listener's data callback or by response code 14, and handed to
     * SearchActivity.
     */
    private VenueHomeEntity mVenueHomeEntity;
    private ToastView toastView;
    private TeleDialog mTeleDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bugly is initialised first so that crash reporting is active before any map or view
        // setup runs.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
        // The map SDK has to be initialised before this layout is inflated, because the layout
        // contains the MapView.
        setContentView(R.layout.activity_main_modify);
        //初始化提示
        toastView = new ToastView(this);
        //初始化进度条
        mDialogUtils = new LoadingDialogUtils(this);
        //初始化控件
        ButterKnife.bind(this);

        //禁止输入
        mTvLocation.setEnabled(false);
        // initView runs after the bind and after mDialogUtils is created, since it uses bound
        // views and initTitle shows the loading dialog.
        initView();

        // The list is filled after initView, but it is read only when a venue-detail reply (code
        // 1) arrives, which needs a marker tap first.
        mImageViews = new ArrayList<>();
        mImageViews.add(mIvType1);
        mImageViews.add(mIvType2);
        mImageViews.add(mIvType3);
        mImageViews.add(mIvType4);
        mImageViews.add(mIvType5);

        // Requests the home image list with code 9; case 9 shows the first image through
        // mHomeImageUtils, or dismisses its dialog when the list is empty.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("storeId", "3");

        mOkhttpUtils.getJson(this, "https://api.venues.example/V2/common/imageList", stringMap, 9);

        mTagAliasOperatorHelper = new TagAliasOperatorHelper(this);
        // Registers the stored user id as the push alias for this device.
        mTagAliasOperatorHelper.setAlias(this, SharedPreferenceUtils.getId(this));

    }

    /**
     * Sets up the window, the title, the map and the location client, and then wires the listener
     * callbacks that drive the venue card and the sport counts.
     */
    protected void initView() {

        // From API 23 on, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initTitle();
        //获取地图控制器
        mBaiduMap = mBmapView.getMap();
        // 不显示百度地图Logo
        View child = mBmapView.getChildAt(1);
        // Child index 1 of the MapView is hidden only when it is an ImageView or ZoomControls; any
        // other child type there is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // 不显示地图缩放控件（按钮控制栏）
        mBmapView.showZoomControls(false);
        // 使用普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The location layer is enabled and the options are set before the listener is registered,
        // so the first fix is drawn with these settings.
        mBaiduMap.setMyLocationEnabled(true);
        myLocationListener = new MyModifyLocationListener(this, mBmapView);
        mClient = new LocationClient(getApplicationContext());
        setLocation(mClient);

        // 注册定位监听
        mClient.registerLocationListener(myLocationListener);
        // Location starts only when both location permissions are granted; if they are denied, the
        // venue list is fetched for the coordinates stored in ConstantStringUtils (code 14) and
        // the map is centred there instead.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        mClient.start();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("longitude", "" + ConstantStringUtils.getlongitude);
                        map1.put("latitude", "" + ConstantStringUtils.getlatitude);
                        map1.put("storeId", "3");
                        mOkhttpUtils.getJson(MainModifyActivity.this, "https://api.venues.example/V2/venues/list", map1, 14);
                        setLocation();
                    }
                });


        // A second tap on a marker stores its id, requests the venue details (code 1), and asks
        // for the collect status (code 7) only when a token is stored; returning true marks the
        // tap as handled.
        myLocationListener.setOnMarkerSecondClickListener(new MyModifyLocationListener.OnMarkerSecondClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, int id) {
                venueId = id;
                HashMap<String, String> map = new HashMap<>();
                map.put("venuesId", "" + venueId);
                mOkhttpUtils.getJson(MainModifyActivity.this, "https://api.venues.example/V2/venues/introduce", map, 1);

                Map<String, String> stringMap1 = new HashMap<>();
                stringMap1.put("client", "app");
                stringMap1.put("venuesId", "" + venueId);
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    mOkhttpUtils.getJson(MainModifyActivity.this, "https://api.venues.example/V2/u/whetherCollect", stringMap1, 7);
                }
                return true;
            }
        });
        //点击地图
        myLocationListener.setOnMapClickListener(new MyModifyLocationListener.OnMapClickListener() {
            @Override
            public boolean onMapClick(LatLng latLng) {
                // Tapping empty map hides the venue card; the next marker reply shows it again.
                mLinearVenue.setVisibility(View.GONE);
                return true;
            }
        });
        // When the listener delivers home data, it is stored for the search screen and the sport
        // counts are refreshed from it.
        myLocationListener.setOnDataReceiveListener(new MyModifyLocationListener.OnDataReceiveListener() {
            @Override
            public void OnDataReceive(VenueHomeEntity venueHomeEntity) {
                mVenueHomeEntity = venueHomeEntity;
                initSportData(venueHomeEntity);
            }
        });

    }

    //设置各个运动类型数量
    private void initSportData(VenueHomeEntity venueHomeEntity) {
        //设置各个运动类目数量
        if (venueHomeEntity.getData().getAppVenuesCountResponseList() != null) {
            // Each list entry sets the count text for its venuesType 1 to 5, and other types are
            // skipped; for example, an entry {venuesType 2, sum 7} makes the badminton text "7".
            // If the list is null, all texts keep their previous values.
            for (int i = 0; i < venueHomeEntity.getData().getAppVenuesCountResponseList().size(); i++) {
                if (venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType() == 1) {
                    mTvBasketball.setText("" + venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                } else if (venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType() == 2) {
                    mTvBadminton.setText("" + venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                } else if (venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType() == 3) {
                    mTvFootball.setText("" + venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                } else if (venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType() == 4) {
                    mTvTennis.setText("" + venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                } else if (venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType() == 5) {
                    mTvVolleyball.setText("" + venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }
            }
        }
    }

    /**
     * Shows the loading dialog and prepares the HTTP helper, then requests the city list with code
     * 4; the dialog is closed by the reply or by ShowError.
     */
    private void initTitle() {
        mTitleBarView.setTitle("橙星运动");
        mTitleBarView.getLeftImage().setVisibility(View.GONE);

        mDialogUtils.showDialog();
        mOkhttpUtils.init(this);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("provinceName", "上海");
        mOkhttpUtils.getJson(this, "https://api.venues.example/V2/common/listCity", stringMap, 4);

    }


    //OkhttpInfoUtils回调
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        // An expired login is checked before any parsing; otherwise the reply is parsed by request
        // code, and the dialog is closed at the end of the else branch, a point the early return
        // in case 9 skips.
        @Override
        protected void ShowResponse(String response, int requestCode) {

            if (ResponseUtils.isExpired(response)) {
                //登录过期
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else {
                switch (requestCode) {
                    // Venue details fill the card: name, popularity, region, full address, online
                    // count and photo; the Glide error image is used when the photo fails to load.
                    case 1:
                        //场馆详情
                        mVenueInfoEntity = mGson.fromJson(response, VenueInfoEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            mTvVenueName.setText(mVenueInfoEntity.getData().getVenuesDomain().getName());
                            mTvPopularityValue.setText("人气：" + mVenueInfoEntity.getData().getVenuesDomain().getViewCount());
                            mTvDistrict.setText(mVenueInfoEntity.getData().getVenuesDomain().getProvince() + " " +
                                    mVenueInfoEntity.getData().getVenuesDomain().getCity());
                            mTvLocationDetail.setText(mVenueInfoEntity.getData().getVenuesDomain().getProvince() +
                                    mVenueInfoEntity.getData().getVenuesDomain().getCity() +
                                    mVenueInfoEntity.getData().getVenuesDomain().getArea() +
                                    mVenueInfoEntity.getData().getVenuesDomain().getAddress());
                            FormatUtils.setTextColor(MainModifyActivity.this, mVenueInfoEntity.
                                    getData().getVenuesDomain().getOnlineNumber() + "人", mTvPersonCurrent);
                            Glide.with(MainModifyActivity.this).load(FormatUtils.parseString(
                                    mVenueInfoEntity.getData().getVenuesDomain().getHomeImage()
                            )).error(R.mipmap.ic_venues).into(mIvVenuePhoto);
                            // All five icons are hidden first, then each sport type t shows icon t
                            // − 1; for example, types {1, 3} leave icons 0 and 2 visible, and a
                            // type outside 1 to 5 matches no index.
                            int[] sportsType = FormatUtils.getSportType(mVenueInfoEntity.getData().getVenuesDomain().getSportsType());

                            for (int i = 0; i < mImageViews.size(); i++) {
                                mImageViews.get(i).setVisibility(View.GONE);
                            }
                            for (int i = 0; i < sportsType.length; i++) {
                                for (int j = 0; j < mImageViews.size(); j++) {
                                    if (j == sportsType[i] - 1) {
                                        mImageViews.get(j).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // The card becomes visible only on success; on failure only the server
                            // message is shown.
                            mLinearVenue.setVisibility(View.VISIBLE);
                        } else {
                            toastView.showToast(mVenueInfoEntity.getMessage(), false);
                        }
                        break;
                    // After a successful collect the text reads "已收藏" rather than the count, but
                    // likeCount is still raised so a later cancel shows the right number.
                    case 2:
                        //收藏场馆
                        CollectionEntity collectionEntity = mGson.fromJson(response, CollectionEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("收藏成功", true);
                            isLike = true;
                            mTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_like_selected, 0, 0);
                            mTvLikeCount.setTextColor(getResources().getColor(R.color.color_orange_2));
                            likeCount++;
                            mTvLikeCount.setText("已收藏");

                        } else {
                            toastView.showToast(collectionEntity.getMessage(), false);
                        }

                        break;
                    // Example: with likeCount 5, a collect makes it 6, and a cancel brings it back
                    // to 5 and shows "5人收藏".
                    case 3:
                        //取消收藏
                        CollectionEntity collectionEntity1 = mGson.fromJson(response, CollectionEntity.class);
                        if (ResponseUtils.isSuccess(response)) {
                            toastView.showToast("取消收藏成功", true);
                            isLike = false;
                            mTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_like, 0, 0);
                            mTvLikeCount.setTextColor(getResources().getColor(R.color.color_grey_36));
                            likeCount--;
                            mTvLikeCount.setText(likeCount + "人收藏");

                        } else {
                            toastView.showToast(collectionEntity1.getMessage(), false);
                        }
                        break;
                    // The array gets one slot more than the city count; for example, 3 cities give
                    // length 4 with the all-regions label at index 0. The popup is built from the
                    // same array, so a row's position indexes AllRegion directly.
                    case 4:
                        //所有地址
                        adressEntity = mGson.fromJson(response, AdressEntity.class);
                        AllRegion = new String[adressEntity.getData().size() + 1];
                        AllRegion[0] = "所有地区";
                        for (int i = 0; i < adressEntity.getData().size(); i++) {
                            AllRegion[i + 1] = adressEntity.getData().get(i).getCityName();
                        }

                        choiceTopPopup = new ChoiceTopPopup(MainModifyActivity.this,
                                Arrays.asList(AllRegion), R.layout.item_popu_screen) {
                            @Override
                            public void onclikItem(String s, int position) {
                                // The ▼ suffix is what the tv_location click later swaps for ▲
                                // when the popup opens.
                                mTvLocation.setText(AllRegion[position] + "▼");

                            }
                        };
                        break;
                    // The time icon is shown only when the server type is 1; any other type hides
                    // it.
                    case 5:
                        //本周是否有运动
                        WhetherSportEntity whetherSportEntity = mGson.fromJson(response, WhetherSportEntity.class);
                        if (whetherSportEntity.getData().getType() == 1) {
                            mIvTime.setVisibility(View.VISIBLE);
                        } else {
                            mIvTime.setVisibility(View.GONE);
                        }

                        break;
                    // The user-info reply body is not read; a non-expired reply is used only as
                    // proof of login before the personal QR screen opens.
                    case 6:
                        //个人信息
                        setIntentClass(MyQRCodeActivity.class);
                        break;
                    // Loads the server-side collect sum and flag for the tapped venue; a set flag
                    // shows the collected style, otherwise the count is shown.
                    case 7:
                        //用户是否收藏过该场馆
                        whetherCollectionEntity = mGson.fromJson(response, WhetherCollectionEntity.class);
                        likeCount = whetherCollectionEntity.getData().getSum();
                        if (whetherCollectionEntity.getData().isFlag()) {
                            mTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_like_selected, 0, 0);
                            mTvLikeCount.setText("已收藏");
                            mTvLikeCount.setTextColor(getResources().getColor(R.color.color_orange_2));
                            isLike = true;
                        } else {
                            mTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_like, 0, 0);
                            mTvLikeCount.setTextColor(getResources().getColor(R.color.color_grey_36));
                            mTvLikeCount.setText(likeCount + "人收藏");

                            isLike = false;
                        }

                        break;
                    // typeOrderPay is set in onActivityResult before this request is sent: 1 opens
                    // OrderPaymentActivity, 2 PackagePayActivity, 3 OrderCommodityPaymentActivity,
                    // and any other value opens nothing. The trade id travels as the "id" extra.
                    case 8:
                        //运动所需信息
                        QrCodeEntivty qrCodeEntivty = mGson.fromJson(response, QrCodeEntivty.class);
                        if (ConstantStringUtils.OrHttpOk(qrCodeEntivty.getCode())) {
                            bundle = new Bundle();
                            bundle.putString("id", qrCodeEntivty.getData().getTradeId() + "");
                            if (typeOrderPay == 1) {
                                setIntentClass(OrderPaymentActivity.class, bundle);
                            } else if (typeOrderPay == 2) {
                                setIntentClass(PackagePayActivity.class, bundle);
                            } else if (typeOrderPay == 3) {
                                setIntentClass(OrderCommodityPaymentActivity.class, bundle);
                            }
                        } else {
                            toastView.showToast(qrCodeEntivty.getMessage(), false);
                        }
                        break;
                    // Only the first image in the list is converted and shown.
                    case 9:
                        //图片接口
                        CommonImageEntity commonImageEntity = new Gson().fromJson(response, CommonImageEntity.class);
                        if (ConstantStringUtils.OrHttpOk(commonImageEntity.getCode())) {
                            if (commonImageEntity.getData().size() != 0) {
                                mHomeImageUtils.showImage(ConstantStringUtils.setImagesFile(FormatUtils.convertToImage(commonImageEntity.getData().get(0).getImage())));
                            } else {
                                mHomeImageUtils.dismissDialog();
                            }
                        } else {
                            return;
                        }
                        break;
                    // The scanner opens only after the server confirms the token; its result comes
                    // back to onActivityResult under REQUEST_QR_CODE.
                    case 13:
                        //扫码验证
                        ValidateTokenEntity validateTokenEntity = mGson.fromJson(response, ValidateTokenEntity.class);
                        if (validateTokenEntity.isData()) {

                            Intent intent = new Intent(MainModifyActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, REQUEST_QR_CODE);

                        } else {
                            toastView.showToast(validateTokenEntity.getMessage(), false);
                        }

                        break;
                    // Home venue data requested when location permission is denied; it feeds the
                    // same count update as the listener path.
                    case 14:
                        //首页场馆数据
                        mVenueHomeEntity = mGson.fromJson(response, VenueHomeEntity.class);
                        initSportData(mVenueHomeEntity);
                        break;

                }
                mDialogUtils.dismissDialog();
            }
        }

        // Errors are matched by substring in the error text: 401, 500 and 502 are treated as a
        // lost login and open the login screen, and 403 as a repeated submission; any other error
        // only closes the dialog.
        @Override
        protected void ShowError(String response, int requestCode) {
            mDialogUtils.dismissDialog();
            if (response.contains("401") || response.contains("502") || response.contains("500")) {
                //登录过期
                toastView.showToast("登录失效，请重新登录！", false);
                setIntentClass(LoginModifyActivity.class);
            } else if (response.contains("403")) {
                toastView.showToast("请勿反复提交", false);
            }
        }
    };

    /**
     * One handler for every clickable view; cases that need an account check the stored token and
     * otherwise open login with the "message" extra set to true.
     */
    @OnClick({R.id.iv_scan, R.id.tv_location, R.id.et_search, R.id.iv_show_qrcode,
            R.id.iv_person_info, R.id.linear_venue_info, R.id.tv_like_count,
            R.id.tv_private_use, R.id.iv_reset_location, R.id.iv_telephone,
            R.id.linear_basketball, R.id.linear_badminton, R.id.linear_football,
            R.id.linear_tennis, R.id.linear_volleyball, R.id.iv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Scanning first checks the token with the server (code 13) instead of opening the
            // camera directly.
            case R.id.iv_scan:
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("storeId", "3");
                    mOkhttpUtils.getJson(this, "https://api.venues.example/V2/u/validateToken", map, 13);
                    break;
                } else {
                    Intent inte = new Intent(this, LoginModifyActivity.class);
                    inte.putExtra("message", true);
                    startActivity(inte);
                    break;
                }


            // AllRegion and choiceTopPopup are both set by response case 4, and the arrow flips to
            // ▲ while the popup is open.
            case R.id.tv_location:
                if (AllRegion.length > 0) {
                    mTvLocation.setText(mTvLocation.getText().toString().replaceAll("▼", "▲"));
                    choiceTopPopup.showPopupWindow(R.id.layoutop);
                } else {
                    toastView.showToast("没有可选地址", false);
                }

                break;
            // The whole home entity is passed under the "sportsType" key, the same key that the
            // sport rows fill with an int in the shared bundle.
            case R.id.et_search:
                bundle.putSerializable("sportsType", mVenueHomeEntity);
                setIntentClass(SearchActivity.class, bundle);
                break;
            // The user-info request (code 6) serves as a login check; case 6 then opens the QR
            // screen.
            case R.id.iv_show_qrcode:
                //跳转二维码
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    mOkhttpUtils.init(this);
                    HashMap<String, String> map6 = new HashMap<>();
                    map6.put("client", "app");
                    mOkhttpUtils.getJson(MainModifyActivity.this, "https://api.venues.example/V2/u/info", map6, 6);
                    break;
                } else {
                    Intent inte = new Intent(MainModifyActivity.this, LoginModifyActivity.class);
                    inte.putExtra("message", true);
                    startActivity(inte);
                    break;
                }
            case R.id.iv_time:
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    setIntentClass(CurrentSportActivity.class);
                    break;
                } else {
                    Intent inte = new Intent(MainModifyActivity.this, LoginModifyActivity.class);
                    inte.putExtra("message", true);
                    startActivity(inte);
                    break;
                }
            case R.id.iv_person_info:
                //跳转个人中心
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    setIntentClass(PersonalCenterActivity.class);
                } else {
                    Intent inte = new Intent(MainModifyActivity.this, LoginModifyActivity.class);
                    inte.putExtra("message", true);
                    startActivity(inte);
                }

                break;
            // A local Bundle hides the shared field here, so only venuesId is sent.
            case R.id.linear_venue_info: {
                //场地详情页
                Bundle bundle = new Bundle();
                bundle.putString("venuesId", "" + venueId);
                setIntentClass(VenueInfoActivity.class, bundle);
                break;
            }
            // The dialog shown here is closed by the reply to request 2 or 3, or by ShowError.
            case R.id.tv_like_count:
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
                    mDialogUtils.showDialog();
                    //收藏或取消收藏
                    if (isLike) {
                        mOkhttpUtils.init(this);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("venuesId", "" + venueId);
                        map.put("client", "app");
                        mOkhttpUtils.postJson(MainModifyActivity.this, "https://api.venues.example/V2/u/cancelCollect", map, 3);
                    } else {
                        mOkhttpUtils.init(this);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("venuesId", "" + venueId);
                        map.put("client", "app");
                        mOkhttpUtils.postJson(MainModifyActivity.this, "https://api.venues.example/V2/u/createCollect", map, 2);
                    }

                } else {
                    Intent inte = new Intent(this, LoginModifyActivity.class);
                    inte.putExtra("message", true);
                    startActivity(inte);
                }

                break;
            // Uses the shared bundle, so extras left by earlier clicks go along with venuesId.
            case R.id.tv_private_use:
                bundle.putString("venuesId", "" + venueId);
                setIntentClass(VenueInfoActivity.class, bundle);
                break;
            // Recentres on the coordinates stored in ConstantStringUtils; no new location fix is
            // requested.
            case R.id.iv_reset_location:
                //重新定位
                setLocation();
                break;
            // Reads the phone number from the last venue-detail reply (case 1), so it relies on a
            // venue having been loaded. ACTION_DIAL only fills in the dialer and does not place
            // the call.
            case R.id.iv_telephone:
                //联系电话
                mTeleDialog = new TeleDialog(this);
                mTeleDialog.setTitle(mVenueInfoEntity.getData().getVenuesDomain().getPhone());
                mTeleDialog.setConfirmOnclickListener("呼叫", () -> {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mVenueInfoEntity.getData().getVenuesDomain().getPhone());
                    intent1.setData(data);
                    MainModifyActivity.this.startActivity(intent1);
                    mTeleDialog.dismiss();
                });
                mTeleDialog.setCancelOnclickListener("取消", () -> mTeleDialog.dismiss());
                mTeleDialog.show();
                break;
            // The numbers 1 to 5 match the venuesType mapping in initSportData.
            case R.id.linear_basketball:
                bundle.putInt("sportsType", 1);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_badminton:
                bundle.putInt("sportsType", 2);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_football:
                bundle.putInt("sportsType", 3);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_tennis:
                bundle.putInt("sportsType", 4);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_volleyball:
                bundle.putInt("sportsType", 5);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            default:
                break;

        }
    }


    /**
     * Runs on every return to the screen, so the weekly-sport icon is refreshed each time, but
     * only when a token is stored.
     */
    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，重新绘制加载地图
        mBmapView.onResume();
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("client", "app");
        map.put("compatible", "1");
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getToken(MainModifyActivity.this))) {
            mOkhttpUtils.getJson(MainModifyActivity.this, "https://api.venues.example/V2/u/consumption/whetherSports", map, 5);
        }
    }


    /**
     * Unregisters the listener and stops the location client before destroying the map view, so no
     * location callback reaches a destroyed map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client, its listener and the map view are released with the screen.
        mClient.unRegisterLocationListener(myLocationListener);
        mClient.stop();
        mBmapView.onDestroy();
    }

    /**
     * Holds the parameters of the most recent payQrCode request sent from onActivityResult.
     */
    Map<String, String> stringMap;

    /**
     * 处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful results for REQUEST_QR_CODE with non-null data; the scanned text
        // must contain "_", otherwise it is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE) {

            if (null != data) {
                String result = data.getStringExtra("result");

                Bundle bundle = new Bundle();
                if (result.contains("_")) {
                    // A limit of −1 keeps trailing empty parts, so "packagepay_" splits into
                    // ["packagepay", ""] and the empty-code check below skips the request.
                    String[] myResult = result.split("_", -1);
                    typeOrderPay = 0;
                    //二维码前缀对应的处理方式，未知前缀不处理
                    int scanType;
                    // The part before the first "_" picks the handling, and any unknown prefix
                    // maps to −1 and does nothing.
                    switch (myResult[0]) {
                        case "orderpay":
                            //订单类型
                            scanType = 1;
                            break;
                        case "packagepay":
                            //套餐卡类型
                            scanType = 2;
                            break;
                        case "block":
                            scanType = 0;
                            break;
                        default:
                            scanType = -1;
                            break;
                    }

                    // Example: "orderpay_ABC" gives scanType 1, sets typeOrderPay to 3 and sends
                    // code 8, whose reply opens OrderCommodityPaymentActivity; "block_ABC" goes
                    // straight to ScanSignInActivity with qrCode "ABC".
                    switch (scanType) {
                        case 0:
                            typeOrderPay = 1;
                            bundle.putString("qrCode", myResult[1]);
                            setIntentClass(ScanSignInActivity.class, bundle);
                            break;
                        case 1:
                            typeOrderPay = 3;
                            stringMap = new HashMap<>();
                            stringMap.put("qrCode", myResult[1]);
                            mOkhttpUtils.getJson(this, "https://api.venues.example/V2/u/payQrCode", stringMap, 8);
                            break;
                        case 2:
                            typeOrderPay = 2;
                            if (!TextUtils.isEmpty(myResult[1])) {
                                stringMap = new HashMap<>();
                                stringMap.put("qrCode", myResult[1]);
                                mOkhttpUtils.getJson(this, "https://api.venues.example/V2/u/payQrCode", stringMap, 8);
                            }
                            break;
                        default:
                            break;
                    }

                }

            }
        } else if (resultCode == 10) {
            // A result code of 10 opens the personal QR screen whatever the request code was.
            setIntentClass(MyQRCodeActivity.class);
        }
    }


    /**
     * Written in onActivityResult before request 8 is sent and read when its reply arrives; 0
     * means the reply opens no screen.
     */
    private int typeOrderPay = 0;


    //跳转页面传递Bundle值
    public void setIntentClass(Class<?> cla, Bundle bundle) {
        // The bundle may be null, in which case the activity starts with no extras.
        Intent intent = new Intent();
        intent.setClass(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    //跳转页面不传递Bundle值
    public void setIntentClass(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        this.startActivity(intent);
    }

    /**
     * 双击退出函数
     */
    private long lastTime;

    /**
     * Two presses within 2000 ms exit. For example, presses at 10,000 and 11,500 ms exit, while a
     * second press at 12,500 ms shows the toast again and becomes the new reference. Because
     * lastTime starts at 0, the first press always shows the toast.
     */
    @Override
    public void onBackPressed() {

        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastTime) < 2000) {
            super.onBackPressed();
        } else {
            lastTime = currentTime;
            Toast.makeText(this, "请再按一次退出", Toast.LENGTH_SHORT).show();

        }
    }

    //设置定位参数
    private void setLocation(LocationClient mClient) {

        // These options must be set on the client before start(), which initView calls only after
        // permission is granted. A scan span of 0 gives one fix per start, and bd09ll matches the
        // map's coordinate system.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系

        int span = 0;
        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(false);// 可选，默认false，设置是否当gps有效时按照
        // 1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，
        // 可以在BDLocation
        // .getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在
        // BDLocation
        // .getPoiList里得到
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE
        // ，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mClient.setLocOption(option);

    }

    /**
     * The stored latitude and longitude strings are parsed as doubles, so a non-numeric value
     * throws NumberFormatException.
     */
    private void setLocation() {
        // 创建经纬度对象
        LatLng centerLatLng = new LatLng(Double.parseDouble(ConstantStringUtils.getlatitude),
                Double.parseDouble(ConstantStringUtils.getlongitude));
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置地图中心点及缩放比例
        builder.target(centerLatLng).zoom(13.0f);//缩放级别越大地图越清晰
        //创建一个地图状态更新的对象
        MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(centerLatLng);
        // The centre is jumped to first, and then an animation sets the same centre at zoom 13.
        mBaiduMap.setMapStatus(newLatLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.
                newMapStatus(builder.build()));
    }

    /**
     * clickImage has an empty body, so this screen adds no action of its own when the shown image
     * is tapped.
     */
    HomeImageUtils mHomeImageUtils = new HomeImageUtils(this) {
        @Override
        public void clickImage() {

        }
    };
}
