/*
 * Models the JSON reply for one property's detail as nested Gson-mapped data classes, and turns it
 * into the flatter PropertyDetailResultBean that other code works with. Gson fills
 * ProDetailResultBean and its Data sections by the keys in @SerializedName. The sections cover
 * base facts, the main listing, viewing and key info, listing labels, trade terms, permissions and
 * price changes. toPropertyDetailResultBean copies the envelope's code and msg, then walks each
 * section into one PropertyDetailResultBean.Data. Along the way it builds composed strings such as
 * the floor and address texts, and converts permissions through toPrivilege and toBaseBean. The
 * capitalised alias properties on ProInfoView and ExpInfoView give the conversion a second
 * spelling for some fields; they have no backing field, so they add no JSON key.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import com.quatalio.agentport.utils.AndUtils
import java.io.Serializable

/**
 * Envelope of the reply: Code and Msg sit beside the Data payload, with StatusCode as text and
 * Message as a second message string. Because every parameter has a default, Kotlin emits a
 * no-argument constructor that Gson uses, so a reply missing Data still yields a Data() with empty
 * sections rather than an unset field. Only code, msg and data are read by
 * toPropertyDetailResultBean.
 */
data class ProDetailResultBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("StatusCode")
    val statusCode: String = "",
    @SerializedName("Message")
    val message: String = ""
) : Serializable {

    /**
     * Payload split into sections named after the JSON keys. Several section types are borrowed
     * from PropertyDetailResultBean.Data, so the JSON shape under those keys is set there, not
     * here. proInfoView, propertyFocusInfo, propertyRunLabelRecord and propertyRecordPriceChange
     * are var and can be swapped after parsing; the other fields are fixed once the object is
     * built. The conversion reads the two condition views, focus info, run-label record and price
     * changes as whole values.
     */
    data class Data(
        @SerializedName("ProAccessoryCategoryList")
        val proAccessoryCategoryList: List<Any> = emptyList(),
        @SerializedName("ProBaseInfoView")
        val proBaseInfoView: ProBaseInfoView = ProBaseInfoView(),
        @SerializedName("ProInfoView")
        var proInfoView: ProInfoView = ProInfoView(),
        @SerializedName("ProLookInfoView")
        val proLookInfoView: ProLookInfoView = ProLookInfoView(),
        @SerializedName("ProOuterNetInfoView")
        val proOuterNetInfoView: ProOuterNetInfoView = ProOuterNetInfoView(),
        @SerializedName("ProTradeInfoView")
        val proTradeInfoView: ProTradeInfoView = ProTradeInfoView(),
        @SerializedName("PropertyPrivilegeView")
        val propertyPrivilegeView: PropertyPrivilegeView = PropertyPrivilegeView(),
        @SerializedName("RecommendConditionView")
        val recommendConditionView: PropertyDetailResultBean.Data.RecommendCondition = PropertyDetailResultBean.Data.RecommendCondition(),
        @SerializedName("MatchCustomerConditionView")
        val matchCustomerConditionView: PropertyDetailResultBean.Data.MatchCustomerCondition = PropertyDetailResultBean.Data.MatchCustomerCondition(),
        @SerializedName("PropertyFocusInfoView")
        var propertyFocusInfo: PropertyDetailResultBean.Data.PropertyFocusInfoView = PropertyDetailResultBean.Data.PropertyFocusInfoView(),
        @SerializedName("PropertyRunLabelRecord")
        var propertyRunLabelRecord: PropertyDetailResultBean.Data.PropertyRunLabelRecord = PropertyDetailResultBean.Data.PropertyRunLabelRecord(),
        @SerializedName("PropertyRecordPriceChange")
        var propertyRecordPriceChange: List<PropertyRecordPriceChange> = emptyList(),
        @SerializedName("IsEnable")
        val isEnable: Boolean = false,
        @SerializedName("Message")
        val message: String = "",
        @SerializedName("State")
        val state: Int = 0,
        @SerializedName("StatusCode")
        val statusCode: Int = 0,
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        @SerializedName("CreateUserName")
        val createUserName: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("Detail")
        val detail: Detail = Detail(),
        @SerializedName("LookHouseInfo")
        val lookHouseInfo: LookHouseInfo = LookHouseInfo()
    ) : Serializable {

        data class MatchCustomerConditionView(
            @SerializedName("AreaID")
            val areaID: Int = 0,
            @SerializedName("BuildingCode")
            val buildingCode: Int = 0,
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("MJ")
            val mJ: Int = 0,
            @SerializedName("Price")
            val price: Int = 0,
            @SerializedName("Purpose")
            val purpose: Int = 0,
            @SerializedName("ShangQuanID")
            val shangQuanID: Int = 0,
            @SerializedName("Trade")
            val trade: Int = 0
        ) : Serializable {
        }

        // One price-change record. amplitude and amplitudeRatio are numbers, while oldPrice and
        // newPrice arrive as text and are shown as sent, without parsing or rounding. The three
        // *Str methods each take a tread argument and pick one of two unit suffixes from it, so a
        // caller must pass the same value to all three for one row to show matching units.
        data class PropertyRecordPriceChange(
            @SerializedName("Amplitude")
            val amplitude: Double = 0.0,
            @SerializedName("AmplitudeRatio")
            val amplitudeRatio: Double = 0.0,
            /**
             * 升降：0 降价、1 涨价
             */
            @SerializedName("AmplitudeType")
            val amplitudeType: Int = 0,
            @SerializedName("CreateDate")
            val createDate: String = "",
            @SerializedName("NewPrice")
            val newPrice: String = "",
            @SerializedName("OldPrice")
            val oldPrice: String = "",
            @SerializedName("PropertyCode")
            val propertyCode: Int = 0
        ) : Serializable {

            /**
             * Puts oldPrice in front of a unit suffix: tread 2 gives 万, and any other value,
             * including 0 or a negative number, gives 元/月. With oldPrice "120", tread 2 returns
             * "120万" and tread 1 returns "120元/月"; an empty oldPrice returns the suffix alone.
             */
            fun oldPriceStr(tread: Int): String {
                    return if (tread == 2) {
                        "${oldPrice}万"
                    } else
                        "${oldPrice}元/月"
                }

            /**
             * Same rule as oldPriceStr, applied to newPrice: "95" with tread 2 gives "95万", and
             * with tread 3 gives "95元/月". The price text is not checked, so whatever the server
             * sent appears before the suffix.
             */
            fun newPriceStr(tread: Int): String {
                    return if (tread == 2) {
                        "${newPrice}万"
                    } else
                        "${newPrice}元/月"
                }

            /**
             * Unlike the two price methods, the amplitude is a Double and goes through
             * AndUtils.formatNum before the suffix is added, so its look depends on that helper;
             * the suffix follows the same tread 2 versus any-other rule.
             */
            fun amplitudeStr(tread: Int): String {
                    return if (tread == 2) {
                        // Both branches make the same formatNum call and differ only in the
                        // appended unit, so a change to how the amplitude is formatted has to be
                        // made in both.
                        AndUtils.formatNum(amplitude) + "万"
                    } else
                        AndUtils.formatNum(amplitude) + "元/月"
                }

            /**
             * Only 0 maps to 降. Value 1 maps to 涨 as the field's note says, and so does any other
             * value, such as 2 or -1, since there is no third branch.
             */
            fun amplitudeTypeStr(): String = if (amplitudeType == 0) "降" else "涨"
        }

        // Base facts about the building and unit. Many facts come as an Int code paired with a
        // …Name text, e.g. airCondition with airConditionName, and the conversion copies both
        // halves. Measures such as basementMJ, depth, floorHeight and useMJ stay strings,
        // unparsed, reading "" when absent. Property names need not match keys: developers comes
        // from MIDletVendor and parkingFee from Parkingfee, so renaming a property is harmless but
        // editing an annotation changes what is parsed.
        data class ProBaseInfoView(
            @SerializedName("AirCondition")
            val airCondition: Int = 0,
            @SerializedName("AirConditionName")
            val airConditionName: String = "",
            @SerializedName("Basement")
            val basement: Int = 0,
            @SerializedName("BasementMJ")
            val basementMJ: String = "",
            @SerializedName("BasementName")
            val basementName: String = "",
            @SerializedName("BuildingAge")
            val buildingAge: String = "",
            @SerializedName("CrowdSourceList")
            val crowdSourceList: List<PropertyDetailResultBean.Data.CrowdSourceBean> = emptyList(),
            @SerializedName("CurrentSituation")
            var currentSituation: Int = 0,
            @SerializedName("CurrentSituationName")
            var currentSituationName: String = "",
            @SerializedName("RentEndTime")
            var rentEndTime: String = "",
            @SerializedName("Depth")
            var depth: String = "",
            @SerializedName("District")
            val district: Int = 0,
            @SerializedName("DistrictName")
            val districtName: String = "",
            @SerializedName("DoorWidth")
            var doorWidth: String = "",
            @SerializedName("ElectricCharge")
            val electricCharge: String = "",
            @SerializedName("ElectricPower")
            val electricPower: String = "",
            @SerializedName("Expenses")
            val expenses: Int = 0,
            @SerializedName("ExpensesName")
            val expensesName: String = "",
            @SerializedName("FloorHeight")
            var floorHeight: String = "",
            @SerializedName("FloorNum")
            var floorNum: String = "",
            @SerializedName("FurnitureList")
            val furnitureList: List<PropertyDetailResultBean.Data.FurnitureBean> = emptyList(),
            @SerializedName("GardenMJ")
            val gardenMJ: String = "",
            @SerializedName("HomeAppliancesList")
            val homeAppliancesList: List<PropertyDetailResultBean.Data.HomeAppliancesBean> = emptyList(),
            @SerializedName("HouseRate")
            val houseRate: Int = 0,
            @SerializedName("IsCanteen")
            val isCanteen: Int = 0,
            @SerializedName("IsCanteenName")
            val isCanteenName: String = "",
            @SerializedName("IsDorm")
            val isDorm: Int = 0,
            @SerializedName("IsDormName")
            val isDormName: String = "",
            @SerializedName("IsElevator")
            val isElevator: Int = 0,
            @SerializedName("IsElevatorName")
            val isElevatorName: String = "",
            @SerializedName("IsLoan")
            val isLoan: Int = 0,
            @SerializedName("IsLoanName")
            val isLoanName: String = "",
            @SerializedName("IsWC")
            val isWC: Int = 0,
            @SerializedName("IsWCName")
            val isWCName: String = "",
            @SerializedName("LoanMoney")
            val loanMoney: String = "",
            @SerializedName("LoanMoneyUnit")
            val loanMoneyUnit: String = "",
            @SerializedName("Location")
            var location: String = "",
            @SerializedName("Nature")
            val nature: Int = 0,
            @SerializedName("NatureName")
            val natureName: String = "",
            @SerializedName("OfficeFloorType")
            val officeFloorType: Int = 0,
            @SerializedName("OfficeFloorTypeName")
            val officeFloorTypeName: String = "",
            @SerializedName("OfficeNum")
            val officeNum: Int = 0,
            @SerializedName("OfficeStartFloor")
            val officeStartFloor: Int = 0,
            @SerializedName("PayWay")
            val payWay: Int = 0,
            @SerializedName("PayWayName")
            val payWayName: String = "",
            @SerializedName("PropertyFee")
            val propertyFee: String = "",
            @SerializedName("PropertyFeeUnit")
            val propertyFeeUnit: String = "",
            @SerializedName("PropertyType")
            var propertyType: Int = 0,
            @SerializedName("PropertyTypeName")
            var propertyTypeName: String = "",
            @SerializedName("SpaceLand")
            val spaceLand: Int = 0,
            @SerializedName("TruckSpace")
            val truckSpace: Int = 0,
            @SerializedName("UseMJ")
            var useMJ: String = "",
            @SerializedName("WaterRate")
            val waterRate: String = "",
            @SerializedName("WorkStation")
            val workStation: Int = 0,
            @SerializedName("NatureAgeName")
            val natureAgeName: String = "",
            @SerializedName("WaterName")
            val waterName: String = "",
            @SerializedName("ElectricityName")
            val electricityName: String = "",
            @SerializedName("TotalHouseHolds")
            val totalHouseHolds: Int = 0,
            // 总户数
            @SerializedName("BuildingFloorName")
            val buildingFloorName: String = "",
            @SerializedName("PlotRatio")
            val plotRatio: String = "",
            //容积率*
            @SerializedName("GreeningRate")
            val greeningRate: String = "",
            //绿化率*
            @SerializedName("HeatingName")
            val heatingName: String = "",
            // 供暖类型
            @SerializedName("AirFeedName")
            val airFeedName: String = "",
            // 新风系统
            @SerializedName("BuildingTruckSpace")
            val buildingTruckSpace: String = "",
            // 车位信息
            @SerializedName("ShuntName")
            val shuntName: String = "",
            // 入户分流
            @SerializedName("Parkingfee")
            val parkingFee: String = "",
            // 停车费用
            @SerializedName("MgtCompany")
            val mgtCompany: String = "",
            // 物业公司名称
            @SerializedName("MIDletVendor")
            val developers: String = "",
            // 开发商
            @SerializedName("Kindergarten")
            val kindergarten: String = "",
            // 幼儿园
            @SerializedName("PrimarySchool")
            val primarySchool: String = "",
            // 小学
            @SerializedName("MiddleSchool")
            val middleSchool: String = "",
            // 中学
            /**
             * 物业描述
             */
            @SerializedName("BuildingIntroduce")
            val buildingIntroduce: String = "",
            // 情况描述/楼盘描述
            /**
             * 周边配套
             */
            @SerializedName("BuildingFeature")
            val buildingFeature: String = "",
            // 周边配套/楼盘特征
            @SerializedName("MinPropertyFee")
            val minPropertyFee: String = "",
            // 物业费最小值
            @SerializedName("MaxPropertyFee")
            val maxPropertyFee: String = ""
        ) : Serializable {
        }

        // Main listing record. Fields mostly come as Int codes with …Name texts, plus nested Base
        // types each holding an encrypt and a show string, which the conversion combines into
        // address, encryptAddress and the floor texts. The Private key is parsed into private_,
        // and the backticked alias below exposes it under the keyword name. Many fields are var,
        // e.g. isAttention, commentCount and the validate* fields, so they can be updated in place
        // after parsing.
        data class ProInfoView(
            @SerializedName("AreaID")
            var areaID: Int = 0,
            @SerializedName("AreaName")
            var areaName: String = "",
            @SerializedName("BuildingCode")
            var buildingCode: Int = 0,
            @SerializedName("BuildingName")
            var buildingName: String = "",
            @SerializedName("ChangePriceType")
            val changePriceType: Int = 0,
            @SerializedName("CityID")
            val cityID: Int = 0,
            @SerializedName("ContactWayViewList")
            var contactWayViewList: List<ContactWayResultBean> = listOf(),
            @SerializedName("CountF")
            var countF: Int = 0,
            @SerializedName("CountT")
            var countT: Int = 0,
            @SerializedName("CountW")
            var countW: Int = 0,
            @SerializedName("CountY")
            var countY: Int = 0,
            @SerializedName("CurrentSituation")
            val currentSituation: Int = 0,
            @SerializedName("DataPropertyCode")
            var dataPropertyCode: Int = 0,
            @SerializedName("Decorate")
            var decorate: Int = 0,
            @SerializedName("DecorateName")
            var decorateName: String = "",
            @SerializedName("EntrustType")
            val entrustType: Int = 0,
            @SerializedName("EntrustTypeName")
            val entrustTypeName: String = "",
            @SerializedName("ExpInfoView")
            val expInfoView: ExpInfoView = ExpInfoView(),
            @SerializedName("ExplorationAddType")
            val explorationAddType: Int = 0,
            @SerializedName("ExplorationCode")
            val explorationCode: Int = 0,
            @SerializedName("Floor")
            var floor: Int = 0,
            //具体的楼层
            @SerializedName("FloorBase")
            val floorBase: FloorBase = FloorBase(),
            //总楼层
            @SerializedName("SumFloorBase")
            val sumFloorBase: FloorBase = FloorBase(),
            @SerializedName("Grade")
            var grade: Int = 0,
            @SerializedName("GradeName")
            var gradeName: String = "",
            @SerializedName("HouseNumBase")
            val houseNumBase: HouseNumBase = HouseNumBase(),
            @SerializedName("HouseNumCode")
            var houseNumCode: Int = 0,
            @SerializedName("HouseSource")
            val houseSource: Int = 0,
            @SerializedName("HouseSourceName")
            val houseSourceName: String = "",
            @SerializedName("IsAttention")
            var isAttention: Int = 0,
            @SerializedName("IsCompare")
            var isCompare: Int = 0,
            @SerializedName("IsBusinessPool")
            val isBusinessPool: Int = 0,
            @SerializedName("IsCustomHouseNum")
            var isCustomHouseNum: Int = 0,
            @SerializedName("IsHadNoUnit")
            val isHadNoUnit: Int = 0,
            @SerializedName("IsLock")
            val isLock: Int = 0,
            @SerializedName("IsSharePool")
            val isSharePool: Int = 0,
            @SerializedName("IsShow")
            val isShow: Int = 0,
            @SerializedName("IsShowAddress")
            val isShowAddress: Int = 0,
            @SerializedName("IsTaoBaoPool")
            val isTaoBaoPool: Int = 0,
            @SerializedName("IsVerifyTruth")
            val isVerifyTruth: IsVerifyTruth = IsVerifyTruth(),
            @SerializedName("LStatus")
            val lStatus: Int = 0,
            @SerializedName("LabelList")
            val labelList: List<String> = listOf(),
            @SerializedName("LabelListForPC")
            val labelListForPC: List<String> = listOf(),
            @SerializedName("MJ")
            var mJ: String = "",
            @SerializedName("MJUnit")
            var mJUnit: String = "",
            @SerializedName("MonthlyRent")
            val monthlyRent: String = "",
            @SerializedName("MonthlyRentUnit")
            val monthlyRentUnit: String = "",
            @SerializedName("NewHouseCID")
            val newHouseCID: Int = 0,
            @SerializedName("OfficeFeature")
            var officeFeature: Int = 0,
            @SerializedName("OfficeFeatureList")
            var officeFeatureList: List<EditPropertyResultBean.Data.TagBean> = listOf(),
            //房源特色
            @SerializedName("Orientation")
            var orientation: Int = 0,
            @SerializedName("OrientationName")
            var orientationName: String = "",
            @SerializedName("OwnerPropertyCount")
            val ownerPropertyCount: Int = 0,
            @SerializedName("Price")
            var price: String = "",
            @SerializedName("PriceChangeInfoViewList")
            val priceChangeInfoViewList: List<Any> = listOf(),
            @SerializedName("PriceUnit")
            val priceUnit: String = "",
            @SerializedName("Private")
            var private_: Int = 0,
            @SerializedName("PrivateName")
            val privateName: String = "",
            @SerializedName("PropertyCode")
            var propertyCode: Int = 0,
            @SerializedName("PropertyID")
            val propertyID: String = "",
            @SerializedName("PropertyLawNo")
            val propertyLawNo: String = "",
            @SerializedName("PropertyNo")
            val propertyNo: String = "",
            @SerializedName("PropertyType")
            val propertyType: Int = 0,
            @SerializedName("PropertyTypeName")
            val propertyTypeName: String = "",
            @SerializedName("Purpose")
            var purpose: Int = 0,
            @SerializedName("PurposeName")
            var purposeName: String = "",
            @SerializedName("RentSellPropertyMark")
            val rentSellPropertyMark: RentSellPropertyMark = RentSellPropertyMark(),
            @SerializedName("RentType")
            var rentType: Int = 0,
            @SerializedName("RentTypeName")
            val rentTypeName: String = "",
            @SerializedName("RetainedState")
            val retainedState: Int = 0,
            @SerializedName("RetainedStateName")
            val retainedStateName: String = "",
            @SerializedName("RidgepoleBase")
            val ridgepoleBase: RidgepoleBase = RidgepoleBase(),
            @SerializedName("RidgepoleCode")
            var ridgepoleCode: Int = 0,
            @SerializedName("RidgepoleUnitBase")
            val ridgepoleUnitBase: RidgepoleUnitBase = RidgepoleUnitBase(),
            @SerializedName("RunningStatus")
            val runningStatus: Int = 0,
            @SerializedName("ShangQuanID")
            var shangQuanID: Int = 0,
            @SerializedName("ShangQuanName")
            var shangQuanName: String = "",
            @SerializedName("CurrentSituationName")
            val currentSituationName: String = "",
            @SerializedName("ShowTrustDate")
            val showTrustDate: String = "",
            @SerializedName("Status")
            val status: Int = 0,
            @SerializedName("StatusName")
            val statusName: String = "",
            @SerializedName("SumFloor")
            var sumFloor: Int = 0,
            @SerializedName("SystemTag")
            val systemTag: Int = 0,
            @SerializedName("TimeAxis")
            val timeAxis: String = "",
            @SerializedName("Trade")
            var trade: Int = 0,
            @SerializedName("TradeName")
            val tradeName: String = "",
            @SerializedName("TrustDate")
            val trustDate: String = "",
            @SerializedName("UnitCode")
            var unitCode: Int = 0,
            @SerializedName("UnitPrice")
            val unitPrice: String = "",
            @SerializedName("UnitPriceUnit")
            val unitPriceUnit: String = "",
            @SerializedName("VRExplorationAddType")
            val vRExplorationAddType: Int = 0,
            @SerializedName("VRExplorationCode")
            val vRExplorationCode: Int = 0,
            @SerializedName("VideoExplorationAddType")
            val videoExplorationAddType: Int = 0,
            @SerializedName("VideoExplorationCode")
            val videoExplorationCode: Int = 0,
            @SerializedName("WHDepartBrand")
            val wHDepartBrand: Int = 0,
            @SerializedName("WHDepartBrandName")
            val wHDepartBrandName: String = "",
            @SerializedName("WHDepartCode")
            val wHDepartCode: Int = 0,
            @SerializedName("WHDepartName")
            val wHDepartName: String = "",
            @SerializedName("WHEmpCode")
            val wHEmpCode: Int = 0,
            @SerializedName("WHEmpID")
            val wHEmpID: String = "",
            @SerializedName("WHEmpName")
            val wHEmpName: String = "",
            @SerializedName("WHEmpTel")
            val wHEmpTel: String = "",
            @SerializedName("IsOptimization")
            val isOptimization: Int = 0,
            @SerializedName("TitleImgUrl")
            val titleImgUrl: String = "",
            @SerializedName("FocusType")
            val focusType: String = "",
            @SerializedName("PropertyTransactionTotal")
            var propertyTransactionTotal: Int = 0,
            @SerializedName("Longitude")
            val longitude: Double = 0.0,
            @SerializedName("Latitude")
            val latitude: Double = 0.0,
            @SerializedName("ValidateCode")
            var validateCode: Int = 0,
            @SerializedName("CommentCount")
            var commentCount: Int = 0,
            @SerializedName("IsLowerRent")
            var isLowerRent: Int = 0,
            @SerializedName("IsRent")
            var isRent: Int = 0,
            @SerializedName("TaobaoSecretCode")
            var taobaoSecretCode: String = "",
            @SerializedName("AgentCount")
            var agentCount: Int = 0,
            @SerializedName("PrivateComment")
            var privateComment: String = "",
            @SerializedName("ValidateStatus")
            var validateStatus: Int = 0,
            @SerializedName("ValidateDesc")
            var validateDesc: String = "",
            @SerializedName("ValidateUserName")
            var validateUserName: String = "",
            @SerializedName("ValidateDate")
            var validateDate: String = "",
            @SerializedName("ValidateContent")
            var validateContent: String = "",
            @SerializedName("ValidateContact")
            var validateContact: String = ""
        ) : Serializable {
            //同一字段的其他写法
            @get:JvmName("getVRExplorationAddTypeAlias")
            val VRExplorationAddType: Int
                get() = vRExplorationAddType
            //同一字段的其他写法
            @get:JvmName("getVRExplorationCodeAlias")
            val VRExplorationCode: Int
                get() = vRExplorationCode
            // Reads and writes go straight through to private_, so either name changes the same
            // value. With no backing field, Gson neither reads nor writes this property. The
            // JvmName annotations name its JVM accessors getprivateAlias and setprivateAlias.
            @get:JvmName("getprivateAlias") @set:JvmName("setprivateAlias")
            var `private`: Int
                get() = private_
                set(value) { private_ = value }
            // Kotlin derives the JVM getter name getLStatus from both lStatus and LStatus, so
            // without @get:JvmName the two getters would clash as one signature; renaming this one
            // lets both exist. It has only a getter and no backing field, so it always equals
            // lStatus and adds no JSON key.
            @get:JvmName("getLStatusAlias")
            val LStatus: Int
                get() = lStatus
            // Both mJ and MJ would compile to getMJ and setMJ, hence both accessors are renamed.
            // Writing MJ updates mJ, the field Gson fills from the MJ key, and the conversion
            // reads the value through this alias.
            @get:JvmName("getMJAlias") @set:JvmName("setMJAlias")
            var MJ: String
                get() = mJ
                set(value) { mJ = value }
            // Same clash and same remedy as MJ, since mJUnit would also produce getMJUnit; reads
            // and writes go to mJUnit.
            @get:JvmName("getMJUnitAlias") @set:JvmName("setMJUnitAlias")
            var MJUnit: String
                get() = mJUnit
                set(value) { mJUnit = value }
            // Read-only view of newHouseCID under the JVM name getNewHouseCIDAlias; the conversion
            // reads newHouseCID through it.
            @get:JvmName("getNewHouseCIDAlias")
            val NewHouseCID: Int
                get() = newHouseCID
            // This and the four WH* aliases after it follow one pattern. wHDepartCode and
            // WHDepartCode would both map to getWHDepartCode, so each alias getter is renamed,
            // holds no state, and returns the lowercase-initial field that Gson filled. The
            // conversion reads all five through these aliases.
            @get:JvmName("getWHDepartCodeAlias")
            val WHDepartCode: Int
                get() = wHDepartCode
            @get:JvmName("getWHDepartNameAlias")
            val WHDepartName: String
                get() = wHDepartName
            @get:JvmName("getWHEmpCodeAlias")
            val WHEmpCode: Int
                get() = wHEmpCode
            @get:JvmName("getWHEmpNameAlias")
            val WHEmpName: String
                get() = wHEmpName
            @get:JvmName("getWHEmpTelAlias")
            val WHEmpTel: String
                get() = wHEmpTel

            /**
             * 图片集
             */
            data class ExpInfoView(
                @SerializedName("DetailExplorationCode")
                val detailExplorationCode: Int = 0,
                @SerializedName("DetailVideoExplorationCode")
                val detailVideoExplorationCode: Int = 0,
                @SerializedName("DetailVrExplorationCode")
                val detailVrExplorationCode: Int = 0,
                @SerializedName("ImageList")
                val imageList: List<String> = arrayListOf(),
                @SerializedName("ImageStatus")
                val imageStatus: BaseOptionBean = BaseOptionBean(),
                @SerializedName("ImageUrlList")
                val imageUrlList: List<BaseOptionBean> = arrayListOf(),
                @SerializedName("VRImageList")
                val vRImageList: List<BaseOptionBean> = arrayListOf(),
                @SerializedName("VrStatus")
                val vRStatus: BaseOptionBean = BaseOptionBean(),
                @SerializedName("VRImageShareUrl")
                val vRImageShareUrl: String = "",
                @SerializedName("VideoImageList")
                val videoImageList: List<OptionBean> = arrayListOf(),
                @SerializedName("VideoStatus")
                val videoStatus: BaseOptionBean = BaseOptionBean()
            ) : Serializable {
                //同一字段的其他写法
                @get:JvmName("getVRImageListAlias")
                val VRImageList: List<BaseOptionBean>
                    get() = vRImageList
                /**
                 * vRImageShareUrl and VRImageShareUrl would both yield getVRImageShareUrl on the
                 * JVM, so this getter is renamed. It returns the same string and stores none of
                 * its own.
                 */
                @get:JvmName("getVRImageShareUrlAlias")
                val VRImageShareUrl: String
                    get() = vRImageShareUrl
                /**
                 * Read-only alias of vRStatus, the value parsed from the VrStatus key. That key
                 * has a lowercase r, while the list and share URL keys use VR, so check the exact
                 * spelling before editing an annotation here.
                 */
                @get:JvmName("getVRStatusAlias")
                val VRStatus: BaseOptionBean
                    get() = vRStatus

                data class BaseBean(
                    @SerializedName("Text")
                    val text: String = "",
                    @SerializedName("Value")
                    val value: Int = 0
                ) : Serializable {
                }
            }

            // Used twice in ProInfoView, for floorBase and sumFloorBase. The conversion puts each
            // encrypt value into encryptFloor or encryptSumFloor, each show value into strFloor or
            // strSumFloor, and joins the two show values with a slash into showFloor.
            data class FloorBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                val show: String = ""
            ) : Serializable {
            }

            data class IsVerifyTruth(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            ) : Serializable {
            }

            // Unlike FloorBase, show is var here, so it can be replaced after parsing. show feeds
            // houseNum and the last part of address; encrypt feeds encryptHouseNum and the last
            // part of encryptAddress.
            data class HouseNumBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                var show: String = ""
            ) : Serializable {
            }

            data class RentSellPropertyMark(
                @SerializedName("C")
                val c: String = "",
                @SerializedName("V")
                val v: String = ""
            ) : Serializable {
            }

            // show becomes ridgepoleName and the second part of address; encrypt becomes
            // encryptRidgepoleName and the second part of encryptAddress.
            data class RidgepoleBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                var show: String = ""
            ) : Serializable {
            }

            // Third part of both composed addresses: show feeds ridgepoleUnitName and address, and
            // encrypt feeds encryptRidgepoleUnitName and encryptAddress.
            data class RidgepoleUnitBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                var show: String = ""
            ) : Serializable {
            }
        }

        // Viewing and key data. The conversion copies lookHouseTime into both lookHouseTime and
        // lookTime. It sets the target's keyDepartBrand from keyDepartBrandName, the text, not
        // from the Int keyDepartBrand; keyType is not read there. Counts default to 0, so a
        // missing count cannot be told apart from a real zero.
        data class ProLookInfoView(
            @SerializedName("AgentAttentionCount")
            val agentAttentionCount: Int = 0,
            @SerializedName("CustomerAttentionCount")
            val customerAttentionCount: Int = 0,
            @SerializedName("KeyCabinet")
            val keyCabinet: String = "",
            @SerializedName("KeySecret")
            val keySecret: String = "",
            @SerializedName("KeyCabinetIsShow")
            val keyCabinetIsShow: Int = 0,
            @SerializedName("KeyCode")
            val keyCode: Int = 0,
            @SerializedName("KeyDepartBrand")
            val keyDepartBrand: Int = 0,
            @SerializedName("KeyDepartBrandName")
            val keyDepartBrandName: String = "",
            @SerializedName("KeyDepartName")
            val keyDepartName: String = "",
            @SerializedName("KeyEmpName")
            val keyEmpName: String = "",
            @SerializedName("KeyNo")
            val keyNo: String = "",
            @SerializedName("KeyStatus")
            val keyStatus: Int = 0,
            @SerializedName("KeyStoreName")
            val keyStoreName: String = "",
            @SerializedName("KeyType")
            val keyType: Int = 0,
            @SerializedName("LookHouse")
            var lookHouse: Int = 0,
            @SerializedName("LookHouseName")
            var lookHouseName: String = "",
            @SerializedName("LookHouseTime")
            val lookHouseTime: String = "",
            @SerializedName("RecentlyBeltTimes")
            val recentlyBeltTimes: Int = 0,
            @SerializedName("TotalBeltTimes")
            val totalBeltTimes: Int = 0
        ) : Serializable {
        }

        // Listing labels and title. featureLabel with featureLabelList, and runLabel with
        // runLabelList, are copied as pairs into the flat bean. The list defaults are mutable
        // lists exposed as read-only List. Only title is var, and showJjwInfo is not read by the
        // conversion.
        data class ProOuterNetInfoView(
            @SerializedName("FeatureLabel")
            val featureLabel: Int = 0,
            @SerializedName("FeatureLabelList")
            val featureLabelList: List<PropertyDetailResultBean.Data.FeatureLabelBean> = mutableListOf(),
            @SerializedName("RunLabel")
            val runLabel: Int = 0,
            @SerializedName("RunLabelList")
            val runLabelList: List<PropertyDetailResultBean.Data.RunLabel> = mutableListOf(),
            @SerializedName("ShowJjwInfo")
            val showJjwInfo: ShowJjwInfo = ShowJjwInfo(),
            @SerializedName("Title")
            var title: String = ""
        ) : Serializable {

            data class ShowJjwInfo(
                @SerializedName("IsShow")
                val isShow: Int = 0,
                @SerializedName("JjwNo")
                val jjwNo: String = "",
                @SerializedName("JjwUrlForPC")
                val jjwUrlForPC: String = "",
                @SerializedName("JjwXiaoquUrlForPC")
                val jjwXiaoquUrlForPC: String = ""
            ) : Serializable {
            }
        }

        // Trade terms. The conversion splits rentWayModel into rentWay and rentWayName.
        // transferFee stays text, while freeHireLong, startHireLong and paymentRate are Ints
        // copied unchanged.
        data class ProTradeInfoView(
            @SerializedName("BearFees")
            val bearFees: Int = 0,
            @SerializedName("BearFeesName")
            val bearFeesName: String = "",
            @SerializedName("Certificate")
            val certificate: Int = 0,
            @SerializedName("CertificateName")
            val certificateName: String = "",
            @SerializedName("FreeHireLong")
            val freeHireLong: Int = 0,
            @SerializedName("PaymentRate")
            val paymentRate: Int = 0,
            @SerializedName("RegCertificateDate")
            val regCertificateDate: String = "",
            @SerializedName("RentWayModel")
            val rentWayModel: RentWayModel = RentWayModel(),
            @SerializedName("StartHireLong")
            val startHireLong: Int = 0,
            @SerializedName("TransLabelList")
            val transLabelList: List<PropertyDetailResultBean.Data.TransLabel> = mutableListOf(),
            @SerializedName("TransferFee")
            val transferFee: String = ""
        ) : Serializable {

            /**
             * A Text/Value pair shaped like the other such types in this file but distinct from
             * them, so it cannot be passed where PropertyPrivilegeView.BaseBean is expected.
             */
            data class RentWayModel(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            ) : Serializable {
            }
        }

        // Per-action permission entries, each a BaseBean under its own key, with key and property
        // names matching apart from the first letter's case. toPrivilege copies them into
        // PropertyDetailResultBean.Data.Privilege. An entry missing from the reply keeps
        // BaseBean(), which is text "" and value 0.
        data class PropertyPrivilegeView(
            /**
             * 管理房源  true:可管理
             */
            @SerializedName("ActiveProperty")
            val activeProperty: BaseBean = BaseBean(),
            /**
             * 增加委托 true:可添加委托
             */
            @SerializedName("AddEntrust")
            val addEntrust: BaseBean = BaseBean(),
            /**
             * 添加独家 true:可添加独家
             */
            @SerializedName("AddExclusive")
            val addExclusive: BaseBean = BaseBean(),
            /**
             * 增加勘察  true:可添加勘察
             */
            @SerializedName("AddExploration")
            val addExploration: BaseBean = BaseBean(),
            /**
             * 新增钥匙 true:可新增钥匙
             */
            @SerializedName("AddKey")
            val addKey: BaseBean = BaseBean(),
            /**
             * 录入录音 true:可录入录音
             */
            @SerializedName("AddStore")
            val addStore: BaseBean = BaseBean(),
            /**
             * 新增沟通     true:可新增电话沟通
             */
            @SerializedName("AddTel")
            val addTel: BaseBean = BaseBean(),
            /**
             * 新增沟通求购联系人电话, true:可新增电话沟通
             */
            @SerializedName("AddTelBase")
            var addTelBase: BaseBean = BaseBean(),
            /**
             * 添加勘察VR true:可添加勘察VR
             */
            @SerializedName("AddVRExploration")
            val addVRExploration: BaseBean = BaseBean(),
            /**
             * 添加勘察视频 true:可添加勘察视频
             */
            @SerializedName("AddVideoExploration")
            val addVideoExploration: BaseBean = BaseBean(),
            /**
             * 申请勘察 true:可申请勘察
             */
            @SerializedName("AppealExploration")
            val appealExploration: BaseBean = BaseBean(),
            /**
             * 申请勘察VR true:可申请勘察VR
             */
            @SerializedName("AppealVRExploration")
            val appealVRExploration: BaseBean = BaseBean(),
            /**
             * 申请勘察视频 true:可申请勘察视频
             */
            @SerializedName("AppealVideoExploration")
            val appealVideoExploration: BaseBean = BaseBean(),
            /**
             * 拨打电话 true:可拨打电话
             */
            @SerializedName("CallTel")
            val callTel: BaseBean = BaseBean(),
            /**
             * 添加求购联系人电话 true:可拨打或查看
             */
            @SerializedName("CallTelBase")
            val callTelBase: BaseBean = BaseBean(),
            /**
             * 变更价格 true:可变更
             */
            @SerializedName("ChangePrice")
            val changePrice: BaseBean = BaseBean(),
            /**
             * 放盘或私有房源 true:可改为放盘或私有房源
             */
            @SerializedName("ChangePrivate")
            val changePrivate: BaseBean = BaseBean(),
            /**
             * 转私有编辑 true:可转私有编辑
             */
            @SerializedName("ChangeProPrivate")
            val changeProPrivate: BaseBean = BaseBean(),
            /**
             * 变更状态 true:可变更房源状态
             */
            @SerializedName("ChangeStatus")
            val changeStatus: BaseBean = BaseBean(),
            /**
             * convertNewHouse 转新房
             */
            @SerializedName("ConvertNewHouse")
            val convertNewHouse: BaseBean = BaseBean(),
            /**
             * 删除房源 true:可删除
             */
            @SerializedName("DeleteProperty")
            val deleteProperty: BaseBean = BaseBean(),
            /**
             * 编辑 true:可编辑房间信息
             */
            @SerializedName("EditProperty")
            val editProperty: BaseBean = BaseBean(),
            /**
             * 编辑求购信息 true:可编辑求购信息
             */
            @SerializedName("EditPropertyBase")
            var editPropertyBase: BaseBean = BaseBean(),
            /**
             * 编辑求购联系人 true:可编辑求购联系人
             */
            @SerializedName("EditPropertyRolePerson")
            val editPropertyRolePerson: BaseBean = BaseBean(),
            /**
             * 纠错   true:可纠错
             */
            @SerializedName("ErrorRecovery")
            val errorRecovery: BaseBean = BaseBean(),
            /**
             * 跟进提醒      true:可跟进提醒
             */
            @SerializedName("ExplorationOrder")
            val explorationOrder: BaseBean = BaseBean(),
            /**
             * 查看地址     true:可查看地址
             */
            @SerializedName("LookAddress")
            val lookAddress: BaseBean = BaseBean(),
            /**
             * 查看地址 求购联系人电话 true:可查看地址
             */
            @SerializedName("LookAddressBase")
            val lookAddressBase: BaseBean = BaseBean(),
            /**
             * 查看电话 true:可查看电话
             */
            @SerializedName("LookTel")
            val lookTel: BaseBean = BaseBean(),
            /**
             * 查看电话 求购联系人 true:可查看电话
             */
            @SerializedName("LookTelBase")
            var lookTelBase: BaseBean = BaseBean(),
            /**
             * 查看分享     true:可查看分享
             */
            @SerializedName("MarketingShare")
            val marketingShare: BaseBean = BaseBean(),
            /**
             * 修改跟进      true:可修改跟进提醒
             */
            @SerializedName("ModifyFollow")
            val modifyFollow: BaseBean = BaseBean(),
            /**
             * 委托房源 true:可委托房源
             */
            @SerializedName("OwnerProperty")
            val ownerProperty: BaseBean = BaseBean(),
            /**
             * 我是维护人 true:可添加关注
             */
            @SerializedName("PropertyAttention")
            val propertyAttention: BaseBean = BaseBean(),
            /**
             * 添加关注     true:可添加关注
             */
            @SerializedName("PropertyFocus")
            val propertyFocus: BaseBean = BaseBean(),
            /**
             * PropertyLawVerify 交易鉴证
             */
            @SerializedName("PropertyLawVerify")
            val propertyLawVerify: BaseBean = BaseBean(),
            /**
             * 抢盘       true:可抢盘
             */
            @SerializedName("RobRoom")
            val robRoom: BaseBean = BaseBean(),
            /**
             * 设置优化     true:可设置优化
             */
            @SerializedName("SetOptimization")
            val setOptimization: BaseBean = BaseBean(),
            /**
             * 签约电话 true:可拨打签约电话
             */
            @SerializedName("SignTel")
            val signTel: BaseBean = BaseBean(),
            /**
             * VR费用申述 true:可申述
             */
            @SerializedName("StoresTheAppeal")
            val storesTheAppeal: BaseBean = BaseBean(),
            /**
             * 设置私有或放盘 true:可设置私有或放盘
             */
            @SerializedName("TaoRoom")
            val taoRoom: BaseBean = BaseBean(),
            /**
             * 查看对接 true:可查看对接
             */
            @SerializedName("ToData")
            val toData: BaseBean = BaseBean(),
            /**
             * 变更合同 true:可变更合同
             */
            @SerializedName("TransformContract")
            val transformContract: BaseBean = BaseBean(),
            /**
             * 申诉  true:可申诉
             */
            @SerializedName("TransformDataAppeal")
            val transformDataAppeal: BaseBean = BaseBean(),
            /**
             * 修改地址     true:可修改地址
             */
            @SerializedName("UpdateProAddress")
            val updateProAddress: BaseBean = BaseBean(),
            /**
             * 转接 true:可转接房源
             */
            @SerializedName("UpdateWH")
            val updateWH: BaseBean = BaseBean(),
            /**
             * 转接 求购联系人  true:可转接房源
             */
            @SerializedName("UpdateWHBase")
            val updateWHBase: BaseBean = BaseBean(),
            /**
             * 添加跟进 true:可添加跟进提醒
             */
            @SerializedName("WriteFollow")
            val writeFollow: BaseBean = BaseBean(),
            /**
             * 新增报备
             */
            @SerializedName("AddPropertyReport")
            val addPropertyReport: BaseBean = BaseBean(),
            /**
             * 钥匙预约
             */
            @SerializedName("PropertyKeyOperate")
            val propertyKeyOperate: BaseBean = BaseBean()
        ) : Serializable {

            // Text/Value pair for one permission. Both are val here, so toBaseBean is the route to
            // an editable copy in the other model's type.
            data class BaseBean(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            ) : Serializable {

                // Copies text and value into the privilege bean type used by PropertyDetailResultBean.
                fun toBaseBean(): PropertyDetailResultBean.Data.Privilege.BaseBean {
                					// A new bean is built on each call and filled field by field.
                					// The returned object shares nothing with this one, and two
                					// calls give two separate instances.
                					val baseBean = PropertyDetailResultBean.Data.Privilege.BaseBean()
                					baseBean.text = text
                					baseBean.value = value
                					return baseBean
                				}
            }

            /**
             * 转换：PropertyPrivilegeView → PropertyDetailResultBean.Data.Privilege
             */
            fun toPrivilege(): PropertyDetailResultBean.Data.Privilege {
                    // Inside apply, unqualified names resolve to the new Privilege first. Each
                    // right-hand side therefore uses this@PropertyPrivilegeView to reach the
                    // view's own field of the same name; without the label it would read the
                    // Privilege's field instead.
                    return PropertyDetailResultBean.Data.Privilege().apply {
                        // 字段一一对应，经 toBaseBean() 转换后赋值
                        explorationOrder = this@PropertyPrivilegeView.explorationOrder.toBaseBean()
                        transformContract = this@PropertyPrivilegeView.transformContract.toBaseBean()
                        addStore = this@PropertyPrivilegeView.addStore.toBaseBean()
                        activeProperty = this@PropertyPrivilegeView.activeProperty.toBaseBean()
                        setOptimization = this@PropertyPrivilegeView.setOptimization.toBaseBean()
                        addEntrust = this@PropertyPrivilegeView.addEntrust.toBaseBean()
                        addExclusive = this@PropertyPrivilegeView.addExclusive.toBaseBean()
                        addExploration = this@PropertyPrivilegeView.addExploration.toBaseBean()
                        addVRExploration = this@PropertyPrivilegeView.addVRExploration.toBaseBean()
                        appealVRExploration = this@PropertyPrivilegeView.appealVRExploration.toBaseBean()
                        addVideoExploration = this@PropertyPrivilegeView.addVideoExploration.toBaseBean()
                        appealVideoExploration = this@PropertyPrivilegeView.appealVideoExploration.toBaseBean()
                        addKey = this@PropertyPrivilegeView.addKey.toBaseBean()
                        appealExploration = this@PropertyPrivilegeView.appealExploration.toBaseBean()
                        changePrice = this@PropertyPrivilegeView.changePrice.toBaseBean()
                        changePrivate = this@PropertyPrivilegeView.changePrivate.toBaseBean()
                        changeStatus = this@PropertyPrivilegeView.changeStatus.toBaseBean()
                        convertNewHouse = this@PropertyPrivilegeView.convertNewHouse.toBaseBean()
                        deleteProperty = this@PropertyPrivilegeView.deleteProperty.toBaseBean()
                        editProperty = this@PropertyPrivilegeView.editProperty.toBaseBean()
                        editPropertyBase = this@PropertyPrivilegeView.editPropertyBase.toBaseBean()
                        errorRecovery = this@PropertyPrivilegeView.errorRecovery.toBaseBean()
                        lookAddress = this@PropertyPrivilegeView.lookAddress.toBaseBean()
                        lookAddressBase = this@PropertyPrivilegeView.lookAddressBase.toBaseBean()
                        modifyFollow = this@PropertyPrivilegeView.modifyFollow.toBaseBean()
                        ownerProperty = this@PropertyPrivilegeView.ownerProperty.toBaseBean()
                        quickEdit // 只读取，不赋值
                        toData = this@PropertyPrivilegeView.toData.toBaseBean()
                        updateWH = this@PropertyPrivilegeView.updateWH.toBaseBean()
                        updateWHBase = this@PropertyPrivilegeView.updateWHBase.toBaseBean()
                        lookTel = this@PropertyPrivilegeView.lookTel.toBaseBean()
                        lookTelBase = this@PropertyPrivilegeView.lookTelBase.toBaseBean()
                        callTel = this@PropertyPrivilegeView.callTel.toBaseBean()
                        callTelBase = this@PropertyPrivilegeView.callTelBase.toBaseBean()
                        addTel = this@PropertyPrivilegeView.addTel.toBaseBean()
                        addTelBase = this@PropertyPrivilegeView.addTelBase.toBaseBean()
                        editPropertyRolePerson = this@PropertyPrivilegeView.editPropertyRolePerson.toBaseBean()
                        transformDataAppeal = this@PropertyPrivilegeView.transformDataAppeal.toBaseBean()
                        robRoom = this@PropertyPrivilegeView.robRoom.toBaseBean()
                        taoRoom = this@PropertyPrivilegeView.taoRoom.toBaseBean()
                        marketingShare = this@PropertyPrivilegeView.marketingShare.toBaseBean()

                        propertyFocus = this@PropertyPrivilegeView.propertyFocus.toBaseBean()
                        writeFollow = this@PropertyPrivilegeView.writeFollow.toBaseBean()
                        propertyAttention = this@PropertyPrivilegeView.propertyAttention.toBaseBean()

                        signTel = this@PropertyPrivilegeView.signTel.toBaseBean()


                        addPropertyReport = this@PropertyPrivilegeView.addPropertyReport.toBaseBean()
                        // changeProPrivate, propertyLawVerify, storesTheAppeal and
                        // updateProAddress are not read in this block, so they do not reach the
                        // result. Any permission added to the view needs its own line here to be
                        // carried over.
                        propertyKeyOperate = this@PropertyPrivilegeView.propertyKeyOperate.toBaseBean()

                    }
                }
        }

        data class RecommendConditionView(
            @SerializedName("BuildingCode")
            val buildingCode: Int = 0,
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("MaxMJ")
            val maxMJ: String = "",
            @SerializedName("MaxPrice")
            val maxPrice: String = "",
            @SerializedName("MinMJ")
            val minMJ: String = "",
            @SerializedName("MinPrice")
            val minPrice: String = "",
            @SerializedName("Purpose")
            val purpose: Int = 0,
            @SerializedName("Trade")
            val trade: Int = 0
        ) : Serializable {
        }
    }

    /**
     * Holds one string from the HouseCode key; an absent Detail object or key leaves houseCode as
     * "".
     */
    data class Detail(
        @SerializedName("HouseCode")
        val houseCode: String = ""
    ) : Serializable {
    }

    /**
     * customer defaults to Customer(), so a reply without Customer still gives nested Mobile and
     * Tattoo objects holding empty strings and zeros. Neither this type nor Detail is read by the
     * conversion.
     */
    data class LookHouseInfo(
        @SerializedName("LookHouse")
        val lookHouse: Int = 0,
        @SerializedName("Customer")
        val customer: Customer = Customer()
    ) : Serializable {
    }

    /**
     * CreatorID and Tattoo keep the key's capital letter as the property name, so Kotlin callers
     * write customer.CreatorID and customer.Tattoo, while mobile is lowercase.
     */
    data class Customer(
        @SerializedName("Mobile")
        val mobile: Mobile = Mobile(),
        @SerializedName("CreatorID")
        val CreatorID: Int = 0,
        @SerializedName("Tattoo")
        val Tattoo: Tattoo = Tattoo()
    ) : Serializable {
    }

    /**
     * Show and DateShow are capitalised while genderShow is not; all three are var. The JSON keys
     * come from the annotations, so this naming does not affect parsing.
     */
    data class Tattoo(
        @SerializedName("Show")
        var Show: String = "",
        @SerializedName("DateShow")
        var DateShow: String = "",
        @SerializedName("GenderShow")
        var genderShow: String = ""
    ) : Serializable {
    }

    /**
     * agentEmpName is parsed from the AgentName key, so the property name and the key differ. Show
     * and Encrypt are var and can be replaced after parsing, and the Int values default to 0 when
     * absent.
     */
    data class Mobile(
        @SerializedName("Show")
        var Show: String = "",
        @SerializedName("Encrypt")
        var Encrypt: String = "",
        @SerializedName("IsShowRecommendEmp")
        val isShowRecommendEmp: Int = 0,
        @SerializedName("CreatorRelevance")
        val creatorRelevance: Int = 0,
        @SerializedName("RecommendEmpRelevance")
        val recommendEmpRelevance: Int = 0,
        @SerializedName("AgentTel")
        val agentTel: String = "",
        @SerializedName("AgentName")
        val agentEmpName: String = "",
        @SerializedName("AgentHeadImg")
        val agentHeadImg: String = ""
    ) : Serializable {
    }

    /**
     * Builds a fresh PropertyDetailResultBean on each call from the parsed sections, reading this
     * object without changing it. The composed strings and the privilege object are created here;
     * other values are assigned as they are. On a default-constructed bean, showFloor comes out as
     * "/", address and encryptAddress as "", and systemTag as "0".
     */
    fun toPropertyDetailResultBean(): PropertyDetailResultBean {
            // Only code and msg of the envelope are carried over; statusCode and message are left
            // out.
            val propertyDetailResultBean = PropertyDetailResultBean()
            propertyDetailResultBean.code = code
            propertyDetailResultBean.msg = msg

            // The payload is built on its own and attached to the result only after every field
            // has been set.
            val dataOther = PropertyDetailResultBean.Data()
            // apply makes dataOther the receiver, so each bare name on the left side is a property
            // of the new payload.
            dataOther.apply {
                // The base-info section is passed on as a whole object, and its single fields are
                // also copied one by one further down. The price-change list is passed on as a
                // list.
                proBaseInfoView = data.proBaseInfoView
                propertyRecordPriceChange = data.propertyRecordPriceChange

                // proInfo is a local name for data.proInfoView. Some later lines still spell out
                // data.proInfoView, which reads the same object since nothing reassigns it during
                // the block.
                val proInfo = data.proInfoView
                focusType = proInfo.focusType
                propertyTransactionTotal = proInfo.propertyTransactionTotal
                // longitude and latitude default to 0.0, so a listing without coordinates reaches
                // the target as 0.0, 0.0, not as a missing value.
                longitude = proInfo.longitude
                latitude = proInfo.latitude
                isTaoBaoPool = proInfo.isTaoBaoPool
                // isTaoBao is taken from isBusinessPool, while isTaoBaoPool on the line above maps
                // to its namesake. The two target names look alike but come from different keys.
                isTaoBao = proInfo.isBusinessPool
                // The three detail codes come from the nested ExpInfoView. explorationCode and its
                // VR and video counterparts below come from ProInfoView itself; the two sets use
                // separate keys and can differ.
                detailExplorationCode = proInfo.expInfoView.detailExplorationCode
                detailVrExplorationCode = proInfo.expInfoView.detailVrExplorationCode
                detailVideoExplorationCode = proInfo.expInfoView.detailVideoExplorationCode
                explorationCode = proInfo.explorationCode
                // vrExplorationCode, and VRExplorationAddType below, are read through the
                // capitalised aliases, which return the vR… fields that Gson filled.
                vrExplorationCode = proInfo.VRExplorationCode
                videoExplorationCode = proInfo.videoExplorationCode
                explorationAddType = proInfo.explorationAddType
                VRExplorationAddType = proInfo.VRExplorationAddType
                videoExplorationAddType = proInfo.videoExplorationAddType
                isShowAddress = proInfo.isShowAddress
                // Backticks let the keyword private serve as a name on both sides; the value read
                // is private_, parsed from the Private key.
                `private` = proInfo.`private`
                encryptRidgepoleName = data.proInfoView.ridgepoleBase.encrypt
                encryptRidgepoleUnitName = data.proInfoView.ridgepoleUnitBase.encrypt
                encryptHouseNum = data.proInfoView.houseNumBase.encrypt
                encryptFloor = data.proInfoView.floorBase.encrypt
                encryptSumFloor = data.proInfoView.sumFloorBase.encrypt
                // Joins the shown floor and the shown total floor with a slash: show values "5"
                // and "18" give "5/18". If either is absent the slash stays, giving e.g. "5/" or
                // just "/".
                showFloor = "${data.proInfoView.floorBase.show}/${data.proInfoView.sumFloorBase.show}"
                ridgepoleCode = proInfo.ridgepoleCode
                customHouseNum = proInfo.isCustomHouseNum
                changePriceType = proInfo.changePriceType
                // The display address is the building name followed by the shown building, unit
                // and house-number parts with no separator: "Park", "3", "2" and "501" give
                // "Park32501". An empty part simply drops out.
                address = "${proInfo.buildingName}${proInfo.ridgepoleBase.show}${proInfo.ridgepoleUnitBase.show}${proInfo.houseNumBase.show}"
                agentAttentionCount = data.proLookInfoView.agentAttentionCount
                airCondition = data.proBaseInfoView.airCondition //空调
                airConditionName = data.proBaseInfoView.airConditionName
                areaID = proInfo.areaID
                areaName = proInfo.areaName
                unitPriceUnit = proInfo.unitPriceUnit  //单位
                unitPrice = proInfo.unitPrice  //单价
                basement = data.proBaseInfoView.basement
                basementMJ = data.proBaseInfoView.basementMJ
                basementName = data.proBaseInfoView.basementName
                bearFees = data.proTradeInfoView.bearFees
                bearFeesName = data.proTradeInfoView.bearFeesName
                buildingAge = data.proBaseInfoView.buildingAge
                buildingCode = proInfo.buildingCode
                buildingName = proInfo.buildingName
                keyEmpName = data.proLookInfoView.keyEmpName // 钥匙负责人姓名
                keyDepartName = data.proLookInfoView.keyDepartName // 钥匙负责人门店名
                // The target's keyDepartBrand gets the brand name text, not the numeric
                // keyDepartBrand code.
                keyDepartBrand = data.proLookInfoView.keyDepartBrandName
                keyStoreName = data.proLookInfoView.keyStoreName // 钥匙门店
                keyStatus = data.proLookInfoView.keyStatus // 钥匙状态
                certificate = data.proTradeInfoView.certificate
                certificateName = data.proTradeInfoView.certificateName
                cityID = proInfo.cityID
                // Source name contactWayViewList, target name contactWayList; the list is assigned
                // as is.
                contactWayList = proInfo.contactWayViewList
                countF = proInfo.countF
                countT = proInfo.countT
                countW = proInfo.countW
                countY = proInfo.countY
                currentSituation = data.proBaseInfoView.currentSituation
                currentSituationName = data.proBaseInfoView.currentSituationName
                rentEndTime = data.proBaseInfoView.rentEndTime
                dataPropertyCode = proInfo.dataPropertyCode
                decorate = proInfo.decorate
                decorateName = proInfo.decorateName
                depth = data.proBaseInfoView.depth
                district = data.proBaseInfoView.district
                districtName = data.proBaseInfoView.districtName
                doorWidth = data.proBaseInfoView.doorWidth
                electricCharge = data.proBaseInfoView.electricCharge
                electricPower = data.proBaseInfoView.electricPower
                // Same layout as address, but with the encrypt parts after the plain building
                // name, which has no encrypted form here. For example, "Park" with encrypt parts
                // "x", "y" and "z" gives "Parkxyz".
                encryptAddress = "${proInfo.buildingName}${proInfo.ridgepoleBase.encrypt}${proInfo.ridgepoleUnitBase.encrypt}${proInfo.houseNumBase.encrypt}"
                entrustType = proInfo.entrustType
                expenses = data.proBaseInfoView.expenses
                expensesName = data.proBaseInfoView.expensesName
                featureLabel = data.proOuterNetInfoView.featureLabel // 房源特色
                featureLabelList = data.proOuterNetInfoView.featureLabelList // 房源特色
                floor = proInfo.floor
                // strFloor and strSumFloor receive the show texts alone, while floor above keeps
                // the Int parsed from Floor.
                strFloor = proInfo.floorBase.show
                strSumFloor = proInfo.sumFloorBase.show
                floorHeight = data.proBaseInfoView.floorHeight
                floorNum = data.proBaseInfoView.floorNum
                freeHireLong = data.proTradeInfoView.freeHireLong
                furnitureList = data.proBaseInfoView.furnitureList
                gardenMJ = data.proBaseInfoView.gardenMJ
                grade = proInfo.grade
                gradeName = proInfo.gradeName
                homeAppliancesList = data.proBaseInfoView.homeAppliancesList
                crowdSourceList = data.proBaseInfoView.crowdSourceList
                houseNum = data.proInfoView.houseNumBase.show
                houseNumCode = proInfo.houseNumCode
                houseRate = data.proBaseInfoView.houseRate
                houseSource = proInfo.houseSource
                houseSourceName = proInfo.houseSourceName
                // imageList holds plain strings while imageUrlList holds BaseOptionBean entries;
                // both are passed on as lists.
                imageList = proInfo.expInfoView.imageList
                imageUrlList = proInfo.expInfoView.imageUrlList
                // The VR list and share URL go through ExpInfoView's capitalised aliases, which
                // return the same values as vRImageList and vRImageShareUrl.
                vrImageList = proInfo.expInfoView.VRImageList
                vrImageShareUrl = proInfo.expInfoView.VRImageShareUrl
                videoImageList = proInfo.expInfoView.videoImageList
                // The source's is-prefixed fields map to target names without the prefix:
                // isAttention to attention, isCompare to compare and isOptimization to
                // optimization. isCanteen, isDorm, isLoan and isLock below are mapped the same
                // way.
                attention = proInfo.isAttention
                compare = proInfo.isCompare
                optimization = proInfo.isOptimization
                canteen = data.proBaseInfoView.isCanteen
                canteenName = data.proBaseInfoView.isCanteenName
                dorm = data.proBaseInfoView.isDorm //宿舍
                dormName = data.proBaseInfoView.isDormName
                loan = data.proBaseInfoView.isLoan
                loanName = data.proBaseInfoView.isLoanName //贷款
                lock = proInfo.isLock
                isOnlyHouse
                isOnlyHouseName
                WC = data.proBaseInfoView.isWC
                WCName = data.proBaseInfoView.isWCName
                KPDate
                KPDepartCode
                KPEmpCode
                keyDapartName
                keyNo = data.proLookInfoView.keyNo
                // Read through the LStatus alias, which returns lStatus.
                LStatus = proInfo.LStatus
                labelList = proInfo.labelList
                loanMoney = data.proBaseInfoView.loanMoney //贷款金额
                location = data.proBaseInfoView.location
                lookHouse = data.proLookInfoView.lookHouse
                lookHouseTime = data.proLookInfoView.lookHouseTime //带看时间
                lookHouseName = data.proLookInfoView.lookHouseName
                // lookTime is filled with the same lookHouseTime text as the line above.
                lookTime = data.proLookInfoView.lookHouseTime
                // MJ and MJUnit are read through the aliases and set on target properties of the
                // same names, carrying the mJ and mJUnit values.
                MJ = proInfo.MJ
                MJUnit = proInfo.MJUnit
                modifyDate
                name
                nature = data.proBaseInfoView.nature
                natureName = data.proBaseInfoView.natureName
                newHouseCID = proInfo.NewHouseCID
                officeFeature = proInfo.officeFeature
                officeFeatureName
                officeFeatureList = proInfo.officeFeatureList
                officeFloorType = data.proBaseInfoView.officeFloorType
                officeFloorTypeName = data.proBaseInfoView.officeFloorTypeName
                officeNum = data.proBaseInfoView.officeNum
                officeStartFloor = data.proBaseInfoView.officeStartFloor
                oriBuyPrice
                orientation = proInfo.orientation
                orientationName = proInfo.orientationName
                payWay = data.proBaseInfoView.payWay
                payWayName = data.proBaseInfoView.payWayName
                paymentRate = data.proTradeInfoView.paymentRate
                photoNum
                price = proInfo.price
                priceChangeInfo
                priceUnit = proInfo.priceUnit
                privateName = proInfo.privateName
                // Privileges are converted rather than assigned. toPrivilege builds a new
                // Privilege whose entries are fresh BaseBean copies, so editing them later leaves
                // propertyPrivilegeView unchanged.
                privilege = data.propertyPrivilegeView.toPrivilege()
                propertyCode = proInfo.propertyCode
                propertyFee = data.proBaseInfoView.propertyFee
                propertyFeeUnit = data.proBaseInfoView.propertyFeeUnit
                propertyID = proInfo.propertyID
                propertyNo = proInfo.propertyNo
                propertyType = proInfo.propertyType
                propertyTypeName = proInfo.propertyTypeName
                purpose = proInfo.purpose
                purposeName = proInfo.purposeName
                recentlyBeltTimes = data.proLookInfoView.recentlyBeltTimes
                customerAttentionCount = data.proLookInfoView.customerAttentionCount
                regCertificateDate = data.proTradeInfoView.regCertificateDate
                rentType = proInfo.rentType
                // rentWayModel is split: its value becomes rentWay here and its text becomes
                // rentWayName on the next line.
                rentWay = data.proTradeInfoView.rentWayModel.value
                rentWayName = data.proTradeInfoView.rentWayModel.text
                retainedState = proInfo.retainedState
                // The names differ here: retainedStateName is written to retainedStateStr.
                retainedStateStr = proInfo.retainedStateName
                encryptRidgepoleName = data.proInfoView.ridgepoleBase.encrypt
                encryptRidgepoleUnitName = data.proInfoView.ridgepoleUnitBase.encrypt
                ridgepoleName = data.proInfoView.ridgepoleBase.show
                ridgepoleUnitName = data.proInfoView.ridgepoleUnitBase.show
                // runLabel and runLabelList come from the listing-label section, apart from
                // propertyRunLabelRecord, which is assigned near the end.
                runLabel = data.proOuterNetInfoView.runLabel
                runLabelList = data.proOuterNetInfoView.runLabelList
                runningStatus = proInfo.runningStatus
                shangQuanID = proInfo.shangQuanID
                shangQuanName = proInfo.shangQuanName
                spaceLand = data.proBaseInfoView.spaceLand
                startHireLong = data.proTradeInfoView.startHireLong
                status = proInfo.status
                statusName = proInfo.statusName
                // systemTag is an Int in the source and text in the target. toString gives its
                // decimal form, e.g. 3 becomes "3" and the default 0 becomes "0".
                systemTag = proInfo.systemTag.toString()
                tel
                timeAxis = proInfo.timeAxis
                title = data.proOuterNetInfoView.title
                titleImgUrl = proInfo.titleImgUrl
                toDataTime
                totalBeltTimes = data.proLookInfoView.totalBeltTimes // 总带客
                trade = proInfo.trade
                tradeName = proInfo.tradeName
                transLabel
                transLabelList = data.proTradeInfoView.transLabelList
                transferFee = data.proTradeInfoView.transferFee
                truckSpace = data.proBaseInfoView.truckSpace //车位
                trustDate = proInfo.trustDate
                // listedTime takes showTrustDate, while trustDate on the line above takes the
                // value parsed from TrustDate.
                listedTime = proInfo.showTrustDate
                unitCode = proInfo.unitCode
                useMJ = data.proBaseInfoView.useMJ
                // The five WH* fields are read through ProInfoView's aliases, which return the wH…
                // fields parsed from the WH* keys.
                WHDepartCode = proInfo.WHDepartCode //维护部门id
                WHDepartName = proInfo.WHDepartName //维护部门名称
                WHEmpCode = proInfo.WHEmpCode //维护经纪人id
                WHEmpName = proInfo.WHEmpName //维护经纪人姓名
                WHEmpTel = proInfo.WHEmpTel //维护经纪人电话
                waterRate = data.proBaseInfoView.waterRate
                // elevatorName takes the text isElevatorName; the numeric isElevator code is not
                // read.
                elevatorName = data.proBaseInfoView.isElevatorName
                keyCabinetIsShow = data.proLookInfoView.keyCabinetIsShow
                keyCode = data.proLookInfoView.keyCode
                keySecret = data.proLookInfoView.keySecret
                keyCabinet = data.proLookInfoView.keyCabinet
                workStation = data.proBaseInfoView.workStation

                // These two conditions are already of PropertyDetailResultBean's types, so they
                // are assigned without conversion.
                recommendCondition = data.recommendConditionView
                matchCustomerCondition = data.matchCustomerConditionView
                // The image, video and VR statuses are the BaseOptionBean values parsed under
                // ExpInfoView; vrStatus is read through the VRStatus alias.
                imageStatus = data.proInfoView.expInfoView.imageStatus
                videoStatus = data.proInfoView.expInfoView.videoStatus
                vrStatus = data.proInfoView.expInfoView.VRStatus

                isShowFloor
                // Like the conditions above, focus info and the run-label record already have the
                // target's types and are assigned directly.
                propertyFocusInfo = data.propertyFocusInfo
                propertyRunLabelRecord = data.propertyRunLabelRecord
            }
            // Attached only after the apply block has run, so the returned bean carries the filled
            // payload.
            propertyDetailResultBean.data = dataOther
            return propertyDetailResultBean
        }
}
