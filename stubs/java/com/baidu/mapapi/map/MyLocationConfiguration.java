// Stand-in for the Baidu location-layer settings (com.baidu.mapapi.map.MyLocationConfiguration):
// only the LocationMode type, which the app names but never sets.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
    }
}
