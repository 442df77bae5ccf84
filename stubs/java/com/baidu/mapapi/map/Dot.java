// Stand-in for a Baidu map dot overlay (com.baidu.mapapi.map.Dot): keeps nothing; nothing is
// drawn.
package com.baidu.mapapi.map;

public class Dot extends Overlay {

    Dot() {
    }
}
