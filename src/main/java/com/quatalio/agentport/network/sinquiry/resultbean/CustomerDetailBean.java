/*
 * Holds a parsed response made of a message, a numeric code and a large detail record, plus the
 * nested records that detail carries. Nothing here computes anything: each value goes in through a
 * setter and comes back unchanged from its getter, and no setter checks, converts or cross-checks
 * what it is given. DataBean is the payload. It holds scalar values, often as an int code paired
 * with a display string, and refers to ContactWayListBean entries, one InfoTextBean and, through
 * that, AreaShangQuanListBean entries. Every class implements Serializable, so the whole graph can
 * go through Java serialization as long as every referenced object is serializable at runtime.
 */
package com.quatalio.agentport.network.sinquiry.resultbean;

import com.quatalio.agentport.base.bean.BaseOptionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a member changes it, and data serialized before
 * the change will then fail to deserialize.
 */
public class CustomerDetailBean implements Serializable {

    /**
     * The field names start with capitals and match the accessor names, so anything that maps
     * values by field name relies on this exact spelling. Code is a primitive and reads 0 until
     * set. Data stays null until setData is called, so callers must check it before reading any
     * detail.
     */
    private String Msg;
    private int Code;
    private DataBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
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

    /**
     * This static nested class needs its own Serializable declaration. Java serialization requires
     * every non-transient field's object to be serializable, and the outer class implementing the
     * interface does not extend that to DataBean.
     */
    public static class DataBean implements Serializable {

        /**
         * InquiryCode and InquiryNo are separate fields of different types, and the bean never
         * derives one from the other. An unset InquiryCode reads as 0, just like an explicit 0.
         */
        private int InquiryCode;
        private String InquiryNo;
        private String Name;
        /**
         * Flag-like fields starting with "Is" are ints, not booleans. Callers compare numbers, and
         * the bean accepts any int value, not only 0 and 1.
         */
        private int IsPsychoNewHouse;

        public int getIsPsychoNewHouse() {
            return IsPsychoNewHouse;
        }

        public void setIsPsychoNewHouse(int isPsychoNewHouse) {
            IsPsychoNewHouse = isPsychoNewHouse;
        }

        /**
         * NewHouseID and NewHouseUrl are independent. A URL can be present while the ID is still
         * 0, and the other way round.
         */
        private int NewHouseID;
        private String NewHouseUrl;
        /**
         * This starts the int-code plus name-string pairs (Trade/TradeName, Purpose/PurposeName
         * and more below). Each half has its own setter, so setting Trade to 2 leaves TradeName at
         * whatever it held before. Keeping the pair consistent is the caller's job.
         */
        private int Trade;
        private String TradeName;
        private int Purpose;
        private String PurposeName;
        private String CoreNeeds;
        private String AreaText;
        /**
         * AreaID, ShangQuanID and BuildingCode are Strings, not ints. Any comparison or parsing of
         * them happens outside this bean.
         */
        private String AreaID;
        private String ShangQuanID;
        private String BuildingCode;
        private String BuildText;
        /**
         * The *Text count fields are one of several forms of the CountF/CountT/CountW values kept
         * here. The ints, the *Str strings, the *Unit strings and InfoText's lists are all stored
         * separately, and none is computed from another.
         */
        private String CountFText;
        private String CountTText;
        private String CountWText;
        /**
         * The bounds are kept as text and never parsed or compared. A minimum of "120" with a
         * maximum of "80" is stored exactly as given, and a caller converting them must handle
         * null and non-numeric input.
         */
        private String MinMJ;
        private String MaxMJ;

        /**
         * The unit sits in its own field, so displaying a bound needs both values, and either may
         * be null on its own.
         */
        private String MJUnit;

        /**
         * The price bounds follow the same rule as MinMJ/MaxMJ: they are plain strings with no
         * numeric check and no ordering check.
         */
        private String PsychoMinPrice;
        private String PsychoMaxPrice;

        private String PriceUnit;

