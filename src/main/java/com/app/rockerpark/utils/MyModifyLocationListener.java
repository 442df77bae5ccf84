/*
 * Receives location fixes from the Baidu location service, shows them on a MapView, and loads
 * nearby venues to place as markers. Each fix stores its coordinates in ConstantStringUtils and
 * then sends two GET requests through the embedded OkhttpInfoUtils: a paged venue list answered
 * with code 1 and a venue home payload answered with code 2. Code 1 responses are added to list,
 * mLatLngs and isOpenDoor, which stay index-aligned. The next page is requested until a short page
 * arrives; then all markers are drawn and the click handlers installed. Callers register the
 * marker, map-click and data listeners before the callbacks that use them can fire.
 */
package com.app.rockerpark.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.rockerpark.R;
import com.app.rockerpark.model.LocationEntity;
import com.app.rockerpark.model.VenueHomeEntity;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyModifyLocationListener extends BDAbstractLocationListener implements BDLocationListener {
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    //地图marker坐标集合
    private ArrayList<LatLng> mLatLngs = new ArrayList<>();
    OnMarkerSecondClickListener mOnMarkerClickListener;
    private OnDataReceiveListener mOnDataReceiveListener;
    OnMapClickListener mOnMapClickListener;
    MapView mBmapView;
    /**
     * Every venue received so far, in arrival order; marker clicks search it by exact coordinates
     * to find the venue id.
     */
    private List<LocationEntity.DataBean> list = new ArrayList<>();
    private Gson gson;
    /**
     * Id passed to the marker callback. It is set by the last venue whose coordinates match the
     * clicked marker; if none match it keeps its previous value, which starts at 0.
     */
    private int venuesId = 0;
    private Context context;
    /**
     * Lets only the first fix move the camera, so later fixes update the location indicator
     * without pulling the map back.
     */
    private boolean isFirstLoc = true;
    /**
     * One-based page index sent as pageIndex; it goes up by one for each full page received.
     */
    private int mapPage = 1;
    /**
     * One entry per element of mLatLngs, at the same index: true when that venue's status is 0,
     * which selects the maplogo icon.
     */
    ArrayList<Boolean> isOpenDoor = new ArrayList<>();
    private VenueHomeEntity mVenueHomeEntity;

    /**
     * Takes the BaiduMap from the given MapView once, so bmapView must be non-null here.
     */
    public MyModifyLocationListener(Context context, MapView bmapView) {
        mBmapView = bmapView;
        this.context = context;
        mBaiduMap = bmapView.getMap();
        gson = new Gson();
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mBmapView == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // Only on the first fix, animates to the user's position at zoom level 13.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13.0f);
            mBaiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(builder.build()));
        }


