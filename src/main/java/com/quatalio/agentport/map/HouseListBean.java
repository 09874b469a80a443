/*
 * Holds one paged response of house listings: a status envelope (code, success flag, message,
 * errors), a DataBean payload and PMBean paging counters. The DataBean carries a list of
 * ListDataBean entries and a BuildingBean summary, and each entry can carry MarkNameBean labels
 * with text and colors. The classes only store values: nothing is validated, derived or computed,
 * so readers get back whatever was set. Many String getters turn null into "" and both list
 * getters turn null into an empty list, so display code can skip null checks, but several getters
 * return raw values and are noted where they appear.
 */
package com.quatalio.agentport.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every nested class is a static nested class that also implements Serializable, so the whole tree
 * can be serialized from the envelope down to MarkNameBean, provided the assigned lists are
 * serializable as well.
 */
public class HouseListBean implements Serializable {

    /**
     * Code and Success are stored separately and neither is derived from the other, so a caller
     * that checks only one of them sees only what that field was set to.
     */
    private int Code;
    private boolean Success;
    private String Msg;
    /**
     * Stays null until setData is called; getData does not substitute an empty DataBean, so
     * callers must null-check before calling getListData or getBuildingInfo.
     */
    private DataBean Data;
    /**
     * A single String, not a list; getErrors returns it unchanged, null included.
     */
    private String Errors;
    /**
     * Paging counters; like Data, this is null until set and is returned as is.
     */
    private PMBean PM;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public PMBean getPM() {
        return PM;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    /**
     * Plain paging counters with no relation enforced among them. For TotalCount 45 and PageSize
     * 20 a consistent PageCount would be 3, but whatever was set is returned unchanged, and unset
     * counters read as 0.
     */
    public static class PMBean implements Serializable {

        private int TotalCount;
        private int PageCount;
        /**
         * Whether this counts from 0 or 1 is not fixed here; HouseRequestBean starts its own
         * PageIndex at 1.
         */
        private int PageIndex;
        private int PageSize;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    }

    /**
     * Payload of the response: the listing entries plus a building summary, each with its own null
     * handling in the getters below.
     */
    public static class DataBean implements Serializable {
        private List<ListDataBean> ListData;
        private BuildingBean BuildingInfo;

        /**
         * When ListData is null this returns a fresh ArrayList that is not stored, so adding to it
         * changes nothing: getListData().add(x) followed by getListData().size() still gives 0.
         * Call setListData with a real list before appending.
         */
        public List<ListDataBean> getListData() {
            if (ListData == null)
                return new ArrayList<>();
            return ListData;
        }

        /**
         * Keeps the caller's list reference rather than a copy made here, so later changes to that
         * list show through getListData; passing null brings back the empty-list fallback.
         */
        public void setListData(List<ListDataBean> ListData) {
            this.ListData = ListData;
        }

        /**
         * Returns null when unset, unlike getListData.
         */
        public BuildingBean getBuildingInfo() {
            return BuildingInfo;
        }

        public void setBuildingInfo(BuildingBean buildingInfo) {
            BuildingInfo = buildingInfo;
        }

        /**
         * One listing entry. Most setters return this so they can be chained, but the BuildingID,
         * BuildingName, AreaName, ShangQuanName, AvgPrice and AvgPriceUnit setters return void, so
         * a chain must end at any of them.
         */
        public static class ListDataBean implements Serializable {
            private int BuildingID;
            private String BuildingName;
            private String AreaName;
            private String ShangQuanName;
            /**
             * AvgPrice is an int while Price and UnitPrice are doubles, so a caller holding a
             * fractional average must round or truncate it before storing it here.
             */
            private int AvgPrice;
            private String AvgPriceUnit;
            private String Title;
            private String PriceUnit;
            private String UnitPriceUnit;
            private String DecorateTypeName;
            private String CertificationID;
            /**
             * A bare int code whose meaning is not defined in this class; unset it reads as 0.
             */
            private int HouseType;
            private int ID;
            private double UnitPrice;
            private double ProducingArea;
            private double Price;
            private int CountF;
            private int CountW;
            private int CountT;
            /**
             * Exposed through getOrientation and setOrientation rather than through accessors
             * named after the field.
             */
            private String OrientationName;
            private String PurposeTypeName;
            private String CompletionDateStr;
            /**
             * A String rather than a boolean, and getHasElevator returns null when unset instead
             * of "".
             */
            private String HasElevator;
            private String LadderHouseholds;
            private String ListedTimeStr;
            private String LastEditDateStr;
            private String LouCengStr;
            private String ImageUrl;
            /**
             * Label entries; getMarkNameAndColor returns an unstored empty list when null, with
             * the same append rule as getListData.
             */
            private List<MarkNameBean> MarkNameAndColor;
            /**
             * Coordinates read as 0.0 when unset, which cannot be told apart from a real point at
             * 0,0.
             */
            private double Longitude;
            private double Latitude;
            private String XQAddress;
            /**
             * Boolean fields drop the Is prefix in their accessors: IsFollow is read by isFollow
             * and written by setFollow, and IsVrHouse and IsTvHouse follow the same pattern.
             */
            private boolean IsFollow;
            private boolean IsVrHouse;
            private String ShortestLease; //租期
            private String Furniture; //家俱，家电
            private String Payment; //付款方式
            private boolean IsTvHouse;


            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public ListDataBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            /**
             * Returns "" for null, as most String getters in this class do; getBuildingName,
             * getAreaName, getShangQuanName, getAvgPriceUnit and getHasElevator are the exceptions
             * and can return null.
             */
            public String getUnitPriceUnit() {
                return UnitPriceUnit == null ? "" : UnitPriceUnit;
            }

            public ListDataBean setUnitPriceUnit(String unitPriceUnit) {
                UnitPriceUnit = unitPriceUnit;
                return this;
            }

            public boolean isFollow() {
                return IsFollow;
            }

            public ListDataBean setFollow(boolean follow) {
                IsFollow = follow;
                return this;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public ListDataBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public String getShortestLease() {
                return ShortestLease == null ? "" : ShortestLease;
            }

            public ListDataBean setShortestLease(String shortestLease) {
                ShortestLease = shortestLease;
                return this;
            }


            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int buildingID) {
                BuildingID = buildingID;
            }

            /**
             * Can return null, since no "" fallback is applied here.
             */
            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public int getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(int avgPrice) {
                AvgPrice = avgPrice;
            }

            /**
             * Returns the raw value, null included, whereas BuildingBean.getAvgPriceUnit returns
             * "" for null.
             */
            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            public int getID() {
                return ID;
            }

            public ListDataBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            public String getCertificationID() {
                return CertificationID == null ? "" : CertificationID;
            }

            public ListDataBean setCertificationID(String certificationID) {
                CertificationID = certificationID;
                return this;
            }

            public int getHouseType() {
                return HouseType;
            }

            public ListDataBean setHouseType(int houseType) {
                HouseType = houseType;
                return this;
            }

            public double getPrice() {
                return Price;
            }

            public ListDataBean setPrice(double price) {
                Price = price;
                return this;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public ListDataBean setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
                return this;
            }

            public int getCountF() {
                return CountF;
            }

            public ListDataBean setCountF(int countF) {
                CountF = countF;
                return this;
            }

            public int getCountT() {
                return CountT;
            }

            public ListDataBean setCountT(int countT) {
                CountT = countT;
                return this;
            }

            public int getCountW() {
                return CountW;
            }

            public ListDataBean setCountW(int countW) {
                CountW = countW;
                return this;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public ListDataBean setProducingArea(double producingArea) {
                ProducingArea = producingArea;
                return this;
            }

            public String getTitle() {
                return Title == null ? "" : Title;
            }

            public ListDataBean setTitle(String title) {
                Title = title;
                return this;
            }

            public String getImageUrl() {
                return ImageUrl == null ? "" : ImageUrl;
            }

            public ListDataBean setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
                return this;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName == null ? "" : DecorateTypeName;
            }

            public ListDataBean setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
                return this;
            }

            public String getOrientation() {
                return OrientationName == null ? "" : OrientationName;
            }

            public ListDataBean setOrientation(String orientation) {
                OrientationName = orientation;
                return this;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName == null ? "" : PurposeTypeName;
            }

            public ListDataBean setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
                return this;
            }

            public String getCompletionDateStr() {
                return CompletionDateStr == null ? "" : CompletionDateStr;
            }

            public ListDataBean setCompletionDateStr(String completionDateStr) {
                CompletionDateStr = completionDateStr;
                return this;
            }

            public String getListedTimeStr() {
                return ListedTimeStr == null ? "" : ListedTimeStr;
            }

            public ListDataBean setListedTimeStr(String listedTimeStr) {
                ListedTimeStr = listedTimeStr;
                return this;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public ListDataBean setHasElevator(String hasElevator) {
                HasElevator = hasElevator;
                return this;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds == null ? "" : LadderHouseholds;
            }

            public ListDataBean setLadderHouseholds(String ladderHouseholds) {
                LadderHouseholds = ladderHouseholds;
                return this;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr == null ? "" : LastEditDateStr;
            }

            public ListDataBean setLastEditDateStr(String lastEditDateStr) {
                LastEditDateStr = lastEditDateStr;
                return this;
            }

            public String getLouCengStr() {
                return LouCengStr == null ? "" : LouCengStr;
            }

            public ListDataBean setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
                return this;
            }

            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            public ListDataBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            /**
             * A null field yields a new empty list on each call, so two calls never return the
             * same list object until a list is set.
             */
            public List<MarkNameBean> getMarkNameAndColor() {
                if (MarkNameAndColor == null)
                    return new ArrayList<>();
                return MarkNameAndColor;
            }

            public ListDataBean setMarkNameAndColor(List<MarkNameBean> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
                return this;
            }

            public double getLongitude() {
                return Longitude;
            }

            public ListDataBean setLongitude(double longitude) {
                Longitude = longitude;
                return this;
            }

            public double getLatitude() {
                return Latitude;
            }

            public ListDataBean setLatitude(double latitude) {
                Latitude = latitude;
                return this;
            }

            public String getXQAddress() {
                return XQAddress == null ? "" : XQAddress;
            }

            public ListDataBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }

