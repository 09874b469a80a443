/*
 * Models a map response: status fields, a PM block carrying a total count, and a list of points
 * with coordinates, name, code, prices and house count. Several getters return "" or an empty list
 * in place of null. Points compare equal by Code and Name, so collections can drop duplicate
 * points.
 */
package com.quatalio.agentport.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapHouseBean implements Serializable {

    private int Code;
    private boolean Success;
    private String Msg;
    private String Errors;
    private PMBean PM;
    private String uuid;
    private List<DataBean> Data;

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public MapHouseBean setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public PMBean getPM() {
        return PM;
    }

    public MapHouseBean setPM(PMBean PM) {
        this.PM = PM;
        return this;
    }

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

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public List<DataBean> getData() {

        // A null list yields a fresh empty list each call, so anything added to it is not kept.
        return Data == null ? new ArrayList<>() : Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Paging info; only the total count is held.
     */
    public static class PMBean implements Serializable {

        private int TotalCount;

        public int getTotalCount() {
            return TotalCount;
        }

        public PMBean setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
            return this;
        }
    }

    /**
     * One map point. Equality and hashing use only Code and Name; coordinates, prices and counts
     * are ignored.
     */
    public static class DataBean implements Serializable {

        private double Longitude;
        private double Latitude;
        private String Code;
        private String Name;
        private double AvgPrice;
        private String Unit;
        private int HouseCount;
        private boolean IsShowBildingName;
        private int houseType;
        private String AvgPriceStr;
        private String EsfAvgPrice;
        private String CzfAvgPrice;
        private String AvgPriceUnit;

        /**
         * These string getters return "" when the field is null; getUnit, getCode and getName can
         * return null.
         */
        public String getAvgPriceUnit() {
            return AvgPriceUnit == null ? "" : AvgPriceUnit;
        }

        public DataBean setAvgPriceUnit(String avgPriceUnit) {
            AvgPriceUnit = avgPriceUnit;
            return this;
        }

        public String getEsfAvgPrice() {
            return EsfAvgPrice == null ? "" : EsfAvgPrice;
        }

        public DataBean setEsfAvgPrice(String esfAvgPrice) {
            EsfAvgPrice = esfAvgPrice;
            return this;
        }

        public String getCzfAvgPrice() {
            return CzfAvgPrice == null ? "" : CzfAvgPrice;
        }

        public DataBean setCzfAvgPrice(String czfAvgPrice) {
            CzfAvgPrice = czfAvgPrice;
            return this;
        }

        public int getHouseType() {
            return houseType;
        }

        public DataBean setHouseType(int houseType) {
            this.houseType = houseType;
            return this;
        }

        public String getAvgPriceStr() {
            return AvgPriceStr == null ? "" : AvgPriceStr;
        }

        public DataBean setAvgPriceStr(String avgPriceStr) {
            AvgPriceStr = avgPriceStr;
            return this;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(double AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getHouseCount() {
            return HouseCount;
        }

        public void setHouseCount(int HouseCount) {
            this.HouseCount = HouseCount;
        }

        public boolean isIsShowBildingName() {
            return IsShowBildingName;
        }

        public void setIsShowBildingName(boolean IsShowBildingName) {
            this.IsShowBildingName = IsShowBildingName;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        @Override
        public int hashCode() {
            // Both branches hash only Code and Name, so equal points hash alike on a given device.
            // Older versions hash the concatenated text, where a null becomes "null".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                return Objects.hash(getCode(), getName());
            } else {
                return (getCode() + getName()).hashCode();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DataBean)) return false;
            DataBean item = (DataBean) obj;
            // Code and Name may be null on either object; two nulls count as equal.
            if (!sameText(getCode(), item.getCode()) || !sameText(getName(), item.getName())) {
                return false;
            }
            return true;
        }

        /**
         * Null-safe comparison: two nulls match, and one null against text does not.
         */
        private static boolean sameText(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
