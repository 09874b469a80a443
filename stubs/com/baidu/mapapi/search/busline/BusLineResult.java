// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.busline.BusLineResult (not obtainable here): a transit line and its stations.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {
    public static class BusStation {
        private final String title;
        private final LatLng location;

        public BusStation(String title, LatLng location) {
            this.title = title;
            this.location = location;
        }

        public String getTitle() {
            return title;
        }

        public LatLng getLocation() {
            return location;
        }
    }

    private final List<BusStation> stations;

    BusLineResult(ERRORNO error, List<BusStation> stations) {
        super(error);
        this.stations = stations;
    }

    public List<BusStation> getStations() {
        return stations;
    }
}