            public String getFurniture() {
                return Furniture == null ? "" : Furniture;
            }

            public ListDataBean setFurniture(String furniture) {
                Furniture = furniture;
                return this;
            }

            public String getPayment() {
                return Payment == null ? "" : Payment;
            }

            public ListDataBean setPayment(String payment) {
                Payment = payment;
                return this;
            }

            /**
             * One label with its text, text color and background color. Each getter returns "" for
             * null, so a label with nothing set yields three empty strings; the color strings are
             * returned exactly as the setters received them. These setters return void.
             */
            public static class MarkNameBean implements Serializable {

                private String Name;
                private String BgColor;
                private String Color;

                public String getBgColor() {
                    return BgColor == null ? "" : BgColor;
                }

                public void setBgColor(String BgColor) {
                    this.BgColor = BgColor;
                }

                public String getColor() {
                    return Color == null ? "" : Color;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }

                public String getName() {
                    return Name == null ? "" : Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }

        /**
         * Summary of one building. Its fields are declared in two places, some interleaved with
         * the accessors further down, so read the whole class before adding one. The AreaID,
         * ShangQuanID, XQAddress, AvgPriceStr, BuildingCode and IsFocus setters return this for
         * chaining; the rest return void.
         */
        public static class BuildingBean implements Serializable {
            private int BuildingID;
            private String BuildingName;
            private String AreaName;
            private String ShangQuanName;
            private int AreaID;
            private int ShangQuanID;
            private String XQAddress; //楼盘地址
            private int TotalHouseNum;
            /**
             * AvgPrice and AvgPriceStr are separate fields; neither is computed from the other, so
             * setting AvgPrice to 8000 leaves getAvgPriceStr returning "" until setAvgPriceStr is
             * also called.
             */
            private int AvgPrice;

