/*
 * Holds the reply to a map filter-options request and the filter picks made from it. The outer
 * type carries the status envelope: a code, a success flag, a message, error text and a DataBean
 * payload. DataBean groups the option lists (house type, price, quick tags, more, location, room
 * price, sort) beside single "para" fields that hold chosen items. Every list getter returns a
 * fresh empty list when its field is null, and most string getters return "" instead of null, so
 * callers can iterate without null checks. Copy constructors rebuild nested option lists so that
 * selection flags on a copy stay apart from the source.
 */
package com.quatalio.agentport.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: 地图筛选项参数实体类
 */
public class HouseScreenBean implements Serializable {

    private int Code;
    /**
     * Starts at 2 unless the setter changes it; it is independent of the HouseType list inside
     * DataBean.
     */
    private int HouseType = 2;

    public int getHouseType() {
        return HouseType;
    }

    /**
     * Returns this so it can be chained, unlike the void setters for the envelope fields below.
     */
    public HouseScreenBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }

    /**
     * Envelope fields are returned exactly as stored, so Msg, Errors and Data can come back null,
     * unlike the null-safe getters in the nested types.
     */
    private boolean Success;
    private String Msg;
    private DataBean Data;
    private String Errors;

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

    /**
     * Can return null, so check it before reading any option list.
     */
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

    /**
     * Payload of option groups. Its lists come back as empty lists when unset, while the single
     * para fields are returned raw and may be null.
     */
    public static class DataBean implements Serializable {

        private List<RoomPriceBean> HouseType;//房型
        private List<RoomPriceBean> Price;//价格
        private List<RoomPriceBean> Speedy;//快捷标签
        private List<MoreBean> More;//更多
        /**
         * The single-item para fields hold one chosen entry each, apart from the option lists, and
         * their getters do not guard against null.
         */
        private RoomPriceBean paraRoom;
        private RoomPriceBean paraPrice;
        private MoreBean paraArea;
        private List<LocationBean> Location;//区域位置
        private List<RoomPriceBean> RoomPrice;
        private List<SortBean> Sort;
        /**
         * Unlike the other para fields this one is a list, and its getter is null-safe.
         */
        private List<LocationBean> paraLoction;

        public List<LocationBean> getParaLoction() {
            // On a null field a new empty list is returned but not stored, so items added to it
            // are lost. Call the setter to keep them. The other list getters here behave the same
            // way.
            return paraLoction == null ? new ArrayList<>() : paraLoction;
        }

        /**
         * Returns this for chaining. setLocation, setRoomPrice, setSort and setMore return void
         * and cannot be chained.
         */
        public DataBean setParaLoction(List<LocationBean> paraLoction) {
            this.paraLoction = paraLoction;
            return this;
        }

        public RoomPriceBean getParaRoom() {
            return paraRoom;
        }

        public DataBean setParaRoom(RoomPriceBean paraRoom) {
            this.paraRoom = paraRoom;
            return this;
        }

        public MoreBean getParaArea() {
            return paraArea;
        }

        public DataBean setParaArea(MoreBean paraArea) {
            this.paraArea = paraArea;
            return this;
        }

        public RoomPriceBean getParaPrice() {
            return paraPrice;
        }

        public DataBean setParaPrice(RoomPriceBean paraPrice) {
            this.paraPrice = paraPrice;
            return this;
        }

        public List<RoomPriceBean> getHouseType() {
            return HouseType == null ? new ArrayList<>() : HouseType;
        }

        public DataBean setHouseType(List<RoomPriceBean> houseType) {
            HouseType = houseType;
            return this;
        }

        public List<RoomPriceBean> getPrice() {
            return Price == null ? new ArrayList<>() : Price;
        }

        public DataBean setPrice(List<RoomPriceBean> price) {
            Price = price;
            return this;
        }

        public List<RoomPriceBean> getSpeedy() {
            return Speedy == null ? new ArrayList<>() : Speedy;
        }

        public DataBean setSpeedy(List<RoomPriceBean> speedy) {
            Speedy = speedy;
            return this;
        }

        public List<LocationBean> getLocation() {
            return Location == null ? new ArrayList<>() : Location;
        }

        public void setLocation(List<LocationBean> location) {
            Location = location;
        }

        public List<RoomPriceBean> getRoomPrice() {
            return RoomPrice == null ? new ArrayList<>() : RoomPrice;
        }

        public void setRoomPrice(List<RoomPriceBean> roomPrice) {
            RoomPrice = roomPrice;
        }

        public List<SortBean> getSort() {
            return Sort == null ? new ArrayList<>() : Sort;
        }

        public void setSort(List<SortBean> sort) {
            Sort = sort;
        }

        public List<MoreBean> getMore() {
            return More == null ? new ArrayList<>() : More;
        }

        public void setMore(List<MoreBean> More) {
            this.More = More;
        }

        /**
         * An option group with numeric bounds, a unit, a show flag and a list of sub-options, plus
         * its own selection flag. Because only a copy constructor is declared, no default
         * constructor exists, so code can make a new instance only by copying an existing one.
         */
        public static class RoomPriceBean implements Serializable {

            private String ParamID;
            private String ParamName;
            private int ValueType;
            private String Unit;
            private int IsShow;
            private int MinValue;
            private int MaxValue;
            private List<BaseDataBean> Data;
            private boolean isSelect;

            /**
             * The source must not be null, since its getters are called at once. Strings are read
             * through the null-safe getters, so a null Unit, ParamID or ParamName in the source
             * becomes "" in the copy.
             */
            public RoomPriceBean(RoomPriceBean json) {

                this.ParamID = json.getParamID();
                this.ParamName = json.getParamName();
                this.ValueType = json.getValueType();
                this.Unit = json.getUnit();
                this.IsShow = json.getIsShow();
                this.MinValue = json.getMinValue();
                this.MaxValue = json.getMaxValue();
                this.ValueType = json.getValueType();
                this.isSelect = json.isSelect();
                // A new list is always built, so the copy never shares its Data list with the
                // source.
                this.Data = new ArrayList<>();
                // getData() gives an empty list for a null source list, so the loop then runs zero
                // times and the copy gets an empty, non-null list. With three source sub-options,
                // the copy gets three new BaseDataBean objects, and setSelecte on one of them
                // leaves the source's flag unchanged.
                for (int i = 0; i < json.getData().size(); i++) {
                    this.Data.add(new BaseDataBean(json.getData().get(i)));
                }

            }

            /**
             * The selection flag is carried over by the copy constructor and set through a
             * chainable setter.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public RoomPriceBean setSelect(boolean select) {
                isSelect = select;
                return this;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public RoomPriceBean setMaxValue(int maxValue) {
                MaxValue = maxValue;
                return this;
            }

            public int getMinValue() {
                return MinValue;
            }

            public RoomPriceBean setMinValue(int minValue) {
                MinValue = minValue;
                return this;
            }

            public int getValueType() {
                return ValueType;
            }

            public void setValueType(int ValueType) {
                this.ValueType = ValueType;
            }

            public String getUnit() {
                // Gives "" for a missing unit, so it can be joined to a number for display without
                // a null check.
                return Unit == null ? "" : Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }


            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            public List<BaseDataBean> getData() {
                // Returns a new empty list on null without storing it. Use setData to attach
                // sub-options.
                return Data == null ? new ArrayList<>() : Data;
            }

            public void setData(List<BaseDataBean> data) {
                Data = data;
            }
        }

        /**
         * A leaf sub-option with its own bounds, show flag and selection flag. All its fields are
         * primitives or strings, so a field-by-field copy already stands apart from its source.
         */
        public static class BaseDataBean implements Serializable {

            private String ParamID;
            private String ParamName;
            private int MaxValue;
            private int MinValue;
            private int IsShow;
            private boolean isSelecte;

            /**
             * The source must be non-null. Reading ParamID and ParamName through the getters turns
             * null into "" in the copy.
             */
            public BaseDataBean(BaseDataBean baseData) {
                this.ParamID = baseData.getParamID();
                this.ParamName = baseData.getParamName();
                this.MaxValue = baseData.getMaxValue();
                this.MinValue = baseData.getMinValue();
                this.IsShow = baseData.getIsShow();
                this.isSelecte = baseData.isSelecte();
            }

            public int getIsShow() {
                return IsShow;
            }

            public BaseDataBean setIsShow(int isShow) {
                IsShow = isShow;
                return this;
            }

            /**
             * Selection flag for this sub-option; a copied option group gets its own flags.
             */
            public boolean isSelecte() {
                return isSelecte;
            }

            public BaseDataBean setSelecte(boolean selecte) {
                isSelecte = selecte;
                return this;
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public void setMaxValue(int maxValue) {
                MaxValue = maxValue;
            }

            public int getMinValue() {
                return MinValue;
            }

            public void setMinValue(int minValue) {
                MinValue = minValue;
            }

            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }
        }

        /**
         * Same shape as RoomPriceBean but without a selection flag. As there, only a copy
         * constructor exists.
         */
        public static class MoreBean implements Serializable {
            /**
             * ParamID : 1
             * ParamName : 装修
             * ValueType : 2
             * Unit :
             * IsShow : 1
             * MinValue : 0
             * MaxValue : 0
             * Data : [{"ParamID":"1","ParamName":"精装修"},{"ParamID":"2","ParamName":"简装修"},{"ParamID":"3","ParamName":"毛坯"}]
             */

            private String ParamID;
            private String ParamName;
            private int ValueType;
            private String Unit;
            private int IsShow;
            private int MinValue;
            private int MaxValue;
            private List<BaseDataBean> Data;

            /**
             * Mirrors the RoomPriceBean copy. The source must be non-null, null strings become "",
             * and a fresh Data list is always built.
             */
            public MoreBean(MoreBean data) {
                this.ValueType = data.getValueType();
                this.Unit = data.getUnit();
                this.IsShow = data.getIsShow();
                this.ParamID = data.getParamID();
                this.ParamName = data.getParamName();
                this.MaxValue = data.getMaxValue();
                this.MinValue = data.getMinValue();
                this.ValueType = data.getValueType();
                this.Data = new ArrayList<>();
                // Each sub-option is copied through BaseDataBean's copy constructor. A null source
                // list yields an empty list in the copy.
                for (int i = 0; i < data.getData().size(); i++) {
                    this.Data.add(new BaseDataBean(data.getData().get(i)));
                }
            }

            public int getMaxValue() {
                return MaxValue;
            }

            public MoreBean setMaxValue(int maxValue) {
                MaxValue = maxValue;
                return this;
            }

            public int getMinValue() {
                return MinValue;
            }

            public MoreBean setMinValue(int minValue) {
                MinValue = minValue;
                return this;
            }

            public int getValueType() {
                return ValueType;
            }

            public void setValueType(int ValueType) {
                this.ValueType = ValueType;
            }

            /**
             * Returns "" rather than null.
             */
            public String getUnit() {
                return Unit == null ? "" : Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }


            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            /**
             * Gives a fresh empty list when unset; that list is not kept on the object.
             */
            public List<BaseDataBean> getData() {
                return Data == null ? new ArrayList<>() : Data;
            }

            public void setData(List<BaseDataBean> Data) {
                this.Data = Data;
            }

        }

        /**
         * A flat sort choice with no nested list. Its ParamID is a string, and its selection flag
         * can be set by chaining.
         */
        public static class SortBean implements Serializable {
            private String ParamID;
            private String ParamName;
            private boolean isSelecte;

            public boolean isSelecte() {
                return isSelecte;
            }

            public SortBean setSelecte(boolean selecte) {
                isSelecte = selecte;
                return this;
            }

            public String getParamID() {
                return ParamID == null ? "" : ParamID;
            }

            public void setParamID(String paramID) {
                ParamID = paramID;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }
        }

        /**
         * Top level of a three-level location tree: LocationBean holds LocationDataBean entries,
         * which hold LocationDataBeanBean entries. Each level has its own selection flag. Here
         * ParamID is an int, unlike the string IDs in the option types above.
         */
        public static class LocationBean implements Serializable {

            private int ParamID;
            private String ParamName;
            private List<LocationDataBean> Data;
            private boolean isSlecte;

            /**
             * The flag name is spelled isSlecte at all three location levels, so the accessor
             * names must match it exactly.
             */
            public boolean isSlecte() {
                return isSlecte;
            }

            public LocationBean setSlecte(boolean slecte) {
                isSlecte = slecte;
                return this;
            }

            public int getParamID() {
                return ParamID;
            }

            /**
             * Chainable, like setSlecte; setParamName and setData return void.
             */
            public LocationBean setParamID(int paramID) {
                ParamID = paramID;
                return this;
            }

            public String getParamName() {
                return ParamName == null ? "" : ParamName;
            }

            public void setParamName(String paramName) {
                ParamName = paramName;
            }

            /**
             * Null-safe, like the other list getters: a null field gives an unstored empty list.
             */
            public List<LocationDataBean> getData() {
                return Data == null ? new ArrayList<>() : Data;
            }

            public void setData(List<LocationDataBean> data) {
                Data = data;
            }

            /**
             * Middle level of the location tree, carrying longitude and latitude doubles beside
             * its child list. Unset coordinates read as 0.0, the default for a double field.
             */
            public static class LocationDataBean implements Serializable {
                private int ParamID;
                private String ParamName;
                private double Longitude;
                private double Latitude;
                private boolean isSlecte;
                private List<LocationDataBeanBean> Data;

                public boolean isSlecte() {
                    return isSlecte;
                }

                /**
                 * Returns this, so a selection change can be chained with setParamID.
                 */
                public LocationDataBean setSlecte(boolean slecte) {
                    isSlecte = slecte;
                    return this;
                }


                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double longitude) {
                    Longitude = longitude;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public void setLatitude(double latitude) {
                    Latitude = latitude;
                }

                public int getParamID() {
                    return ParamID;
                }

                public LocationDataBean setParamID(int paramID) {
                    ParamID = paramID;
                    return this;
                }

                public String getParamName() {
                    return ParamName == null ? "" : ParamName;
                }

                public void setParamName(String paramName) {
                    ParamName = paramName;
                }

                /**
                 * Gives an unstored empty list when the child list is null.
                 */
                public List<LocationDataBeanBean> getData() {
                    return Data == null ? new ArrayList<>() : Data;
                }

                public void setData(List<LocationDataBeanBean> data) {
                    Data = data;
                }

                /**
                 * Leaf of the location tree, with coordinates and a selection flag but no
                 * children.
                 */
                public static class LocationDataBeanBean implements Serializable {
                    private int ParamID;
                    private String ParamName;
                    private double Longitude;
                    private double Latitude;
                    private boolean isSlecte;

                    public boolean isSlecte() {
                        return isSlecte;
                    }

                    public LocationDataBeanBean setSlecte(boolean slecte) {
                        isSlecte = slecte;
                        return this;
                    }

                    public int getParamID() {
                        return ParamID;
                    }

                    public LocationDataBeanBean setParamID(int paramID) {
                        ParamID = paramID;
                        return this;
                    }

                    /**
                     * Unlike the ParamName getters at the other levels, this one returns the raw
                     * field, so it can return null.
                     */
                    public String getParamName() {
                        return ParamName;
                    }

                    public void setParamName(String paramName) {
                        ParamName = paramName;
                    }

                    /**
                     * Reads 0.0 when the coordinate was never set.
                     */
                    public double getLongitude() {
                        return Longitude;
                    }

                    public void setLongitude(double longitude) {
                        Longitude = longitude;
                    }

                    public double getLatitude() {
                        return Latitude;
                    }

                    public void setLatitude(double latitude) {
                        Latitude = latitude;
                    }
                }
            }
        }
    }
}