        /**
         * JsonText is held as an opaque string. The bean neither parses it nor keeps it in step
         * with the structured fields.
         */
        private String JsonText;
        /**
         * The field and its accessors use the spelling "Propery", so any lookup by property or
         * field name must use that spelling too.
         */
        private int HousePropery;
        private int BuyHousePurpose;
        private String BuyHousePurposeName;
        private int Direction;
        private String DirectionName;
        private int FloorRequires;
        private String FloorRequiresName;
        private String InquiryScheduleText;
        private int BeltWatchTimes;
        private int ElevatorRequires;
        private String ElevatorRequiresName;
        private int Decoration;
        private String DecorationName;
        private String HouseProperyName;
        private int RegisteredType;
        private String RegisteredTypeName;
        private int PaymentWay;
        private String PaymentWayName;
        /**
         * InitialPayment and InitialUnit are both strings and are stored as given.
         */
        private String InitialPayment;
        private String InitialUnit;
        private String Remark;
        private int Source;
        private String SourceName;
        /**
         * The date fields are plain strings with no format enforced. Comparing or ordering them
         * means parsing them elsewhere, and null means no value was set.
         */
        private String TrustDate;
        private String BeltWatchDate;
        private String AboutToSeeDate;
        private String FollowDate;
        private String CallDate;
        private String LastFollowText;
        /**
         * NotFollowDays is stored as delivered, not computed from FollowDate, so the two can
         * disagree.
         */
        private int NotFollowDays;
        private int FlagPrivate;
        private String FlagPrivateName;
        private int Grade;
        private String GradeName;
        private int Status;
        private int QualityScore;
        private String StatusName;
        /**
         * These are the int forms of the counts. An unset count reads as 0, indistinguishable from
         * a real zero.
         */
        private int CountF;
        private int CountW;
        private int CountT;
        private String CountFStr;
        private String CountTStr;
        private String CountWStr;
        /**
         * The TJ*, WH* and Creator* groups each describe an employee with separate code, name,
         * mobile and department fields. Each field is set on its own, so a code can be non-zero
         * while the matching name is still null.
         */
        private int TJEmpCode;
        private int TJDepartCode;
        private String TJEmpName;
        private String TJDepartName;
        private String TJEmpMobile;
        private int WHEmpCode;
        private int WHDepartCode;
        private String WHEmpName;
        private String WHEmpMobile;
        private String WHDepartName;
        private String CreatorEmpName;
        private String CreatorEmpMobile;
        private String CreatorDepartName;
        /**
         * InquiryAssets is an int with a separate text companion, set independently like the other
         * code and name pairs.
         */
        private int InquiryAssets;
        private String InquiryAssetsText;
        /**
         * EncryptTel is stored as an opaque string. This bean neither produces it nor reads it.
         */
        private String EncryptTel;
        private int IsReferInquiry;
        private int CreatorShowStatus;
        /**
         * InfoText is null until setInfoText is called. Unlike the lists, it gets no default
         * instance.
         */
        private InfoTextBean InfoText;

        /**
         * Several fields, such as this one, are declared between accessor methods rather than with
         * the main group. Java allows this, and their defaults (0 for ints, null for references)
         * are the same as anywhere else.
         */
        private int ToPrivateEmp;

        public int getToPrivateEmp() {
            return ToPrivateEmp;
        }

        public void setToPrivateEmp(int toPrivateEmp) {
            ToPrivateEmp = toPrivateEmp;
        }

        private int TelBtnShowStatus;

        public int getTelBtnShowStatus() {
            return TelBtnShowStatus;
        }

        public void setTelBtnShowStatus(int telBtnShowStatus) {
            TelBtnShowStatus = telBtnShowStatus;
        }

        /**
         * ProcessStatus is a plain int, and the bean places no range on it.
         */
        private int ProcessStatus;
        /**
         * The unit strings are kept apart from the int counts, so a caller formatting a count
         * combines the two itself.
         */
        private String CountFUnit;
        private String CountTUnit;
        private String CountWUnit;
        /**
         * ContactWayList starts as an empty ArrayList, so a freshly built bean can be iterated
         * without a null check. Calling setContactWayList(null) removes that guarantee.
         */
        private List<ContactWayListBean> ContactWayList = new ArrayList<>();
        /**
         * MarketList has no initial value and stays null until set. If it is non-empty, Java
         * serialization of the DataBean succeeds only if its elements are serializable.
         */
        private List<BaseOptionBean> MarketList;

        /**
         * The TJ accessors sit apart from their fields, but they read and write the same fields
         * declared above.
         */
        public int getTJDepartCode() {
            return TJDepartCode;
        }

        public void setTJDepartCode(int TJDepartCode) {
            this.TJDepartCode = TJDepartCode;
        }

