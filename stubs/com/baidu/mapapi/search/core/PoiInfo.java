// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.core.PoiInfo (not obtainable here): one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE {
        POINT,
        SUBWAY_LINE
    }

    public String name;
    public String uid;
    public String address;
    public String city;
    public LatLng location;
    public POITYPE type = POITYPE.POINT;
    /** Metres from the searched point; callers fill it in. */
    public int distance;
    public String tag;
    private PoiDetailInfo poiDetailInfo = new PoiDetailInfo();

    public PoiDetailInfo getPoiDetailInfo() {
        return poiDetailInfo;
    }
}
