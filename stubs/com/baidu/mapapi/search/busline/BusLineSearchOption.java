// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.busline.BusLineSearchOption (not obtainable here): which line to look up.
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String city;
    String uid;

    public BusLineSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        this.uid = uid;
        return this;
    }
}