        public int getTJEmpCode() {
            return TJEmpCode;
        }

        public void setTJEmpCode(int TJEmpCode) {
            this.TJEmpCode = TJEmpCode;
        }

        private int IsChangeState;

        public int getIsChangeState() {
            return IsChangeState;
        }

        public void setIsChangeState(int isChangeState) {
            IsChangeState = isChangeState;
        }

        public String getTJEmpName() {
            return TJEmpName;
        }

        public void setTJEmpName(String TJEmpName) {
            this.TJEmpName = TJEmpName;
        }

        public String getTJDepartName() {
            return TJDepartName;
        }

        public void setTJDepartName(String TJDepartName) {
            this.TJDepartName = TJDepartName;
        }

        public String getTJEmpMobile() {
            return TJEmpMobile;
        }

        public void setTJEmpMobile(String TJEmpMobile) {
            this.TJEmpMobile = TJEmpMobile;
        }

        public String getEncryptTel() {
            return EncryptTel;
        }

        public void setEncryptTel(String EncryptTel) {
            this.EncryptTel = EncryptTel;
        }

        public int getIsReferInquiry() {
            return IsReferInquiry;
        }

        public void setIsReferInquiry(int isReferInquiry) {
            IsReferInquiry = isReferInquiry;
        }

        public int getCreatorShowStatus() {
            return CreatorShowStatus;
        }

        public void setCreatorShowStatus(int CreatorShowStatus) {
            this.CreatorShowStatus = CreatorShowStatus;
        }

        public int getInquiryAssets() {
            return InquiryAssets;
        }

        public void setInquiryAssets(int InquiryAssets) {
            this.InquiryAssets = InquiryAssets;
        }

        private int CityID;

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        private String SystemTag;

        public String getSystemTag() {
            return SystemTag;
        }

        public void setSystemTag(String SystemTag) {
            this.SystemTag = SystemTag;
        }

        private String Creator;

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public InfoTextBean getInfoText() {
            return InfoText;
        }

        public void setInfoText(InfoTextBean InfoText) {
            this.InfoText = InfoText;
        }

        public int getInquiryCode() {
            return InquiryCode;
        }

        public void setInquiryCode(int InquiryCode) {
            this.InquiryCode = InquiryCode;
        }

        public String getInquiryNo() {
            return InquiryNo;
        }

