/*
 * Wraps a response envelope whose Data carries counters, text fields and two lists of small entry
 * beans. Callers fetch getData and read each value directly. The counters are independent ints
 * that the bean neither derives from one another nor bounds, so a count and its matching maximum
 * are stored separately. Only getMarketingShareAlert changes a value on read, turning a stored
 * null into an empty string; every other getter returns its field as stored.
 */
package com.quatalio.agentport.index.bean;

import java.util.List;

public class MyOnlineStoreBean {

    private String Message;
    /**
     * Code is a primitive int and reads 0 when never set.
     */
    private int Code;
    private DataBean Data;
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
     * The class is static nested, so DataBean and its two inner entry types can be created without
     * an enclosing instance.
     */
    public static class DataBean {

        /**
         * The visitor counters are separate primitive ints, and a missing value reads as 0.
         * Nothing here computes a total from the parts or checks, for example, that
         * TodayVisitorNum stays within SevenVisitorNum.
         */
        private int AllVisitorNum;
        private int HouseNums;
        private int VisitorNum;
        private int TodayVisitorNum;
        private int SumVisitorNum;
        private int SevenVisitorNum;
        private int ThirtyVisitorNum;
        private int StoryVisitorNum;
        private int HouseVisitorNum;
        /**
         * StoreURL and StoreManageDocuments are plain strings with no format check. Unlike
         * MarketingShareAlert, their getters return null when unset.
         */
        private String StoreURL;
        /**
         * NewNum, EsfNum and CzfNum each have a matching max field. The bean keeps each pair as
         * two plain ints and does not check that a count stays at or below its max.
         */
        private int NewNum;
        private int EsfNum;
        private int NewMaxNum;
        private int CzfNum;
        private int EsfMaxNum;
        private int CzfMaxNum;
        private String StoreManageDocuments;
        /**
         * IsShare is an int, not a boolean, and the bean defines no allowed values. Callers must
         * compare it with the numbers the data source uses.
         */
        private int IsShare;
        private String MarketingShareAlert;
        private int FansNum;
        private int ComeTelNum;
        /**
         * Both lists are held by reference and may be null when never set, and the setters store
         * the caller's list without copying it.
         */
        private List<LatelyVisitorUserImgsBean> LatelyVisitorUserImgs;
        private List<MaxVisitorUserImgsBean> MaxVisitorUserImgs;

        public int getEsfMaxNum() {
            return EsfMaxNum;
        }

        public void setEsfMaxNum(int esfMaxNum) {
            EsfMaxNum = esfMaxNum;
        }

        public int getCzfMaxNum() {
            return CzfMaxNum;
        }

        public void setCZfMaxNum(int czfMaxNum) {
            CzfMaxNum = czfMaxNum;
        }

        public int getNewMaxNum() {
            return NewMaxNum;
        }

        public void setNewMaxNum(int newMaxNum) {
            NewMaxNum = newMaxNum;
        }

        public String getStoreManageDocuments() {
            return StoreManageDocuments;
        }

        public void setStoreManageDocuments(String storeManageDocuments) {
            StoreManageDocuments = storeManageDocuments;
        }

        public int getEsfNum() {
            return EsfNum;
        }

        public void setEsfNum(int esfNum) {
            EsfNum = esfNum;
        }

        public int getCzfNum() {
            return CzfNum;
        }

        public void setCzfNum(int czfNum) {
            CzfNum = czfNum;
        }

        public int getNewNum() {
            return NewNum;
        }

        public void setNewNum(int newNum) {
            NewNum = newNum;
        }

        public int getComeTelNum() {
            return ComeTelNum;
        }

        public void setComeTelNum(int comeTelNum) {
            ComeTelNum = comeTelNum;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int isShare) {
            IsShare = isShare;
        }

        public String getMarketingShareAlert() {
            // A stored null comes back as an empty string, so callers can display or concatenate
            // the result without a null check. The field itself can still hold null, because
            // setMarketingShareAlert stores its argument as given.
            if (MarketingShareAlert==null){
                return "";
            }
            return MarketingShareAlert;
        }

