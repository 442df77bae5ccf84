// Stand-in for a Baidu map dot overlay (com.baidu.mapapi.map.Dot): keeps its centre and colour;
// nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Dot extends Overlay {
    private final LatLng center;
    private final int color;

    Dot(LatLng center, int color) {
        this.center = center;
        this.color = color;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getColor() {
        return color;
    }
}
