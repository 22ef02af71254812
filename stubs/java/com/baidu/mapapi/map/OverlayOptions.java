// Stand-in for Baidu Map SDK's OverlayOptions (not served): the description of an overlay that
// BaiduMap.addOverlay adds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    Overlay createOverlay() {
        return new Overlay();
    }
}