/*小圆点*/
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // Adds one dot overlay at the fix position on each call.
        OverlayOptions option = new DotOptions()
                .center(point)
                .color(0xAAFF0000);
        mBaiduMap.addOverlay(option);

        mBmapView.setVisibility(View.VISIBLE);     //显示地图控件

        // Saved as strings in shared static fields; setMapTag and the request below read them, so
        // these must be assigned first.
        ConstantStringUtils.getlongitude = "" + location.getLongitude();
        ConstantStringUtils.getlatitude = "" + location.getLatitude();


        // Starts the paged venue list from the current mapPage; the response comes back through
        // ShowResponse with code 1.
        setMapTag();


        // Second request, answered with code 2 and forwarded to the data-receive listener as a
        // VenueHomeEntity.
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", "" + ConstantStringUtils.getlongitude);
        map.put("latitude", "" + ConstantStringUtils.getlatitude);
        map.put("storeId", "3");
        mOkhttpUtils.getJson(context, "https://api.example/V2/venues/list", map, 2);


    }


    /*按页请求场馆列表*/

    private void setMapTag() {
        // Builds the query for one page: current coordinates, empty keyword, sport and area
        // filters, orderType 0 and the current page index.
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", "" + ConstantStringUtils.getlongitude);
        map.put("latitude", "" + ConstantStringUtils.getlatitude);
        map.put("keyword", "");
        map.put("sportsType", "");
        map.put("area", "");
        map.put("orderType", "0");
        map.put("pageIndex", "" + mapPage);   //页码
        map.put("storeId", "3");
        Log.e("setMapTag", "===" + map.toString());
        mOkhttpUtils.getJson(context, "https://api.example/V2/venues/getList", map, 1);
    }

    /**
     * 添加地图marker
     */
    private void addMarker(List<LatLng> latLngs, ArrayList<Boolean> isOpenDoor) {
        // Builds one marker per coordinate; isOpenDoor must have at least as many entries as
        // latLngs, because it is read at the same index.
        List<OverlayOptions> options = new ArrayList<>();
        BitmapDescriptor bitmapOpenDoor = BitmapDescriptorFactory
                .fromResource(R.mipmap.maplogo);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.maplogo_open);
        for (int i = 0; i < latLngs.size(); i++) {
            // Status-0 venues get R.mipmap.maplogo and the rest get maplogo_open.
            if (isOpenDoor.get(i)) {
                OverlayOptions optionOpen = new MarkerOptions()
                        .position(latLngs.get(i))
                        .icon(bitmapOpenDoor);
                options.add(optionOpen);
            } else {
                OverlayOptions option = new MarkerOptions()
                        .position(latLngs.get(i))
                        .icon(bitmap);
                options.add(option);
            }
        }

        // 将marker添加到地图上
        mBaiduMap.addOverlays(options);
        //marker点击事件的回调
        BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {


            @Override
            public boolean onMarkerClick(Marker marker) {

                // Matches by exact double equality on both coordinates, so a marker only resolves
                // to a venue whose stored position equals the marker's; if several match, the last
                // one in list wins.
                LogUtils.e("MARK_LOCATION", marker.getPosition().latitude + "," + marker.getPosition().longitude);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getLongitude() == marker.getPosition().longitude && list.get(i).getLatitude() == marker.getPosition().latitude) {
                        venuesId = list.get(i).getId();
                    }
                }
                // Returning true reports the click as handled; the listener must have been set
                // through setOnMarkerSecondClickListener by now.
                mOnMarkerClickListener.onMarkerClick(marker, venuesId);
                return true;
            }
        };


        BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
            //地图点击事件回调
            @Override
            public void onMapClick(LatLng latLng) {
                // Forwards taps on empty map area; POI taps below do nothing beyond returning
                // true.
                mOnMapClickListener.onMapClick(latLng);


            }

            //地图上图标点击事件回调
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return true;
            }
        };

        // Each call to addMarker installs these handlers again on the same BaiduMap, replacing
        // those set before.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMapClickListener(onMapClickListener);
    }

    public void setOnMarkerSecondClickListener(OnMarkerSecondClickListener markerClickListener) {
        this.mOnMarkerClickListener = markerClickListener;
    }

    public interface OnMarkerSecondClickListener {
        boolean onMarkerClick(Marker marker, int venuesId);
    }


    public void setOnMapClickListener(OnMapClickListener mapClickListener) {
        this.mOnMapClickListener = mapClickListener;
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng latLng);
    }

    public interface OnDataReceiveListener {
        void OnDataReceive(VenueHomeEntity venueHomeEntity);
    }


    public void setOnDataReceiveListener(OnDataReceiveListener dataReceiveListener) {
        this.mOnDataReceiveListener = dataReceiveListener;
    }

    /**
     * Dispatches responses by the code passed to getJson: 1 is a venue-list page and 2 is venue
     * home data; errors are not handled here.
     */
    OkhttpInfoUtils mOkhttpUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int responseCount) {
            switch (responseCount) {
                case 1:
                    LocationEntity listEntity = gson.fromJson(response, LocationEntity.class);
                    // Appends rather than replaces, so earlier pages stay available for the
                    // marker-click lookup.
                    list.addAll(listEntity.getData());

                    // Only this page's venues are added; earlier pages are already in.
                    for (int j = 0; j < listEntity.getData().size(); j++) {
                        mLatLngs.add(new LatLng(listEntity.getData().get(j).getLatitude(), listEntity.getData().get(j).getLongitude()));
                    }

                    for (LocationEntity.DataBean item : listEntity.getData()) {
                        // Appended in the same order as the coordinates above, which keeps both
                        // lists index-aligned.
                        isOpenDoor.add(item.getStatus() == 0);
                    }


                    // A page of exactly 20 means more may follow, so the next page is requested;
                    // anything shorter ends paging and draws every marker. Example: 45 venues
                    // arrive as 20, 20 and 5, which takes three requests and gives 45 markers
                    // after the third; 40 venues need a third, empty page before drawing.
                    if (listEntity.getData().size() == 20) {
                        mapPage++;
                        setMapTag();
                    } else {
                        addMarker(mLatLngs, isOpenDoor);
                    }
                    break;


                case 2:
                    mVenueHomeEntity = gson.fromJson(response, VenueHomeEntity.class);
                    // The listener must have been set with setOnDataReceiveListener before this
                    // response arrives.
                    mOnDataReceiveListener.OnDataReceive(mVenueHomeEntity);
                    break;


            }

        }


        @Override
        protected void ShowError(String msg, int errorCount) {

        }
    };
}
