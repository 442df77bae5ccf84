// Stand-in for the Baidu map view (com.baidu.mapapi.map.MapView).
// Differs from the real one: a plain empty FrameLayout that draws no tiles, logo or zoom
// buttons (it has no children). Usable in XML layouts. It holds one BaiduMap, which keeps what
// the app puts on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
