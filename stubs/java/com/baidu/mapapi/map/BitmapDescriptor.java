// Stand-in for a Baidu map icon (com.baidu.mapapi.map.BitmapDescriptor).
// Differs from the real one: it holds no bitmap; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
