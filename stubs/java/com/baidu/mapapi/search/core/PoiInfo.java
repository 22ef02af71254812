// Stand-in for Baidu Map SDK's PoiInfo (not served): a place near a geocoded point.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String address;
}
