/*
 * Holds a house's descriptive fields: ids, type codes, names, layout, size, price, links and text
 * attributes, and can be serialized. Most String getters return "" for null, but getAreaname and
 * getShangquanname return the stored value, possibly null. Setters are void, so unlike the IM
 * request beans they cannot be chained. getLayout is the only getter that changes its value on
 * read.
 */
package com.quatalio.baselibrary.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class IMHouseBean implements Serializable {
    /**
     * cityid, housepurpose and housetype are ints and isManual is a boolean, so when unset they
     * read 0 and false and there is no null case.
     */
    private int cityid;
    private int housepurpose;
    private boolean isManual;

    private String syscode;
    private String houseid;
    private int housetype;
    private String buildingname;
    private String layout;
    private String square;
    private String price;
    private String siteurl;
    private String imgurl;
    private String areaname;

    //    朝向
    private String orientation;
    //    装修
    private String renovation;
    //    均价
    private String avgprice;

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    /**
     * shangquanname is declared between methods but is an ordinary instance field; like areaname,
     * its getter returns null when unset rather than "".
     */
    private String shangquanname;

    public String getShangquanname() {
        return shangquanname;
    }

    public void setShangquanname(String shangquanname) {
        this.shangquanname = shangquanname;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getHousepurpose() {
        return housepurpose;
    }

    public void setHousepurpose(int housepurpose) {
        this.housepurpose = housepurpose;
    }

    public boolean isManual() {
        return isManual;
    }

    /**
     * Writes isManual; together with isManual() this forms a boolean bean property named manual.
     */
    public void setManual(boolean manual) {
        isManual = manual;
    }

    @NonNull
    public String getOrientation() {
        return orientation == null ? "" : orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    @NonNull
    public String getRenovation() {
        return renovation == null ? "" : renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    @NonNull
    public String getAvgprice() {
        return avgprice == null ? "" : avgprice;
    }

    public void setAvgprice(String avgprice) {
        this.avgprice = avgprice;
    }

    @NonNull
    public String getSyscode() {
        return syscode == null ? "" : syscode;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

    @NonNull
    public String getHouseid() {
        return houseid == null ? "" : houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    @NonNull
    public String getBuildingname() {
        return buildingname == null ? "" : buildingname;
    }

    public void setBuildingname(String buildingname) {
        this.buildingname = buildingname;
    }

    // 房 is shown as 室 in the layout text
    @NonNull
    public String getLayout() {
        // replaceAll takes a regex, but 房 has no special characters, so each occurrence is
        // replaced literally; for example, 2房1厅 becomes 2室1厅. The stored field keeps the original
        // text, so getLayout after setLayout need not return what was set.
        return layout == null ? "" : layout.replaceAll("房", "室");
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    @NonNull
    public String getSquare() {
        return square == null ? "" : square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    @NonNull
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @NonNull
    public String getSiteurl() {
        return siteurl == null ? "" : siteurl;
    }

    public void setSiteurl(String siteurl) {
        this.siteurl = siteurl;
    }

    @NonNull
    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
