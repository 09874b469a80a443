/*
 * Pairs a map marker with the item data behind it, which may be a MapHouseBean or a
 * NewHouseMapBean entry.
 */
package com.quatalio.agentport.map;

import com.baidu.mapapi.map.Marker;

public class SelectMarker {
    private NewHouseMapBean.DataBean data;
    private MapHouseBean.DataBean dataBean;
    private Marker marker;

    /**
     * Both data getters return a new empty bean when unset, so neither ever returns null, but
     * getMarker can.
     */
    public MapHouseBean.DataBean getDataBean() {
        return dataBean==null?new MapHouseBean.DataBean():dataBean;
    }

    public SelectMarker setDataBean(MapHouseBean.DataBean dataBean) {
        this.dataBean = dataBean;return this;
    }

    public NewHouseMapBean.DataBean getData() {
        return data==null?new NewHouseMapBean.DataBean():data;
    }

    public SelectMarker setData(NewHouseMapBean.DataBean data) {
        this.data = data;
        return this;
    }

    public Marker getMarker() {
        return marker;
    }

    public SelectMarker setMarker(Marker marker) {
        this.marker = marker;
        return this;
    }
}
