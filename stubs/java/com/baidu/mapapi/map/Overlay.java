// Stand-in for the Baidu map overlay base type (com.baidu.mapapi.map.Overlay).
// Differs from the real one: a plain record kept by the stand-in BaiduMap; nothing is drawn.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
