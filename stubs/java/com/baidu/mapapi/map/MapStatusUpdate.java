// Stand-in for a Baidu map camera change (com.baidu.mapapi.map.MapStatusUpdate).
// Differs from the real one: either a new centre (keeping the zoom) or a whole new status,
// applied at once by the stand-in BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final MapStatus status;

    MapStatusUpdate(LatLng target, MapStatus status) {
        this.target = target;
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(target, current.zoom);
    }
}
