package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Top-level response that Gson reads from the keys Data, Code and Msg. Every parameter has a
 * default, so a body missing any of these keys still produces an instance with an empty Data, code
 * 0 and an empty msg. Because data defaults to Data(), a missing Data key gives an object full of
 * defaults rather than null, so a null check alone does not show whether any details arrived. An
 * explicit JSON null for Data still sets data to null through reflection, despite the non-null
 * type. All three fields are var, so they may be replaced after parsing.
 */
data class PropertyDetailResultBean(
    @SerializedName("Data")
    var data: Data= Data(),
    @SerializedName("Code")
    var code: Int=0,
    @SerializedName("Msg")
    var msg: String=""
) : Serializable {
    data class Data(
        val IsVideo: Int = 0,
        var IsTaoBaoPool: Int = 0,
        var IsTaoBao: Int = 0,
        var DetailExplorationCode: Int = 0,
        var DetailVrExplorationCode: Int = 0,
        var DetailVideoExplorationCode: Int = 0,
        var ExplorationCode: Int = 0,
        var VrExplorationCode: Int = 0,
        var VideoExplorationCode: Int = 0,
        var ExplorationAddType: Int = 0,
        var VRExplorationAddType: Int = 0,
        var VideoExplorationAddType: Int = 0,
        var IsShowAddress: Int = 0,
        var showFloor: String="",
        var strFloor: String="",
        var strSumFloor: String="",
        var focusType: String="",
        @SerializedName("KeyStatus")
        var keyStatus: Int = 0,
        @SerializedName("Private")
        private var private: Int = 0,
        @SerializedName("EncryptRidgepoleName")
        private var encryptRidgepoleName: String="",
        @SerializedName("EncryptRidgepoleUnitName")
        private var encryptRidgepoleUnitName: String="",
        @SerializedName("EncryptHouseNum")
        private var encryptHouseNum: String="",
        @SerializedName("EncryptFloor")
        private var encryptFloor: String="",
        @SerializedName("EncryptSumFloor")
        private var encryptSumFloor: String="",

        @SerializedName("RidgepoleCode")
        private var ridgepoleCode: Int = 0,
        @SerializedName("IsCustomHouseNum")
        private var isCustomHouseNum: Int = 0,
        @SerializedName("ChangePriceType")
        private var changePriceType: Int = 0,
        @SerializedName("Address")
        var address: String="",
        @SerializedName("AgentAttentionCount")
        var agentAttentionCount: Int = 0,
        @SerializedName("AirCondition")
        var airCondition: Int = 0,
        @SerializedName("AirConditionName")
        var airConditionName: String="",
        @SerializedName("AreaID")
        var areaID: Int = 0,
        @SerializedName("AreaName")
        var areaName: String="",
        @SerializedName("UnitPriceUnit")
        var unitPriceUnit: String="",
        @SerializedName("UnitPrice")
        var unitPrice: String="",
        @SerializedName("Basement")
        var basement: Int = 0,
        @SerializedName("BasementMJ")
        var basementMJ: String="",
        @SerializedName("BasementName")
        var basementName: String="",
        @SerializedName("BearFees")
        var bearFees: Int = 0,
        @SerializedName("BearFeesName")
        var bearFeesName: String="",
        @SerializedName("BeltTimes")
        val beltTimes: Int = 0,
        @SerializedName("BeltWatchDate")
        val beltWatchDate: String="",
        @SerializedName("BuildingAge")
        var buildingAge: String="",
        @SerializedName("BuildingCode")
        var buildingCode: Int = 0,
        @SerializedName("BuildingName")
        var buildingName: String="",
        @SerializedName("KeyEmpName")
        var keyEmpName: String="",
        @SerializedName("KeyDepartName")
        var keyDepartName: String="",
        @SerializedName("KeyDepartBrand")
        var keyDepartBrand: String="",
        @SerializedName("KeyStoreName")
        var keyStoreName: String="",
        @SerializedName("CallDate")
        val callDate: String="",
        @SerializedName("Certificate")
        var certificate: Int = 0,
        @SerializedName("CertificateName")
        var certificateName: String="",
        @SerializedName("CheckTimes")
        val checkTimes: Int = 0,
        @SerializedName("CityID")
        var cityID: Int = 0,
        @SerializedName("ContactWayList")
        var contactWayList: List<ContactWayResultBean>? = null,
        @SerializedName("CountF")
        var countF: Int = 0,
        @SerializedName("CountT")
        var countT: Int = 0,
        @SerializedName("CountW")
        var countW: Int = 0,
        @SerializedName("CountY")
        var countY: Int = 0,
        @SerializedName("CreateDate")
        val createDate: String="",
        @SerializedName("Creator")
        val creator: Int = 0,
        @SerializedName("CrowdSource")
        val crowdSource: Int = 0,
        @SerializedName("CrowdSourceName")
        val crowdSourceName: String="",
        @SerializedName("CurrentSituation")
        var currentSituation: Int = 0,
        @SerializedName("CurrentSituationName")
        var currentSituationName: String="",
        @SerializedName("RentEndTime")
        var rentEndTime: String="",
        @SerializedName("DataPropertyCode")
        var dataPropertyCode: Int = 0,
        @SerializedName("Decorate")
        var decorate: Int = 0,
        @SerializedName("DecorateName")
        var decorateName: String="",
        @SerializedName("DepositInfo")
        val depositInfo: DepositInfo? = null,
        @SerializedName("Depth")
        var depth: String="",
        @SerializedName("Detail")
        val detail: String="",
        @SerializedName("District")
        var district: Int = 0,
        @SerializedName("DistrictName")
        var districtName: String="",
        @SerializedName("DoorWidth")
        var doorWidth: String="",
        @SerializedName("ElectricCharge")
        var electricCharge: String="",
        @SerializedName("ElectricPower")
        var electricPower: String="",
        @SerializedName("EncryptAddress")
        var encryptAddress: String="",
        @SerializedName("EncryptTel")
        val encryptTel: String="",
        @SerializedName("EntrustType")
        var entrustType: Int = 0,
        @SerializedName("Expenses")
        var expenses: Int = 0,
        @SerializedName("ExpensesName")
        var expensesName: String="",
        @SerializedName("FeatureLabel")
        var featureLabel: Int = 0,
        @SerializedName("FeatureLabelList")
        var featureLabelList: List<FeatureLabelBean>? = null,
        @SerializedName("Floor")
        var floor: Int = 0,
        @SerializedName("FloorHeight")
        var floorHeight: String="",
        @SerializedName("FloorNum")
        var floorNum: String="",
        @SerializedName("FollowDate")
        val followDate: String="",
        @SerializedName("FreeHireLong")
        var freeHireLong: Int = 0,
        @SerializedName("Furniture")
        val furniture: Int = 0,
        @SerializedName("FurnitureList")
        var furnitureList: List<FurnitureBean>? = null,
        @SerializedName("GardenMJ")
        var gardenMJ: String="",
        @SerializedName("Grade")
        var grade: Int = 0,
        @SerializedName("GradeName")
        var gradeName: String="",
        @SerializedName("HomeAppliances")
        val homeAppliances: Int = 0,
        @SerializedName("HomeAppliancesList")
        var homeAppliancesList: List<HomeAppliancesBean>? = null,
        @SerializedName("CrowdSourceList")
        var crowdSourceList: List<CrowdSourceBean>? = null,
        @SerializedName("HouseNum")
        var houseNum: String="",
        @SerializedName("HouseNumCode")
        var houseNumCode: Int = 0,
        @SerializedName("HouseRate")
        var houseRate: Int = 0,
        @SerializedName("HouseSource")
        var houseSource: Int = 0,
        @SerializedName("HouseSourceName")
        var houseSourceName: String="",
        @SerializedName("HouseTradeStatus")
        val houseTradeStatus: String="",
        @SerializedName("ImageList")
        var imageList: List<String>? = null,

        @SerializedName("ImageUrlList")
        var imageUrlList: MutableList<BaseOptionBean>? = null,

        @SerializedName("VrImageList")
        var vrImageList: MutableList<BaseOptionBean>? = null,

        @SerializedName("VrImageShareUrl")
        var vrImageShareUrl: String="",

        @SerializedName("VideoImageList")
        var videoImageList: MutableList<OptionBean>?=null,

        @SerializedName("IsAttention")
        var isAttention: Int = 0,
        @SerializedName("IsCompare")
        var isCompare: Int = 0,
        @SerializedName("IsOptimization")
        var isOptimization: Int = 0,
        @SerializedName("IsCanteen")
        var isCanteen: Int = 0,
        @SerializedName("IsCanteenName")
        var isCanteenName: String="",
        @SerializedName("IsDel")
        val isDel: Int = 0,
        @SerializedName("IsDorm")
        var isDorm: Int = 0,
        @SerializedName("IsDormName")
        var isDormName: String="",
        @SerializedName("IsLoan")
        var isLoan: Int = 0,
        @SerializedName("IsLoanName")
        var isLoanName: String="",
        @SerializedName("IsLock")
        var isLock: Int = 0,
        @SerializedName("IsOnlyHouse")
        val isOnlyHouse: Int = 0,
        @SerializedName("IsOnlyHouseName")
        val isOnlyHouseName: String="",
        @SerializedName("IsWC")
        var isWC: Int = 0,
        @SerializedName("IsWCName")
        var isWCName: String="",
        @SerializedName("KPDate")
        val kPDate: String="",
        @SerializedName("KPDepartCode")
        val kPDepartCode: Int = 0,
        @SerializedName("KPEmpCode")
        val kPEmpCode: Int = 0,
        @SerializedName("KeyDapartName")
        val keyDapartName: String="",
        @SerializedName("KeyNo")
        var keyNo: String="",
        @SerializedName("LStatus")
        var lStatus: Int = 0,
        @SerializedName("LabelList")
        var labelList: List<String>? = null,
        @SerializedName("LoanMoney")
        var loanMoney: String="",
        @SerializedName("Location")
        var location: String="",
        @SerializedName("LookHouse")
        var lookHouse: Int = 0,
        @SerializedName("LookHouseTime")
        var lookHouseTime: String="",
        @SerializedName("LookHouseName")
        var lookHouseName: String="",
        @SerializedName("LookTime")
        var lookTime: String="",
        @SerializedName("MJ")
        var mJ: String="",
        @SerializedName("MJUnit")
        var mJUnit: String="",
        @SerializedName("ModifyDate")
        val modifyDate: String="",
        @SerializedName("Name")
        val name: String="",
        @SerializedName("Nature")
        var nature: Int = 0,
        @SerializedName("NatureName")
        var natureName: String="",
        @SerializedName("NewHouseCID")
        var newHouseCID: Int = 0,
        @SerializedName("OfficeFeature")
        var officeFeature: Int = 0,
        @SerializedName("OfficeFeatureName")
        val officeFeatureName: String="",
        @SerializedName("OfficeFeatureList")
        var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>? = null,

        @SerializedName("OfficeFloorType")
        var officeFloorType: Int = 0,
        @SerializedName("OfficeFloorTypeName")
        var officeFloorTypeName: String="",
        @SerializedName("OfficeNum")
        var officeNum: Int = 0,
        @SerializedName("OfficeStartFloor")
        var officeStartFloor: Int = 0,
        @SerializedName("OriBuyPrice")
        val oriBuyPrice: String="",
        @SerializedName("Orientation")
        var orientation: Int = 0,
        @SerializedName("OrientationName")
        var orientationName: String="",
        @SerializedName("PayWay")
        var payWay: Int = 0,
        @SerializedName("PayWayName")
        var payWayName: String="",
        @SerializedName("PaymentRate")
        var paymentRate: Int = 0,
        @SerializedName("PhotoNum")
        val photoNum: Int = 0,
        @SerializedName("Price")
        var price: String="",
        @SerializedName("PriceChangeInfo")
        val priceChangeInfo: List<PriceChangeInfo>? = null,
        @SerializedName("PriceUnit")
        var priceUnit: String="",
        @SerializedName("PrivateName")
        var privateName: String="",
        @SerializedName("Privilege")
        var privilege: Privilege? = null,
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0,
        @SerializedName("PropertyFee")
        var propertyFee: String="",
        @SerializedName("PropertyFeeUnit")
        var propertyFeeUnit: String="",
        @SerializedName("PropertyID")
        var propertyID: String="",
        @SerializedName("PropertyNo")
        var propertyNo: String="",
        @SerializedName("PropertyType")
        var propertyType: Int = 0,
        @SerializedName("PropertyTypeName")
        var propertyTypeName: String="",
        @SerializedName("Purpose")
        var purpose: Int = 0,
        @SerializedName("PurposeName")
        var purposeName: String="",
        @SerializedName("RecentlyBeltTimes")
        var recentlyBeltTimes: Int = 0,
        @SerializedName("CustomerAttentionCount")
        var customerAttentionCount: Int = 0,
        @SerializedName("RegCertificateDate")
        var regCertificateDate: String="",
        @SerializedName("RentType")
        var rentType: Int = 0,
        @SerializedName("RentWay")
        var rentWay: Int = 0,
        @SerializedName("RentWayName")
        var rentWayName: String="",
        @SerializedName("RetainedState")
        var retainedState: Int = 0,
        @SerializedName("RetainedStateStr")
        var retainedStateStr: String="",
        @SerializedName("RidgepoleName")
        var ridgepoleName: String="",
        @SerializedName("RidgepoleUnitName")
        var ridgepoleUnitName: String="",
        @SerializedName("RunLabel")
        var runLabel: Int = 0,
        @SerializedName("RunLabelList")
        var runLabelList: List<RunLabel>? = null,
        @SerializedName("RunningStatus")
        var runningStatus: Int = 0,
        @SerializedName("ShangQuanID")
        var shangQuanID: Int = 0,
        @SerializedName("ShangQuanName")
        var shangQuanName: String="",
        @SerializedName("SpaceLand")
        var spaceLand: Int = 0,
        @SerializedName("StartHireLong")
        var startHireLong: Int = 0,
        @SerializedName("Status")
        var status: Int = 0,
        @SerializedName("StatusName")
        var statusName: String="",
        @SerializedName("SumFloor")
        var sumFloor: Int = 0,
        @SerializedName("SystemTag")
        var systemTag: String="",
        @SerializedName("Tel")
        val tel: String="",
        @SerializedName("TimeAxis")
        var timeAxis: String="",
        @SerializedName("Title")
        var title: String="",
        @SerializedName("TitleImgUrl")
        var titleImgUrl: String="",
        @SerializedName("ToDataTime")
        val toDataTime: String="",
        @SerializedName("TotalBeltTimes")
        var totalBeltTimes: Int = 0,
        @SerializedName("Trade")
        var trade: Int = 0,
        @SerializedName("TradeName")
        var tradeName: String="",
        @SerializedName("TransLabel")
        val transLabel: Int = 0,
        @SerializedName("TransLabelList")
        var transLabelList: List<TransLabel>? = null,
        @SerializedName("TransferFee")
        var transferFee: String="",
        @SerializedName("TruckSpace")
        var truckSpace: Int = 0,
        @SerializedName("TrustDate")
        var trustDate: String="",
        @SerializedName("ListedTime")
        var listedTime: String="",
        @SerializedName("UnitCode")
        var unitCode: Int = 0,
        @SerializedName("UseMJ")
        var useMJ: String="",
        @SerializedName("WHDepartCode")
        var wHDepartCode: Int = 0,
        @SerializedName("WHDepartName")
        var wHDepartName: String="",
        @SerializedName("WHEmpCode")
        var wHEmpCode: Int = 0,
        @SerializedName("WHEmpName")
        var wHEmpName: String="",
        @SerializedName("WHEmpTel")
        var wHEmpTel: String="",
        @SerializedName("WaterRate")
        var waterRate: String="",
        @SerializedName("IsElevatorName")
        var isElevatorName: String="",
        @SerializedName("KeyCabinetIsShow")
        var keyCabinetIsShow: Int = 0,
        @SerializedName("KeyCode")
        var keyCode: Int = 0,
        @SerializedName("KeyCabinet")
        var keyCabinet: String="",
        @SerializedName("KeySecret")
        var keySecret: String="",
        @SerializedName("WorkStation")
        var workStation: Int = 0,
        @SerializedName("RecommendCondition")
        var recommendCondition: RecommendCondition? = null,
        @SerializedName("MatchCustomerCondition")
        var matchCustomerCondition: MatchCustomerCondition? = null,
        @SerializedName("ImageStatus")
        var imageStatus: BaseOptionBean? = null,
        @SerializedName("VideoStatus")
        var videoStatus: BaseOptionBean? = null,
        @SerializedName("VrStatus")
        var vrStatus: BaseOptionBean? = null,

        @SerializedName("IsShowFloor")
       private var isShowFloor: Int = 0,
        @SerializedName("PropertyFocusInfoView")
       private var propertyFocusInfo: PropertyFocusInfoView? = null,
        @SerializedName("PropertyRunLabelRecord")
       private var propertyRunLabelRecord: PropertyRunLabelRecord?=null,
        @SerializedName("PropertyTransactionTotal")
       private var propertyTransactionTotal: Int = 0,

                  //房产信息
        @SerializedName("ProBaseInfoView")
      private var proBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView?=null,
       @SerializedName("PropertyRecordPriceChange")
      private   var propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange>?=null,

        @SerializedName("Longitude")
        private var longitude: Double = 0.0,
        @SerializedName("Latitude")
        private var latitude: Double = 0.0


        ){}

}
