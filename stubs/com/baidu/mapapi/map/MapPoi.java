// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapPoi (not obtainable here): a labelled place of the base map.
// This map draws no base-map places, so none is ever clicked.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final String name;
    private final LatLng position;

    MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
