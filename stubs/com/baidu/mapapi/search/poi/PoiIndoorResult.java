// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiIndoorResult (not obtainable here); this stand-in's searches never produce one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
