// Stand-in for the Baidu map icon factory (com.baidu.mapapi.map.BitmapDescriptorFactory).
// Differs from the real one: the resource is not decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