        public void setInquiryNo(String InquiryNo) {
            this.InquiryNo = InquiryNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getNewHouseID() {
            return NewHouseID;
        }

        public void setNewHouseID(int NewHouseID) {
            this.NewHouseID = NewHouseID;
        }

        public String getNewHouseUrl() {
            return NewHouseUrl;
        }

        public void setNewHouseUrl(String newHouseUrl) {
            NewHouseUrl = newHouseUrl;
        }

        public int getTrade() {
            return Trade;
        }

        public void setTrade(int Trade) {
            this.Trade = Trade;
        }

        public String getTradeName() {
            return TradeName;
        }

        public void setTradeName(String TradeName) {
            this.TradeName = TradeName;
        }


        public int getPurpose() {
            return Purpose;
        }

        public void setPurpose(int purpose) {
            Purpose = purpose;
        }

        public String getPurposeName() {
            return PurposeName;
        }

        public void setPurposeName(String purposeName) {
            PurposeName = purposeName;
        }

        public String getCoreNeeds() {
            return CoreNeeds;
        }

        public void setCoreNeeds(String CoreNeeds) {
            this.CoreNeeds = CoreNeeds;
        }

        public String getAreaText() {
            return AreaText;
        }

        public void setAreaText(String AreaText) {
            this.AreaText = AreaText;
        }

        public String getAreaID() {
            return AreaID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public String getShangQuanID() {
            return ShangQuanID;
        }

        public void setShangQuanID(String ShangQuanID) {
            this.ShangQuanID = ShangQuanID;
        }

        public String getBuildingCode() {
            return BuildingCode;
        }

        public void setBuildingCode(String BuildingCode) {
            this.BuildingCode = BuildingCode;
        }

        public String getBuildText() {
            return BuildText;
        }

        public void setBuildText(String BuildText) {
            this.BuildText = BuildText;
        }

        public String getCountFText() {
            return CountFText;
        }

        public void setCountFText(String CountFText) {
            this.CountFText = CountFText;
        }

        public String getCountTText() {
            return CountTText;
        }

        public void setCountTText(String CountTText) {
            this.CountTText = CountTText;
        }

        public String getCountWText() {
            return CountWText;
        }

        public void setCountWText(String CountWText) {
            this.CountWText = CountWText;
        }


        public String getMinMJ() {
            return MinMJ;
        }

        public void setMinMJ(String minMJ) {
            MinMJ = minMJ;
        }

        public String getMaxMJ() {
            return MaxMJ;
        }

        public void setMaxMJ(String maxMJ) {
            MaxMJ = maxMJ;
        }

        public String getMJUnit() {
            return MJUnit;
        }

        public void setMJUnit(String MJUnit) {
            this.MJUnit = MJUnit;
        }

        public String getPsychoMinPrice() {
            return PsychoMinPrice;
        }

        public void setPsychoMinPrice(String psychoMinPrice) {
            PsychoMinPrice = psychoMinPrice;
        }

        public String getPsychoMaxPrice() {
            return PsychoMaxPrice;
        }

        public void setPsychoMaxPrice(String psychoMaxPrice) {
            PsychoMaxPrice = psychoMaxPrice;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            PriceUnit = priceUnit;
        }

        public String getJsonText() {
            return JsonText;
        }

        public void setJsonText(String JsonText) {
            this.JsonText = JsonText;
        }

        public int getBuyHousePurpose() {
            return BuyHousePurpose;
        }

        public void setBuyHousePurpose(int BuyHousePurpose) {
            this.BuyHousePurpose = BuyHousePurpose;
        }

        public String getBuyHousePurposeName() {
            return BuyHousePurposeName;
        }

        public void setBuyHousePurposeName(String buyHousePurposeName) {
            BuyHousePurposeName = buyHousePurposeName;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int direction) {
            Direction = direction;
        }

        public String getDirectionName() {
            return DirectionName;
        }

        public void setDirectionName(String directionName) {
            DirectionName = directionName;
        }

        public int getFloorRequires() {
            return FloorRequires;
        }

        public void setFloorRequires(int floorRequires) {
            FloorRequires = floorRequires;
        }

        public String getFloorRequiresName() {
            return FloorRequiresName;
        }

        public void setFloorRequiresName(String floorRequiresName) {
            FloorRequiresName = floorRequiresName;
        }

        public String getInquiryScheduleText() {
            return InquiryScheduleText;
        }

        public void setInquiryScheduleText(String InquiryScheduleText) {
            this.InquiryScheduleText = InquiryScheduleText;
        }

        public int getBeltWatchTimes() {
            return BeltWatchTimes;
        }

        public void setBeltWatchTimes(int beltWatchTimes) {
            BeltWatchTimes = beltWatchTimes;
        }

        public int getElevatorRequires() {
            return ElevatorRequires;
        }

        public void setElevatorRequires(int elevatorRequires) {
            ElevatorRequires = elevatorRequires;
        }

        public String getElevatorRequiresName() {
            return ElevatorRequiresName;
        }

        public void setElevatorRequiresName(String elevatorRequiresName) {
            ElevatorRequiresName = elevatorRequiresName;
        }

        public int getDecoration() {
            return Decoration;
        }

        public void setDecoration(int decoration) {
            Decoration = decoration;
        }

        public String getDecorationName() {
            return DecorationName;
        }

        public void setDecorationName(String decorationName) {
            DecorationName = decorationName;
        }

        public int getHousePropery() {
            return HousePropery;
        }

        public void setHousePropery(int housePropery) {
            HousePropery = housePropery;
        }

        public String getHouseProperyName() {
            return HouseProperyName;
        }

        /**
         * The parameter is spelled differently from the field, but the value goes into
         * HouseProperyName, matching the getter.
         */
        public void setHouseProperyName(String housePropertyName) {
            HouseProperyName = housePropertyName;
        }

        public int getRegisteredType() {
            return RegisteredType;
        }

        public void setRegisteredType(int registeredType) {
            RegisteredType = registeredType;
        }

        public String getRegisteredTypeName() {
            return RegisteredTypeName;
        }

        public void setRegisteredTypeName(String RegisteredTypeName) {
            this.RegisteredTypeName = RegisteredTypeName;
        }

        public int getPaymentWay() {
            return PaymentWay;
        }

        public void setPaymentWay(int paymentWay) {
            PaymentWay = paymentWay;
        }

        public String getPaymentWayName() {
            return PaymentWayName;
        }

        public void setPaymentWayName(String paymentWayName) {
            PaymentWayName = paymentWayName;
        }

        public String getInitialPayment() {
            return InitialPayment;
        }

        /**
         * The parameter name does not match the field, but the value is stored in InitialPayment
         * and returned by getInitialPayment.
         */
        public void setInitialPayment(String FFirstPaySize) {
            this.InitialPayment = FFirstPaySize;
        }

        public String getInitialUnit() {
            return InitialUnit;
        }

        /**
         * The value passed here lands in InitialUnit, whatever the parameter is called.
         */
        public void setInitialUnit(String FFirstPaySizeUnit) {
            this.InitialUnit = FFirstPaySizeUnit;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public String getTrustDate() {
            return TrustDate;
        }

        public void setTrustDate(String TrustDate) {
            this.TrustDate = TrustDate;
        }

        public String getBeltWatchDate() {
            return BeltWatchDate;
        }

        public void setBeltWatchDate(String BeltWatchDate) {
            this.BeltWatchDate = BeltWatchDate;
        }

        public String getAboutToSeeDate() {
            return AboutToSeeDate;
        }

        public void setAboutToSeeDate(String AboutToSeeDate) {
            this.AboutToSeeDate = AboutToSeeDate;
        }

        public String getFollowDate() {
            return FollowDate;
        }

        public void setFollowDate(String FollowDate) {
            this.FollowDate = FollowDate;
        }

        public String getCallDate() {
            return CallDate;
        }

        public void setCallDate(String CallDate) {
            this.CallDate = CallDate;
        }

        public String getLastFollowText() {
            return LastFollowText;
        }

        public void setLastFollowText(String LastFollowText) {
            this.LastFollowText = LastFollowText;
        }

        public int getNotFollowDays() {
            return NotFollowDays;
        }

        public void setNotFollowDays(int notFollowDays) {
            NotFollowDays = notFollowDays;
        }

        public int getFlagPrivate() {
            return FlagPrivate;
        }

        public void setFlagPrivate(int flagPrivate) {
            FlagPrivate = flagPrivate;
        }

        public String getFlagPrivateName() {
            return FlagPrivateName;
        }

        public void setFlagPrivateName(String FlagPrivateName) {
            this.FlagPrivateName = FlagPrivateName;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int grade) {
            Grade = grade;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getQualityScore() {
            return QualityScore;
        }

        public void setQualityScore(int qualityScore) {
            QualityScore = qualityScore;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getCountF() {
            return CountF;
        }

        public void setCountF(int countF) {
            CountF = countF;
        }

        public int getCountW() {
            return CountW;
        }

        public void setCountW(int countW) {
            CountW = countW;
        }

        public int getCountT() {
            return CountT;
        }

        public void setCountT(int countT) {
            CountT = countT;
        }

        public String getCountFStr() {
            return CountFStr;
        }

        public void setCountFStr(String CountFStr) {
            this.CountFStr = CountFStr;
        }

        public String getCountTStr() {
            return CountTStr;
        }

        public void setCountTStr(String CountTStr) {
            this.CountTStr = CountTStr;
        }

        public String getCountWStr() {
            return CountWStr;
        }

        public void setCountWStr(String CountWStr) {
            this.CountWStr = CountWStr;
        }

        public int getWHEmpCode() {
            return WHEmpCode;
        }

        public void setWHEmpCode(int whEmpCode) {
            WHEmpCode = whEmpCode;
        }

        public int getWHDepartCode() {
            return WHDepartCode;
        }

        public void setWHDepartCode(int whDepartCode) {
            WHDepartCode = whDepartCode;
        }

        public String getWHEmpName() {
            return WHEmpName;
        }

        public void setWHEmpName(String WHEmpName) {
            this.WHEmpName = WHEmpName;
        }

        public String getWHEmpMobile() {
            return WHEmpMobile;
        }

        public void setWHEmpMobile(String WHEmpMobile) {
            this.WHEmpMobile = WHEmpMobile;
        }

        public String getWHDepartName() {
            return WHDepartName;
        }

        public void setWHDepartName(String WHDepartName) {
            this.WHDepartName = WHDepartName;
        }

        public String getCreatorEmpName() {
            return CreatorEmpName;
        }

        public void setCreatorEmpName(String CreatorEmpName) {
            this.CreatorEmpName = CreatorEmpName;
        }

        public String getCreatorEmpMobile() {
            return CreatorEmpMobile;
        }

        public void setCreatorEmpMobile(String CreatorEmpMobile) {
            this.CreatorEmpMobile = CreatorEmpMobile;
        }

        public String getCreatorDepartName() {
            return CreatorDepartName;
        }

        public void setCreatorDepartName(String CreatorDepartName) {
            this.CreatorDepartName = CreatorDepartName;
        }

        public String getInquiryAssetsText() {
            return InquiryAssetsText;
        }

        public void setInquiryAssetsText(String inquiryAssetsText) {
            InquiryAssetsText = inquiryAssetsText;
        }

        public int getProcessStatus() {
            return ProcessStatus;
        }

        public void setProcessStatus(int processStatus) {
            ProcessStatus = processStatus;
        }

        public String getCountFUnit() {
            return CountFUnit;
        }

        public void setCountFUnit(String countFUnit) {
            CountFUnit = countFUnit;
        }

        public String getCountTUnit() {
            return CountTUnit;
        }

        public void setCountTUnit(String countTUnit) {
            CountTUnit = countTUnit;
        }

        public String getCountWUnit() {
            return CountWUnit;
        }

        public void setCountWUnit(String countWUnit) {
            CountWUnit = countWUnit;
        }

        /**
         * The getter returns the stored list itself, not a copy, so a caller that adds or removes
         * entries changes this bean's contents directly.
         */
        public List<ContactWayListBean> getContactWayList() {
            return ContactWayList;
        }

        /**
         * The list is stored by reference. Later changes the caller makes to the same list show up
         * here, and passing null replaces the empty default.
         */
        public void setContactWayList(List<ContactWayListBean> contactWayList) {
            ContactWayList = contactWayList;
        }

        public List<BaseOptionBean> getMarketList() {
            return MarketList;
        }

        public void setMarketList(List<BaseOptionBean> marketList) {
            MarketList = marketList;
        }

        /**
         * LabelNameArray's accessors come before its field, and the field has no initializer, so
         * the getter returns null until a list is set.
         */
        public List<String> getLabelNameArray() {
            return LabelNameArray;
        }

        public void setLabelNameArray(List<String> labelNameArray) {
            LabelNameArray = labelNameArray;
        }

        /**
         * The field is a List of Strings despite the "Array" in its name.
         */
        private List<String> LabelNameArray;

        /**
         * Entries of DataBean's contact list. Each implements Serializable itself, so the list can
         * be serialized along with its DataBean.
         */
        public static class ContactWayListBean implements Serializable {

            private int ContactWayCode;
            /**
             * This InquiryCode is separate from DataBean's own InquiryCode, and nothing checks
             * that an entry's value matches its parent's.
             */
            private int InquiryCode;
            private String Name;
            /**
             * Plain and encrypted forms of the phone and WeChat values are separate fields.
             * Setting one does not fill or clear the other.
             */
            private String Tel;
            private String WeChatCode;

            private String EncryptTel;
            private String EncryptWeChatCode;

            private int Relation;
            private String RelationName;
            /**
             * IsPolicymaker is an int with a separate text field. Like the other "Is" ints, it
             * accepts any value.
             */
            private int IsPolicymaker;
            private String IsPolicymakerText;
            private int IsValid;
            /**
             * mobile is another phone field, distinct from Tel and EncryptTel, and nothing links
             * it to them.
             */
            private String mobile;
            /**
             * Both booleans start false. Only the setters below change them.
             */
            private boolean showMobile = false;
            private boolean flag = false;
            /**
             * Sort is stored as a number only. Neither DataBean nor this class reorders
             * ContactWayList by it.
             */
            private int Sort;
            /**
             * The explicit zero matches the default an int field gets anyway. These counters
             * change only through their setters and are never incremented here.
             */
            private int CalledCount = 0;
            private int CallingCount = 0;

            public String getWeChatCode() {
                return WeChatCode;
            }

            public void setWeChatCode(String weChatCode) {
                WeChatCode = weChatCode;
            }

            public String getEncryptWeChatCode() {
                return EncryptWeChatCode;
            }

            public void setEncryptWeChatCode(String encryptWeChatCode) {
                EncryptWeChatCode = encryptWeChatCode;
            }

            /**
             * A boolean getter takes the "is" prefix, so the property is showMobile rather than
             * isShowMobile.
             */
            public boolean isShowMobile() {
                return showMobile;
            }

            public void setShowMobile(boolean showMobile) {
                this.showMobile = showMobile;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public int getContactWayCode() {
                return ContactWayCode;
            }

            public void setContactWayCode(int ContactWayCode) {
                this.ContactWayCode = ContactWayCode;
            }

            public int getInquiryCode() {
                return InquiryCode;
            }

            public void setInquiryCode(int InquiryCode) {
                this.InquiryCode = InquiryCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getEncryptTel() {
                return EncryptTel;
            }

            public void setEncryptTel(String EncryptTel) {
                this.EncryptTel = EncryptTel;
            }

            public int getRelation() {
                return Relation;
            }

            public void setRelation(int relation) {
                Relation = relation;
            }

            public String getRelationName() {
                return RelationName;
            }

            public void setRelationName(String RelationName) {
                this.RelationName = RelationName;
            }

            public int getIsPolicymaker() {
                return IsPolicymaker;
            }

            public void setIsPolicymaker(int isPolicymaker) {
                IsPolicymaker = isPolicymaker;
            }

            public String getIsPolicymakerText() {
                return IsPolicymakerText;
            }

            public void setIsPolicymakerText(String IsPolicymakerText) {
                this.IsPolicymakerText = IsPolicymakerText;
            }

            public int getIsValid() {
                return IsValid;
            }

            public void setIsValid(int isValid) {
                IsValid = isValid;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public int getCalledCount() {
                return CalledCount;
            }

            public void setCalledCount(int calledCount) {
                CalledCount = calledCount;
            }

            public int getCallingCount() {
                return CallingCount;
            }

            public void setCallingCount(int callingCount) {
                CallingCount = callingCount;
            }
        }

        /**
         * A structured companion to some of DataBean's text fields. It is reached only through
         * DataBean.getInfoText, which returns null until one is set.
         */
        public static class InfoTextBean implements Serializable {

            /**
             * CountT is a single String here, while CountF and CountW are Integer lists. Code
             * reading the three has to handle the types differently.
             */
            private String CountT;
            /**
             * The lists start empty so they can be iterated safely. Their setters can still
             * replace them with null.
             */
            private List<Integer> CountF = new ArrayList<>();
            private List<Integer> CountW = new ArrayList<>();
            /**
             * Each entry pairs a Text value with a Sub list, forming a two-level structure.
             * Entries are stored in the order they were set.
             */
            private List<AreaShangQuanListBean> AreaShangQuanList = new ArrayList<>();
            private List<String> Build = new ArrayList<>();

            public String getCountT() {
                return CountT;
            }

            public void setCountT(String CountT) {
                this.CountT = CountT;
            }

            /**
             * Like the other list getters, this returns the live list, so changes made through it
             * change the bean.
             */
            public List<Integer> getCountF() {
                return CountF;
            }

            public void setCountF(List<Integer> CountF) {
                this.CountF = CountF;
            }

            public List<Integer> getCountW() {
                return CountW;
            }

            public void setCountW(List<Integer> CountW) {
                this.CountW = CountW;
            }

            public List<AreaShangQuanListBean> getAreaShangQuanList() {
                return AreaShangQuanList;
            }

            public void setAreaShangQuanList(List<AreaShangQuanListBean> AreaShangQuanList) {
                this.AreaShangQuanList = AreaShangQuanList;
            }

            public List<String> getBuild() {
                return Build;
            }

            public void setBuild(List<String> Build) {
                this.Build = Build;
            }

            /**
             * A single two-level entry: one Text and its Sub strings.
             */
            public static class AreaShangQuanListBean implements Serializable {

                private String Text;
                /**
                 * Sub starts empty, so an entry with no Sub values still gives an empty list
                 * rather than null unless setSub(null) is called.
                 */
                private List<String> Sub = new ArrayList<>();

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                public List<String> getSub() {
                    return Sub;
                }

                /**
                 * The list is stored by reference. A caller that keeps the list and changes it
                 * afterwards also changes this entry.
                 */
                public void setSub(List<String> Sub) {
                    this.Sub = Sub;
                }
            }
        }
    }
}
