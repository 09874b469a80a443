/*
 * A selectable metro entry that adds an id and latitude/longitude to the inherited wheel fields.
 * Its setters return this so calls can be chained, and the picker wheel shows the inherited name.
 */
package com.quatalio.agentport.map;

import com.contrarywind.interfaces.IPickerViewData;

public class MetroFindHouseBean extends WheelBean implements IPickerViewData {
    private int id; //地铁id
    private double lat;//纬度
    private double lon;//经度

    public int getId() {
        return id;
    }

    public MetroFindHouseBean setId(int id) {
        this.id = id;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public MetroFindHouseBean setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLon() {
        return lon;
    }

    public MetroFindHouseBean setLon(double lon) {
        this.lon = lon;
        return this;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
