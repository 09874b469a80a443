// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.core.PoiDetailInfo (not obtainable here): the category tag of a place.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    public String tag;
}
