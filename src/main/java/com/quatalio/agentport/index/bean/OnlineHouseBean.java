/*
 * Holds one response envelope: a message, an integer code, an untyped PM value and a DataBean
 * payload. The payload carries figures for the whole response (a WeChat name and image, focus and
 * page-view counts) plus a list of PropertyInfoBean entries, one per property. Each class here
 * stores values through paired getters and setters, and no setter checks or converts its input.
 * The only logic is PropertyInfoBean.getItemType. It turns the String VisitType into an int so
 * that a multi-item list adapter from the BaseRecyclerViewAdapterHelper library can pick a row
 * type for each entry. VisitType must therefore hold a numeric string before such an adapter reads
 * the entry.
 */
package com.quatalio.agentport.index.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OnlineHouseBean {

    /**
     * Message and Code are stored exactly as given, and nothing in this class compares Code
     * against any value, so deciding what a code means is left to the caller.
     */
    private String Message;
    private int Code;
    /**
     * Stays null until setData is called, so any caller of getData must handle a missing payload.
     */
    private DataBean Data;
    /**
     * Typed as Object, so any value can be stored here and callers must check or cast its type
     * themselves.
     */
    private Object PM;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getPM() {
        return PM;
    }

    public void setPM(Object PM) {
        this.PM = PM;
    }

    /**
     * The payload: the WeChat and count fields below sit beside the PropertyInfo list rather than
     * inside each entry, so they describe the whole response and not a single property.
     */
    public static class DataBean {

        /**
         * Both WeChat values are plain Strings passed through unchanged; the image value is not
         * checked as a URL or path here.
         */
        private String WeChatUserName;
        private String WeChatUserImg;
        /**
         * The count fields are primitive ints and read 0 when never set, which cannot be told
         * apart from a real zero.
         */
        private int FocusNum;
        private int HousePV;
        private int ShopPV;
        /**
         * Stored on its own, like HousePV and ShopPV; nothing here adds those two or checks that
         * this equals their sum.
         */
        private int SumPV;
        /**
         * Null until set, so code that iterates the entries must check for null before looping.
         */
        private List<PropertyInfoBean> PropertyInfo;

        public String getWeChatUserName() {
            return WeChatUserName;
        }

        public void setWeChatUserName(String WeChatUserName) {
            this.WeChatUserName = WeChatUserName;
        }

        public String getWeChatUserImg() {
            return WeChatUserImg;
        }

        public void setWeChatUserImg(String WeChatUserImg) {
            this.WeChatUserImg = WeChatUserImg;
        }

        public int getFocusNum() {
            return FocusNum;
        }

        public void setFocusNum(int FocusNum) {
            this.FocusNum = FocusNum;
        }

        public int getHousePV() {
            return HousePV;
        }

        public void setHousePV(int HousePV) {
            this.HousePV = HousePV;
        }

        public int getShopPV() {
            return ShopPV;
        }

        public void setShopPV(int ShopPV) {
            this.ShopPV = ShopPV;
        }

        public int getSumPV() {
            return SumPV;
        }

        public void setSumPV(int SumPV) {
            this.SumPV = SumPV;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * returned reference changes this bean's contents.
         */
        public List<PropertyInfoBean> getPropertyInfo() {
            return PropertyInfo;
        }

        public void setPropertyInfo(List<PropertyInfoBean> PropertyInfo) {
            this.PropertyInfo = PropertyInfo;
        }

        /**
         * One property entry. Counts and flags are ints, while Price, Square and CreateTime are
         * Strings, so any arithmetic, comparison or date handling on those three needs parsing by
         * the caller.
         */
        public static class PropertyInfoBean implements MultiItemEntity {

            private String Title;
            /**
             * TradeInt is an int here but a String field in RequestMarketAddSharedHouseBean, so
             * copying it across needs String.valueOf, and copying back needs Integer.parseInt.
             */
            private int PropertyCode;
            private int TradeInt;
            private String UnitName;
            private String PriceUnit;
            private String Price;
            private int CountF;
            private int CountT;
            private int CountW;
            private String Square;
            private String StoreURL;
            /**
             * IsDel and the other Is-prefixed fields are ints, not booleans, and nothing here
             * limits them to 0 or 1.
             */
            private int IsDel;
            /**
             * PropertyNo and PropertyID are Strings, like the fields of the same names in
             * RequestMarketAddSharedHouseBean, so they can be assigned across without conversion.
             */
            private String PropertyNo;
            private int IsFocus;
            /**
             * Kept as a String even though getItemType needs an int; see getItemType for what
             * happens when the text is not a whole number.
             */
            private String VisitType;
            private String CreateTime;
            private int ForwardNum;
            private int VisitsNum;
            private int IsShowJJW;
            private int PropertyDirectionInt;
            private String AvgPriceUnit;
            private int PropertyDecorationInt;
            private String PropertyDecorationName;
            private String PropertyDirectionName;
            private String EstateName;
            private String ImageUrl;
            private String PropertyID;
            private int LStatus;
            private String ShangQuanName;
            private String DistrictName;
            private int IsShare;
            private int IsVrHouse;
            private String MarketingShareAlert;
            /**
             * Null until set; each element is the text of one tag.
             */
            private List<String> NewHouseTagName;

            public List<String> getNewHouseTagName() {
                return NewHouseTagName;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * bare name on the left refers to the field and no this. is needed.
             */
            public void setNewHouseTagName(List<String> newHouseTagName) {
                NewHouseTagName = newHouseTagName;
            }

            public String getDistrictName() {
                return DistrictName;
            }

            public void setDistrictName(String districtName) {
                DistrictName = districtName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public int getIsVrHouse() {
                return IsVrHouse;
            }

            public void setIsVrHouse(int isVrHouse) {
                IsVrHouse = isVrHouse;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getIsShare() {
                return IsShare;
            }

            public void setIsShare(int isShare) {
                IsShare = isShare;
            }

            public String getMarketingShareAlert() {
                return MarketingShareAlert;
            }

            public void setMarketingShareAlert(String marketingShareAlert) {
                MarketingShareAlert = marketingShareAlert;
            }

            public String getPropertyDirectionName() {
                return PropertyDirectionName;
            }

            public void setPropertyDirectionName(String propertyDirectionName) {
                PropertyDirectionName = propertyDirectionName;
            }

            public String getPropertyDecorationName() {
                return PropertyDecorationName;
            }

            public void setPropertyDecorationName(String propertyDecorationName) {
                PropertyDecorationName = propertyDecorationName;
            }

            public int getPropertyDecorationInt() {
                return PropertyDecorationInt;
            }

            public void setPropertyDecorationInt(int propertyDecorationInt) {
                PropertyDecorationInt = propertyDecorationInt;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public void setAvgPriceUnit(String avgPriceUnit) {
                AvgPriceUnit = avgPriceUnit;
            }

            public int getPropertyDirectionInt() {
                return PropertyDirectionInt;
            }

            public void setPropertyDirectionInt(int propertyDirectionInt) {
                PropertyDirectionInt = propertyDirectionInt;
            }

            public int getIsShowJJW() {
                return IsShowJJW;
            }

            public void setIsShowJJW(int isShowJJW) {
                IsShowJJW = isShowJJW;
            }

            public int getVisitsNum() {
                return VisitsNum;
            }

            public void setVisitsNum(int visitsNum) {
                VisitsNum = visitsNum;
            }

            public int getForwardNum() {
                return ForwardNum;
            }

            public void setForwardNum(int forwardNum) {
                ForwardNum = forwardNum;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getIsFocus() {
                return IsFocus;
            }

            public void setIsFocus(int isFocus) {
                IsFocus = isFocus;
            }

            public String getVisitType() {
                return VisitType;
            }

            public void setVisitType(String visitType) {
                VisitType = visitType;
            }

            public int getLStatus() {
                return LStatus;
            }

            public void setLStatus(int lStatus) {
                LStatus = lStatus;
            }

            public String getEstateName() {
                return EstateName;
            }

            public void setEstateName(String estateName) {
                EstateName = estateName;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getPropertyID() {
                return PropertyID;
            }

            public void setPropertyID(String propertyID) {
                PropertyID = propertyID;
            }

            public int getPropertyCode() {
                return PropertyCode;
            }

            /**
             * Here the parameter has exactly the field's name and shadows it, so this. is
             * required; without it the parameter would be assigned to itself and the field would
             * stay unchanged.
             */
            public void setPropertyCode(int PropertyCode) {
                this.PropertyCode = PropertyCode;
            }

            public int getTradeInt() {
                return TradeInt;
            }

            public void setTradeInt(int TradeInt) {
                this.TradeInt = TradeInt;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.PriceUnit = priceUnit;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public String getSquare() {
                return Square;
            }

            public void setSquare(String Square) {
                this.Square = Square;
            }

            public String getStoreURL() {
                return StoreURL;
            }

            public void setStoreURL(String StoreURL) {
                this.StoreURL = StoreURL;
            }

            public int getIsDel() {
                return IsDel;
            }

            public void setIsDel(int IsDel) {
                this.IsDel = IsDel;
            }

            public String getPropertyNo() {
                return PropertyNo;
            }

            public void setPropertyNo(String PropertyNo) {
                this.PropertyNo = PropertyNo;
            }

            /**
             * Integer.parseInt on VisitType: "2" gives 2 and "-1" gives -1. " 2", "2.0" and an
             * empty string throw NumberFormatException, as does a null VisitType, so any entry
             * whose VisitType is unset or not a plain integer fails when its item type is read.
             */
            @Override
            public int getItemType() {
                return Integer.parseInt(getVisitType());
            }
        }
    }
}
