// Stand-in for the Baidu dot description (com.baidu.mapapi.map.DotOptions): centre and colour
// are accepted and not kept, as nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class DotOptions extends OverlayOptions {

    public DotOptions center(LatLng center) {
        return this;
    }

    public DotOptions color(int color) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Dot();
    }
}
