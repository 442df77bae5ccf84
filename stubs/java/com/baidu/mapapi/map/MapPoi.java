// Stand-in for a tapped Baidu map point of interest (com.baidu.mapapi.map.MapPoi): only a type
// name for the click listener; the stand-in map has no points of interest.
package com.baidu.mapapi.map;

public class MapPoi {
}
