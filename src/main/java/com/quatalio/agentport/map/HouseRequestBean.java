/*
 * Collects the filters and paging values for a house search and hands them back through getters.
 * Most setters return this, so a request can be built in one chained expression, but setPageSize
 * returns void and has to be called on its own. String getters return "" for null, numeric fields
 * read as 0 when unset, and toString prints the raw fields, so unset strings show there as null.
 */
package com.quatalio.agentport.map;

/**
 * Unlike the classes in HouseListBean, this class does not implement Serializable.
 */
public class HouseRequestBean {

    private String CompletionValue;
    private String CountF;
    private String DecorateTypeID;
    private String FloorNum;
    /**
     * Int and double filters default to 0 or 0.0, so an unset HouseType, LayerId, AgentID or
     * coordinate cannot be told apart from one set to zero.
     */
    private int HouseType;
    private double Latitude;
    private int LayerId;
    private double Longitude;
    private String MarkName;
    private String Orientation;//朝向
    private String PurposeType;//房屋类型
    private String RentalMode; //租赁方式
    private int IsMap; //是否地图找房(默认为0:否)
    private int AgentID; //经纪人ID

    /**
     * Reads CityID, which is declared further down with the other paging and lookup fields.
     */
    public int getCityID() {
        return CityID;
    }

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Returns void, so it cannot sit in the middle of a setter chain; a call like new
     * HouseRequestBean().setCityID(1).setPageSize(10) works only as a statement, and its result
     * cannot be assigned.
     */
    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public HouseRequestBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public int getAgentID() {
        return AgentID;
    }

    public HouseRequestBean setAgentID(int agentID) {
        AgentID = agentID;
        return this;
    }

    public int getIsMap() {
        return IsMap;
    }

    public HouseRequestBean setIsMap(int isMap) {
        IsMap = isMap;
        return this;
    }

    public String getCompletionValue() {
        return CompletionValue == null ? "" : CompletionValue;
    }

    public HouseRequestBean setCompletionValue(String completionValue) {
        CompletionValue = completionValue;
        return this;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    public HouseRequestBean setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public String getDecorateTypeID() {
        return DecorateTypeID == null ? "" : DecorateTypeID;
    }

    public HouseRequestBean setDecorateTypeID(String decorateTypeID) {
        DecorateTypeID = decorateTypeID;
        return this;
    }

    public String getFloorNum() {
        return FloorNum == null ? "" : FloorNum;
    }

    public HouseRequestBean setFloorNum(String floorNum) {
        FloorNum = floorNum;
        return this;
    }

    public int getHouseType() {
        return HouseType;
    }

    public HouseRequestBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }

    public double getLatitude() {
        return Latitude;
    }

    public HouseRequestBean setLatitude(double latitude) {
        Latitude = latitude;
        return this;
    }

    public int getLayerId() {
        return LayerId;
    }

    public HouseRequestBean setLayerId(int layerId) {
        LayerId = layerId;
        return this;
    }

    public double getLongitude() {
        return Longitude;
    }

    public HouseRequestBean setLongitude(double longitude) {
        Longitude = longitude;
        return this;
    }

    public String getMarkName() {
        return MarkName == null ? "" : MarkName;
    }

    public HouseRequestBean setMarkName(String markName) {
        MarkName = markName;
        return this;
    }

    public String getOrientation() {
        return Orientation == null ? "" : Orientation;
    }

    public HouseRequestBean setOrientation(String orientation) {
        Orientation = orientation;
        return this;
    }

    public String getPurposeType() {
        return PurposeType == null ? "" : PurposeType;
    }

    public HouseRequestBean setPurposeType(String purposeType) {
        PurposeType = purposeType;
        return this;
    }

    public String getRentalMode() {
        return RentalMode == null ? "" : RentalMode;
    }

    public HouseRequestBean setRentalMode(String rentalMode) {
        RentalMode = rentalMode;
        return this;
    }


    /**
     * CityID and BuildingID read as 0 until set.
     */
    private int CityID;
    private int BuildingID;
    private String KeyWord;
    /**
     * Paging starts at index 1 with 20 entries per page unless changed, so a request built without
     * paging calls reads as page 1, size 20.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    public int getBuildingID() {
        return BuildingID;
    }

    public HouseRequestBean setBuildingID(int buildingID) {
        BuildingID = buildingID;
        return this;
    }

    public String getKeyWord() {
        return KeyWord == null ? "" : KeyWord;
    }

    public HouseRequestBean setKeyWord(String keyWord) {
        KeyWord = keyWord;
        return this;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public HouseRequestBean setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields rather than the getters, so a null string prints as null
        // here although its getter would return "".
        return "HouseRequstBean{" +
                "CompletionValue='" + CompletionValue + '\'' +
                ", CountF='" + CountF + '\'' +
                ", DecorateTypeID='" + DecorateTypeID + '\'' +
                ", FloorNum='" + FloorNum + '\'' +
                ", HouseType=" + HouseType +
                ", Latitude=" + Latitude +
                ", LayerId=" + LayerId +
                ", Longitude=" + Longitude +
                ", MarkName='" + MarkName + '\'' +
                ", Orientation='" + Orientation + '\'' +
                ", PurposeType='" + PurposeType + '\'' +
                ", RentalMode='" + RentalMode + '\'' +
                ", IsMap=" + IsMap +
                ", BuildingID=" + BuildingID +
                ", KeyWord='" + KeyWord + '\'' +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", AgentID=" + AgentID +
                '}';
    }
}