        public void setMarketingShareAlert(String marketingShareAlert) {
            MarketingShareAlert = marketingShareAlert;
        }

        public int getHouseNums() {
            return HouseNums;
        }

        public void setHouseNums(int houseNums) {
            HouseNums = houseNums;
        }

        public int getAllVisitorNum() {
            return AllVisitorNum;
        }

        public void setAllVisitorNum(int AllVisitorNum) {
            this.AllVisitorNum = AllVisitorNum;
        }

        public int getFansNum() {
            return FansNum;
        }

        public void setFansNum(int fansNum) {
            FansNum = fansNum;
        }

        public int getHouseVisitorNum() {
            return HouseVisitorNum;
        }

        public void setHouseVisitorNum(int HouseVisitorNum) {
            this.HouseVisitorNum = HouseVisitorNum;
        }

        public int getSevenVisitorNum() {
            return SevenVisitorNum;
        }

        public void setSevenVisitorNum(int SevenVisitorNum) {
            this.SevenVisitorNum = SevenVisitorNum;
        }

        public int getStoryVisitorNum() {
            return StoryVisitorNum;
        }

        public void setStoryVisitorNum(int StoryVisitorNum) {
            this.StoryVisitorNum = StoryVisitorNum;
        }

        public int getSumVisitorNum() {
            return SumVisitorNum;
        }

        public void setSumVisitorNum(int SumVisitorNum) {
            this.SumVisitorNum = SumVisitorNum;
        }

        public int getThirtyVisitorNum() {
            return ThirtyVisitorNum;
        }

        public void setThirtyVisitorNum(int ThirtyVisitorNum) {
            this.ThirtyVisitorNum = ThirtyVisitorNum;
        }

        public int getTodayVisitorNum() {
            return TodayVisitorNum;
        }

        public void setTodayVisitorNum(int TodayVisitorNum) {
            this.TodayVisitorNum = TodayVisitorNum;
        }

        public int getVisitorNum() {
            return VisitorNum;
        }

        public void setVisitorNum(int VisitorNum) {
            this.VisitorNum = VisitorNum;
        }

        public String getStoreURL() {
            return StoreURL;
        }

        public void setStoreURL(String StoreURL) {
            this.StoreURL = StoreURL;
        }

        public List<LatelyVisitorUserImgsBean> getLatelyVisitorUserImgs() {
            return LatelyVisitorUserImgs;
        }

        public void setLatelyVisitorUserImgs(List<LatelyVisitorUserImgsBean> LatelyVisitorUserImgs) {
            this.LatelyVisitorUserImgs = LatelyVisitorUserImgs;
        }

        public List<MaxVisitorUserImgsBean> getMaxVisitorUserImgs() {
            return MaxVisitorUserImgs;
        }

        public void setMaxVisitorUserImgs(List<MaxVisitorUserImgsBean> MaxVisitorUserImgs) {
            this.MaxVisitorUserImgs = MaxVisitorUserImgs;
        }

        /**
         * Each LatelyVisitorUserImgsBean entry holds two strings, LatelyCreateTime and
         * LatelyVisitorUser. The time is kept as text, so any ordering or date arithmetic needs
         * parsing by the caller.
         */
        public static class LatelyVisitorUserImgsBean {

            private String LatelyCreateTime;
            private String LatelyVisitorUser;

            public String getLatelyVisitorUser() {
                return LatelyVisitorUser;
            }

            public void setLatelyVisitorUser(String LatelyVisitorUser) {
                this.LatelyVisitorUser = LatelyVisitorUser;
            }

            public String getLatelyCreateTime() {
                return LatelyCreateTime;
            }

            public void setLatelyCreateTime(String LatelyCreateTime) {
                this.LatelyCreateTime = LatelyCreateTime;
            }
        }

        /**
         * MaxVisitorUserImgsBean carries a single MaxVisitorUser string and nothing else.
         */
        public static class MaxVisitorUserImgsBean {

            private String MaxVisitorUser;

            public String getMaxVisitorUser() {
                return MaxVisitorUser;
            }

            public void setMaxVisitorUser(String MaxVisitorUser) {
                this.MaxVisitorUser = MaxVisitorUser;
            }
        }
    }
}
