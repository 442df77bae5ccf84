// Stand-in for the Baidu overlay description base type (com.baidu.mapapi.map.OverlayOptions).
// Differs from the real one: each kind makes its own plain Overlay record for the stand-in BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
