/*
 * Holds a saved room-type and price filter as six strings. ScreenFragment checks these fields and
 * reapplies the filter to the house-type panel after options load.
 */
package com.quatalio.agentport.map;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class ScreenHouseTypeBean implements Serializable {
    private String PriceRangeID;
    private String CountF;
    private String RentalMode;
    private String AreaRangeID;
    private String MaxPrice;
    private String MinPrice;

    /**
     * True only when all six fields are null, empty or whitespace under isTrimEmpty. A min price
     * of " " with nothing else set still counts as empty.
     */
    public boolean isEmpty() {
        if (StringUtils.isTrimEmpty(getPriceRangeID()) && StringUtils.isTrimEmpty(getCountF()) && StringUtils.isTrimEmpty(getRentalMode()) && StringUtils.isTrimEmpty(getAreaRangeID()) && StringUtils.isTrimEmpty(getMaxPrice()) && StringUtils.isTrimEmpty(getMinPrice())) {
            return true;
        }
        return false;
    }


    /**
     * The four range and mode getters turn null into an empty string, so callers can compare or
     * trim without a null check.
     */
    public String getPriceRangeID() {
        return PriceRangeID == null ? "" : PriceRangeID;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    /**
     * Setters return this so a filter can be built in one chain.
     */
    public ScreenHouseTypeBean setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public String getRentalMode() {
        return RentalMode == null ? "" : RentalMode;
    }

    public String getAreaRangeID() {
        return AreaRangeID == null ? "" : AreaRangeID;
    }

    /**
     * The two price getters return the stored value as it is, so either one can be null.
     */
    public String getMaxPrice() {
        return MaxPrice;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public ScreenHouseTypeBean setMinPrice(String minPrice) {
        MinPrice = minPrice;
        return this;
    }

    public ScreenHouseTypeBean setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
        return this;
    }

    public ScreenHouseTypeBean setAreaRangeID(String areaRangeID) {
        AreaRangeID=areaRangeID;
        return this;
    }

    public ScreenHouseTypeBean setRentalMode(String rentalMode) {
        RentalMode=rentalMode;
        return this;
    }

    public ScreenHouseTypeBean setPriceRangeID(String priceRangeID) {
        PriceRangeID=priceRangeID;
        return this;
    }
}
