// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener (not obtainable here).
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