            public int getAreaID() {
                return AreaID;
            }

            public BuildingBean setAreaID(int areaID) {
                AreaID = areaID;
                return this;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public BuildingBean setShangQuanID(int shangQuanID) {
                ShangQuanID = shangQuanID;
                return this;
            }

            public String getXQAddress() {
                return XQAddress == null ? "" : XQAddress;
            }

            public BuildingBean setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
                return this;
            }

            public String getAvgPriceStr() {
                return AvgPriceStr == null ? "" : AvgPriceStr;
            }

            public BuildingBean setAvgPriceStr(String avgPriceStr) {
                AvgPriceStr = avgPriceStr;
                return this;
            }

            /**
             * Declared after its accessors; methods may use a field declared later in the class
             * body.
             */
            private String AvgPriceStr;

            public int getBuildingCode() {
                return BuildingCode;
            }

            public BuildingBean setBuildingCode(int buildingCode) {
                BuildingCode = buildingCode;
                return this;
            }

            private int BuildingCode; //楼盘代码

            /**
             * Reads IsFocus, the field declared a few lines below.
             */
            public boolean isFocus() {
                return IsFocus;
            }

            public BuildingBean setFocus(boolean focus) {
                IsFocus = focus;
                return this;
            }

            private boolean IsFocus; //是否关注楼盘
            private String AvgPriceUnit;

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int buildingID) {
                BuildingID = buildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String buildingName) {
                BuildingName = buildingName;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public int getTotalHouseNum() {
                return TotalHouseNum;
            }

            public void setTotalHouseNum(int totalHouseNum) {
                TotalHouseNum = totalHouseNum;
            }

            public int getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(int avgPrice) {
                AvgPrice = avgPrice;
            }

            /**
             * Returns "" for null here, whereas ListDataBean.getAvgPriceUnit returns the raw
             * value.
             */
            public String getAvgPriceUnit() {
                return AvgPriceUnit == null ? "" : AvgPriceUnit;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            /**
             * Declared after most other fields and, like them, set only through its setter.
             */
            private String Unit;

            /**
             * Returns null when unset, unlike most String getters in this class.
             */
            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

        }
    }
}
