// Stand-in for the Baidu map controller (com.baidu.mapapi.map.BaiduMap).
// Differs from the real one: nothing is drawn and nothing is animated. It keeps what it is
// given: the location data, the map status (animateMapStatus applies at once), the overlays
// (addOverlay returns the Overlay / Marker it keeps) and the marker click listener. Nothing on
// screen calls the listeners (there is nothing to tap), so the map click listener is not kept.
// Extras beyond the real API, for tests: getOverlays() and getOnMarkerClickListener().
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<>();
    private MyLocationData myLocationData;
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    /** Ignored: nothing is drawn. */
    public void setMapType(int mapType) {
    }

    /** Ignored: nothing is drawn; the location data is kept all the same. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Not in the real API: the overlays this map holds, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Not in the real API: lets a test stand in for a tap on a marker. */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /** Ignored: nothing on screen can be tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }
}
