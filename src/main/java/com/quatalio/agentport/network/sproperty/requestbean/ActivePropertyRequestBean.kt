/*
 * Holds the fields of an active-listing request as one mutable, Serializable object. Every
 * constructor parameter has a default, so the object can be created empty and filled in step by
 * step. Every field is a PascalCase var, and 58 of them also have a lowerCamelCase property that
 * reads and writes the same value, giving a second name without a second copy of the data.
 * updateDeal copies the deal-related values from an AddHouseRequestBean into this object,
 * overwriting only those eleven fields and leaving the rest as they were. The aliases have no
 * backing fields, so only the PascalCase fields make up the object's serialized state.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import java.io.Serializable

/**
 * 在盘房源
 */
class ActivePropertyRequestBean(

        //入口类型
        var ActiveEntranceType : Int = 0,

        //是否自定义房号
        var IsCustomHouseNum : Int = 0,

        //房源Code
        var DataPropertyCode : Int = 0,

        //房源code
        var PropertyCode : Int = 0,

        //业务类型
        var Trade : Int = 0,

        //物业类型
        var Purpose : Int = 0,

        //区Code
        var AreaID : Int = 0,

        //区名称
        var AreaName : String = "",

        //商圈Code
        var ShangQuanID : Int = 0,

        //商圈名称
        var ShangQuanName : String = "",

        //楼盘Code
        var BuildingCode : Int = 0,

        //楼盘名
        var BuildingName : String = "",

        //栋
        var RidgepoleCode : Int = 0,

        //栋名称
        var RidgepoleName : String = "",

        //单元
        var UnitCode : Int = 0,

        //单元号
        var RidgepoleUnitName : String = "",

        //房号
        var HouseNumCode : Int = 0,

        //房号
        var HouseNum : String = "",

        //所在楼层
        var Floor : Int = 0,

        //租售价格
        var Price : Double = 0.0,

        //建面
        var MJ : Double = 0.0,

        //使用面积
        var UseMJ : Int = 0,

        //室
        var CountF : Int = 0,

        //厅
        var CountT : Int = 0,

        //卫
        var CountW : Int = 0,

        //阳台
        var CountY : Int = 0,

        //层高
        var FloorHeight : Int = 0,

        //门宽
        var DoorWidth : Int = 0,

        //进深
        var Depth : Int = 0,

        //层
        var FloorNum : Int = 0,

        //总层
        var SumFloor : Int = 0,

        //看房时间
        var LookHouse : Int = 0,

        //当前状况
        var CurrentSituation : Int = 0,

        //性质
        var PropertyType : Int = 0,

        //位置
        var Location : String = "",

        //租房方式
        var RentType : Int = 0,

        //朝向
        var Orientation : Int = 0,

        //装修
        var Decorate : Int = 0,

        //房源标题
        var Title : String = "",

        //委托人员Code
        var WHEmpCode : Int = 0,

        //委托人员姓名
        var WHEmpName : String = "",

        //委托部门Code
        var WHDepartCode : Int = 0,

        //委托部门名称
        var WHDepartName : String = "",

        //联系人信息
        var ContactWayListJson : String = "",

        //特殊特征
        var OfficeFeature : Int = 0,

        //审核人员Code
        var SetAuditEmpCode : Int = 0,

        //审核人员名称
        var SetAuditEmpName : String = "",

        //下一步ID
        var NextStepID : Int = 0,

        var Code : Int = 0,

        //是否保密
        var Private : Int = 0,

        //委托开始时间
        var ProStartApplyDate : String = "",

        //委托结束时间
        var ProEndApplyDate : String = "",

        //系统标签
        var SystemTag : String = "",

        //特色标签
        var FeatureLabel : Int = 0,

        //等级
        var Grade : Int = 2,

        //来源
        var HouseSource : Int = -1,

        //付款方式
        var PayWay : Int = 0,

        //费用
        var Expenses : Int = 0,

        //是否按揭
        var IsLoan : Int = 0,

        //按揭金额
        var LoanMoney : String = "",

        //租房类型
        var RentWay : Int = 0,

        //证件
        var Certificate : Int = 0,

        //证件时间
        var RegCertificateDate : String = "",

        //交易承担费用
        var BearFees : Int = 0,

        //过户费
        var TransferFee : String = "",

        //过户类型
        var TransLabel : Int = 0,

        //家具
        var Furniture : Int = 0,

        //家电
        var HomeAppliances : Int = 0,

        //起租时间
        var StartHireLong : Int = 0,

        //免租时间
        var FreeHireLong : Int = 0,

        //水费
        var WaterRate : String = "",

        //电费
        var ElectricCharge : String = "",

        //物业费
        var PropertyFee : String = "",

        //付款比例
        var PaymentRate : Int = 0,

        //跟进信息
        var WHFollowJson : String = ""

) : Serializable{
    // Every alias below works the same way: it has no backing field, and its getter and setter go
    // straight to the PascalCase property, so both names always hold the same value (setting
    // waterRate = "30" makes WaterRate read "30"). The @JvmName on get and set is required because
    // Kotlin would give both waterRate and WaterRate the accessors getWaterRate/setWaterRate, a
    // JVM signature clash. Java callers therefore reach this alias as
    // getwaterRateAlias/setwaterRateAlias.
    @get:JvmName("getwaterRateAlias") @set:JvmName("setwaterRateAlias")
    var waterRate: String
        get() = WaterRate
        set(value) { WaterRate = value }

    // useMJ is an Int alias of UseMJ only. It has nothing to do with MJ, which is a Double with no
    // lowercase alias, so a fractional area cannot be written through this name.
    @get:JvmName("getuseMJAlias") @set:JvmName("setuseMJAlias")
    var useMJ: Int
        get() = UseMJ
        set(value) { UseMJ = value }

    @get:JvmName("getunitCodeAlias") @set:JvmName("setunitCodeAlias")
    var unitCode: Int
        get() = UnitCode
        set(value) { UnitCode = value }

    // Like every alias, this adds no state of its own: trade = 3 stores 3 in Trade, and a
    // serialized copy carries it only through Trade.
    @get:JvmName("gettradeAlias") @set:JvmName("settradeAlias")
    var trade: Int
        get() = Trade
        set(value) { Trade = value }

    @get:JvmName("gettitleAlias") @set:JvmName("settitleAlias")
    var title: String
        get() = Title
        set(value) { Title = value }

    @get:JvmName("getsystemTagAlias") @set:JvmName("setsystemTagAlias")
    var systemTag: String
        get() = SystemTag
        set(value) { SystemTag = value }

    // sumFloor maps to SumFloor. No check ties it to floor or floorNum, so a value lower than
    // either is stored without complaint.
    @get:JvmName("getsumFloorAlias") @set:JvmName("setsumFloorAlias")
    var sumFloor: Int
        get() = SumFloor
        set(value) { SumFloor = value }

    @get:JvmName("getstartHireLongAlias") @set:JvmName("setstartHireLongAlias")
    var startHireLong: Int
        get() = StartHireLong
        set(value) { StartHireLong = value }

    @get:JvmName("getshangQuanNameAlias") @set:JvmName("setshangQuanNameAlias")
    var shangQuanName: String
        get() = ShangQuanName
        set(value) { ShangQuanName = value }

    @get:JvmName("getshangQuanIDAlias") @set:JvmName("setshangQuanIDAlias")
    var shangQuanID: Int
        get() = ShangQuanID
        set(value) { ShangQuanID = value }

    @get:JvmName("getsetAuditEmpNameAlias") @set:JvmName("setsetAuditEmpNameAlias")
    var setAuditEmpName: String
        get() = SetAuditEmpName
        set(value) { SetAuditEmpName = value }

    @get:JvmName("getsetAuditEmpCodeAlias") @set:JvmName("setsetAuditEmpCodeAlias")
    var setAuditEmpCode: Int
        get() = SetAuditEmpCode
        set(value) { SetAuditEmpCode = value }

    // The alias for the text that goes with UnitCode is ridgepoleUnitName, not unitName. Search
    // for this name when changing how the unit is labelled.
    @get:JvmName("getridgepoleUnitNameAlias") @set:JvmName("setridgepoleUnitNameAlias")
    var ridgepoleUnitName: String
        get() = RidgepoleUnitName
        set(value) { RidgepoleUnitName = value }

    @get:JvmName("getridgepoleNameAlias") @set:JvmName("setridgepoleNameAlias")
    var ridgepoleName: String
        get() = RidgepoleName
        set(value) { RidgepoleName = value }

    @get:JvmName("getridgepoleCodeAlias") @set:JvmName("setridgepoleCodeAlias")
    var ridgepoleCode: Int
        get() = RidgepoleCode
        set(value) { RidgepoleCode = value }

    // rentType maps to RentType only. updateDeal writes the separate RentWay field, which has no
    // alias, so setting rentType leaves RentWay unchanged and the reverse is also true.
    @get:JvmName("getrentTypeAlias") @set:JvmName("setrentTypeAlias")
    var rentType: Int
        get() = RentType
        set(value) { RentType = value }

    @get:JvmName("getpurposeAlias") @set:JvmName("setpurposeAlias")
    var purpose: Int
        get() = Purpose
        set(value) { Purpose = value }

    @get:JvmName("getpropertyTypeAlias") @set:JvmName("setpropertyTypeAlias")
    var propertyType: Int
        get() = PropertyType
        set(value) { PropertyType = value }

    @get:JvmName("getpropertyFeeAlias") @set:JvmName("setpropertyFeeAlias")
    var propertyFee: String
        get() = PropertyFee
        set(value) { PropertyFee = value }

    @get:JvmName("getpropertyCodeAlias") @set:JvmName("setpropertyCodeAlias")
    var propertyCode: Int
        get() = PropertyCode
        set(value) { PropertyCode = value }

    @get:JvmName("getproStartApplyDateAlias") @set:JvmName("setproStartApplyDateAlias")
    var proStartApplyDate: String
        get() = ProStartApplyDate
        set(value) { ProStartApplyDate = value }

    @get:JvmName("getproEndApplyDateAlias") @set:JvmName("setproEndApplyDateAlias")
    var proEndApplyDate: String
        get() = ProEndApplyDate
        set(value) { ProEndApplyDate = value }

    // private is a Kotlin modifier keyword that may still be used as a property name. Kotlin code
    // reads it as bean.private, while Java code uses getprivateAlias/setprivateAlias.
    @get:JvmName("getprivateAlias") @set:JvmName("setprivateAlias")
    var private: Int
        get() = Private
        set(value) { Private = value }

    // price is a Double, the same type as Price, so decimal values pass through the alias without
    // rounding.
    @get:JvmName("getpriceAlias") @set:JvmName("setpriceAlias")
    var price: Double
        get() = Price
        set(value) { Price = value }

    @get:JvmName("getpaymentRateAlias") @set:JvmName("setpaymentRateAlias")
    var paymentRate: Int
        get() = PaymentRate
        set(value) { PaymentRate = value }

    @get:JvmName("getorientationAlias") @set:JvmName("setorientationAlias")
    var orientation: Int
        get() = Orientation
        set(value) { Orientation = value }

    @get:JvmName("getofficeFeatureAlias") @set:JvmName("setofficeFeatureAlias")
    var officeFeature: Int
        get() = OfficeFeature
        set(value) { OfficeFeature = value }

    @get:JvmName("getnextStepIDAlias") @set:JvmName("setnextStepIDAlias")
    var nextStepID: Int
        get() = NextStepID
        set(value) { NextStepID = value }

    @get:JvmName("getlookHouseAlias") @set:JvmName("setlookHouseAlias")
    var lookHouse: Int
        get() = LookHouse
        set(value) { LookHouse = value }

    @get:JvmName("getlocationAlias") @set:JvmName("setlocationAlias")
    var location: String
        get() = Location
        set(value) { Location = value }

    @get:JvmName("getisCustomHouseNumAlias") @set:JvmName("setisCustomHouseNumAlias")
    var isCustomHouseNum: Int
        get() = IsCustomHouseNum
        set(value) { IsCustomHouseNum = value }

    // HouseSource starts at -1 rather than the 0 used by the other Int fields. Code that tests
    // whether a value was set must compare against -1 for this alias.
    @get:JvmName("gethouseSourceAlias") @set:JvmName("sethouseSourceAlias")
    var houseSource: Int
        get() = HouseSource
        set(value) { HouseSource = value }

    @get:JvmName("gethouseNumCodeAlias") @set:JvmName("sethouseNumCodeAlias")
    var houseNumCode: Int
        get() = HouseNumCode
        set(value) { HouseNumCode = value }

    @get:JvmName("gethouseNumAlias") @set:JvmName("sethouseNumAlias")
    var houseNum: String
        get() = HouseNum
        set(value) { HouseNum = value }

    @get:JvmName("gethomeAppliancesAlias") @set:JvmName("sethomeAppliancesAlias")
    var homeAppliances: Int
        get() = HomeAppliances
        set(value) { HomeAppliances = value }

    // Grade starts at 2, not 0. A bean built with no arguments therefore already returns 2 here.
    @get:JvmName("getgradeAlias") @set:JvmName("setgradeAlias")
    var grade: Int
        get() = Grade
        set(value) { Grade = value }

    @get:JvmName("getfurnitureAlias") @set:JvmName("setfurnitureAlias")
    var furniture: Int
        get() = Furniture
        set(value) { Furniture = value }

    @get:JvmName("getfreeHireLongAlias") @set:JvmName("setfreeHireLongAlias")
    var freeHireLong: Int
        get() = FreeHireLong
        set(value) { FreeHireLong = value }

    // floorNum maps to FloorNum, and floor below maps to Floor. These are two separate fields, and
    // writing one never changes the other.
    @get:JvmName("getfloorNumAlias") @set:JvmName("setfloorNumAlias")
    var floorNum: Int
        get() = FloorNum
        set(value) { FloorNum = value }

    @get:JvmName("getfloorHeightAlias") @set:JvmName("setfloorHeightAlias")
    var floorHeight: Int
        get() = FloorHeight
        set(value) { FloorHeight = value }

    // floor is the alias of Floor. Keep it apart from floorNum when copying floor data in or out.
    @get:JvmName("getfloorAlias") @set:JvmName("setfloorAlias")
    var floor: Int
        get() = Floor
        set(value) { Floor = value }

    @get:JvmName("getfeatureLabelAlias") @set:JvmName("setfeatureLabelAlias")
    var featureLabel: Int
        get() = FeatureLabel
        set(value) { FeatureLabel = value }

    @get:JvmName("getelectricChargeAlias") @set:JvmName("setelectricChargeAlias")
    var electricCharge: String
        get() = ElectricCharge
        set(value) { ElectricCharge = value }

    @get:JvmName("getdoorWidthAlias") @set:JvmName("setdoorWidthAlias")
    var doorWidth: Int
        get() = DoorWidth
        set(value) { DoorWidth = value }

    @get:JvmName("getdepthAlias") @set:JvmName("setdepthAlias")
    var depth: Int
        get() = Depth
        set(value) { Depth = value }

    @get:JvmName("getdecorateAlias") @set:JvmName("setdecorateAlias")
    var decorate: Int
        get() = Decorate
        set(value) { Decorate = value }

    @get:JvmName("getdataPropertyCodeAlias") @set:JvmName("setdataPropertyCodeAlias")
    var dataPropertyCode: Int
        get() = DataPropertyCode
        set(value) { DataPropertyCode = value }

    // currentSituation is the only alias whose field updateDeal also overwrites. After that call,
    // reads through either name return the value taken from the deal request.
    @get:JvmName("getcurrentSituationAlias") @set:JvmName("setcurrentSituationAlias")
    var currentSituation: Int
        get() = CurrentSituation
        set(value) { CurrentSituation = value }

    @get:JvmName("getcountYAlias") @set:JvmName("setcountYAlias")
    var countY: Int
        get() = CountY
        set(value) { CountY = value }

    @get:JvmName("getcountWAlias") @set:JvmName("setcountWAlias")
    var countW: Int
        get() = CountW
        set(value) { CountW = value }

    @get:JvmName("getcountTAlias") @set:JvmName("setcountTAlias")
    var countT: Int
        get() = CountT
        set(value) { CountT = value }

    // The four room counts (countF, countT, countW, countY) are plain Ints with default 0. Nothing
    // here limits them to non-negative values.
    @get:JvmName("getcountFAlias") @set:JvmName("setcountFAlias")
    var countF: Int
        get() = CountF
        set(value) { CountF = value }

    // contactWayListJson is just a String. This class neither parses nor checks it, so whatever
    // text is stored is kept and serialized as-is, and an empty string is the default.
    @get:JvmName("getcontactWayListJsonAlias") @set:JvmName("setcontactWayListJsonAlias")
    var contactWayListJson: String
        get() = ContactWayListJson
        set(value) { ContactWayListJson = value }

    @get:JvmName("getbuildingNameAlias") @set:JvmName("setbuildingNameAlias")
    var buildingName: String
        get() = BuildingName
        set(value) { BuildingName = value }

    @get:JvmName("getbuildingCodeAlias") @set:JvmName("setbuildingCodeAlias")
    var buildingCode: Int
        get() = BuildingCode
        set(value) { BuildingCode = value }

    @get:JvmName("getareaNameAlias") @set:JvmName("setareaNameAlias")
    var areaName: String
        get() = AreaName
        set(value) { AreaName = value }

    @get:JvmName("getareaIDAlias") @set:JvmName("setareaIDAlias")
    var areaID: Int
        get() = AreaID
        set(value) { AreaID = value }

    // activeEntranceType is the last alias. Any new PascalCase field that needs a lowercase name
    // needs its own property with distinct @JvmName accessors, or the JVM signatures will clash.
    @get:JvmName("getactiveEntranceTypeAlias") @set:JvmName("setactiveEntranceTypeAlias")
    var activeEntranceType: Int
        get() = ActiveEntranceType
        set(value) { ActiveEntranceType = value }


        // Copies the deal section of an AddHouseRequestBean into this bean, one field at a time.
        // It reads dealRequest through its lowercase properties and writes this bean's PascalCase
        // fields directly. Only the eleven assigned fields change. Location, price, employee and
        // follow-up fields keep their current values, so the method can be called after the rest
        // of the bean has been filled without losing that data.
        fun updateDeal(dealRequest : AddHouseRequestBean){
                 // Each value is copied unconditionally, with no merge or validation. A 0 or empty
                 // string in dealRequest replaces whatever this bean held before.
                 PayWay = dealRequest.payWay
                 Expenses = dealRequest.expenses
                 IsLoan = dealRequest.isLoan
                 // LoanMoney is a String on this bean, so the loan amount is passed through as
                 // text and not converted to a number.
                 LoanMoney = dealRequest.loanMoney
                 // RentWay is filled from dealRequest.rentWay. This bean's separate RentType field
                 // is not set here, so keep the two apart when editing the mapping.
                 RentWay = dealRequest.rentWay

                 // The certificate fields are copied together. If dealRequest holds a certificate
                 // type but an empty regCertificateDate, the empty date still overwrites any
                 // earlier one.
                 Certificate = dealRequest.certificate
                 RegCertificateDate = dealRequest.regCertificateDate
                 BearFees = dealRequest.bearFees
                 // TransferFee, like LoanMoney, is a String copied as-is, while BearFees and
                 // TransLabel are Ints.
                 TransferFee = dealRequest.transferFee
                 TransLabel = dealRequest.transLabel
                 // CurrentSituation is the only field written here that also has an alias
                 // (currentSituation). Code that reads either name afterwards sees the deal
                 // request's value, and the other ten fields have no lowercase alias.
                 CurrentSituation = dealRequest.currentSituation
        }
}
