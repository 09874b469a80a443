// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiResult (not obtainable here): the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi == null ? new ArrayList<PoiInfo>() : allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
