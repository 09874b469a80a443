/*
 * Holds a response envelope like OnlineHouseBean's, but Data is a list of DataBean records, each
 * joining a visitor's WeChat details with one visit and the property it concerns. The envelope and
 * DataBean both implement Serializable. An instance can therefore be written with Java object
 * serialization, as long as every value it holds is serializable too. Getters and setters only
 * store and return values; none converts or checks its input.
 */
package com.quatalio.agentport.index.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineVisitorBean implements Serializable {
    private String Message;
    private int Code;
    /**
     * Typed as Object, so serializing the envelope throws NotSerializableException if a
     * non-serializable value has been stored here.
     */
    private Object PM;
    /**
     * For the envelope to serialize, the list's own class and its elements must be serializable;
     * DataBean is, and so are common lists such as ArrayList. Null until set.
     */
    private List<DataBean> Data;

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

    public Object getPM() {
        return PM;
    }

    public void setPM(Object PM) {
        this.PM = PM;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One visit record; its String fields are null and its int fields 0 when never set.
     */
    public static class DataBean implements Serializable {

        private String Title;
        private int ShareNum;
        private String UnionID;
        private String WeChatUserName;
        private String WeChatUserImg;
        private int FocusNum;
        private int HouseType;
        private int HousePV;
        private int ShopPV;
        /**
         * SumPV, HousePV and ShopPV are stored separately, and nothing here derives one from the
         * others.
         */
        private int SumPV;
        private String ActionTypeName;
        /**
         * Kept as text; any date parsing or ordering is left to callers.
         */
        private String CreateDate;
        private String SceneName;
        private String VisitId;
        /**
         * An int here, while PropertyInfoBean in OnlineHouseBean keeps VisitType as a String, so
         * values pass between the two only through Integer.parseInt or String.valueOf.
         */
        private int VisitType;
        private String ImageUrl;
        private String PropertyID;
        private int PropertyCode;
        private int TradeInt;
        private String UnitName;
        private String PriceUnit;
        /**
         * Price and Square are Strings with PriceUnit held apart, so a numeric comparison of
         * prices or areas needs parsing first.
         */
        private String Price;
        private int CountF;
        private int CountT;
        private int CountW;
        private String Square;
        private String StoreURL;

        public String getTitle() {
            return Title;
        }

        /**
         * The lowercase parameter differs from the field only in case, so the unqualified name
         * assigns the field; setters that reuse the exact field name, such as setImageUrl, need
         * this. instead.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public int getShareNum() {
            return ShareNum;
        }

        public void setShareNum(int shareNum) {
            ShareNum = shareNum;
        }

        public int getFocusNum() {
            return FocusNum;
        }

        public void setFocusNum(int focusNum) {
            FocusNum = focusNum;
        }

        public int getHouseType() {
            return HouseType;
        }

        public void setHouseType(int houseType) {
            HouseType = houseType;
        }

        public int getHousePV() {
            return HousePV;
        }

        public void setHousePV(int housePV) {
            HousePV = housePV;
        }

        public int getShopPV() {
            return ShopPV;
        }

        public void setShopPV(int shopPV) {
            ShopPV = shopPV;
        }

        public int getSumPV() {
            return SumPV;
        }

        public void setSumPV(int sumPV) {
            SumPV = sumPV;
        }

        public String getActionTypeName() {
            return ActionTypeName;
        }

        public void setActionTypeName(String actionTypeName) {
            ActionTypeName = actionTypeName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getSceneName() {
            return SceneName;
        }

        public void setSceneName(String sceneName) {
            SceneName = sceneName;
        }

        public String getVisitId() {
            return VisitId;
        }

        public void setVisitId(String visitId) {
            VisitId = visitId;
        }

        public String getWeChatUserImg() {
            return WeChatUserImg;
        }

        public void setWeChatUserImg(String weChatUserImg) {
            WeChatUserImg = weChatUserImg;
        }

        public String getWeChatUserName() {
            return WeChatUserName;
        }

        public void setWeChatUserName(String weChatUserName) {
            WeChatUserName = weChatUserName;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String unionID) {
            UnionID = unionID;
        }

        public int getVisitType() {
            return VisitType;
        }

        public void setVisitType(int visitType) {
            VisitType = visitType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(String PropertyID) {
            this.PropertyID = PropertyID;
        }

        public int getPropertyCode() {
            return PropertyCode;
        }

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
    }
}
