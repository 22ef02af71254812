// Stand-in for Baidu Map SDK's Overlay (not served): something added to the map.
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
