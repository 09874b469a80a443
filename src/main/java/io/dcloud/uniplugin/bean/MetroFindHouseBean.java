/*
 * Picker item that adds an integer id and a latitude and longitude pair to the name held by
 * WheelBean, with each setter returning this so that calls can be chained.
 */
package io.dcloud.uniplugin.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class MetroFindHouseBean extends WheelBean implements IPickerViewData {
    private int id;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lon;

    public int getId() {
        return id;
    }

    /**
     * The inherited setName returns WheelBean rather than this type, so in a chain it has to come
     * last or be cast.
     */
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


    /**
     * The picker text is the inherited name, which WheelBean turns into an empty string when
     * unset, so an unnamed item shows a blank row.
     */
    @Override

    public String getPickerViewText() {
        return getName();
    }
}
