// Stand-in for Baidu Map SDK's MapPoi (not served): a tapped place of the map. Without a renderer
// there are no places to tap, so none is made.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {

    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
