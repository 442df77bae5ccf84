// Stand-in for a Baidu map icon (com.baidu.mapapi.map.BitmapDescriptor).
// Differs from the real one: it holds the resource id it was made from, not a bitmap.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Not in the real API: the drawable resource this icon was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
