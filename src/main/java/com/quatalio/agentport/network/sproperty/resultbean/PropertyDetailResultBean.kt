/*
 * Describes, for Gson, the JSON of a property detail response. An outer envelope with a code, two
 * messages and a success flag wraps one Data object. Data holds the listing's fields, nested
 * records, media lists and a tree of per-action permission flags. Every constructor parameter has
 * a default, so Kotlin emits a no-argument constructor, and keys absent from the JSON keep their
 * defaults: zero, an empty string, an empty list or a fresh nested object. The alias properties in
 * Data have no backing field, so Gson and Java serialization never see them. The only computed
 * value is the live-year label in InfluencingFactor.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Code, Msg and Data are bound by SerializedName. Message and Success have no annotation, so under
 * Gson's default naming they bind to keys spelled exactly Message and Success. When the body has
 * no Data key, callers still get a Data() with every default rather than null, so nested reads
 * need no presence check. Success stays false and code stays 0 unless the JSON supplies them. Java
 * serialization of this object reaches every nested class declared below. It also reaches the
 * referenced beans declared elsewhere, and it throws NotSerializableException if any of those does
 * not implement Serializable.
 */
data class PropertyDetailResultBean(
    @SerializedName("Data")
    var data: Data = Data(),
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Msg")
    var msg: String = "",
    var Message: String = "",
    var Success: Boolean = false
) : Serializable {

    /**
     * Holds one listing. Parameters with SerializedName bind to the key given. The rest, such as
     * IsVideo, showFloor, strFloor, isGzy and isCollect, bind by their own spelling, so renaming
     * one of those Kotlin properties changes which JSON key fills it. Codes and their display
     * text, such as decorate and decorateName, are filled separately, and nothing here keeps them
     * consistent. Many numeric-looking values, such as price, unitPrice, mJ and loanMoney, are
     * Strings kept exactly as received, so any parsing or unit handling happens in the caller. The
     * alias properties declared in the body are not constructor parameters, so copy, equals,
     * hashCode and toString ignore them.
     */
    data class Data(
        // 是否有视频
        var IsVideo: Int = 0,
        //是否淘宝钥盘
        var IsTaoBaoPool: Int = 0,
        //是否淘宝盘
        var IsTaoBao: Int = 0,
        /**
         * 封盘、保护、代理的地址探勘码
         */
        var DetailExplorationCode: Int = 0,
        /**
         * 封盘、保护、代理的VR探勘码
         */
        var DetailVrExplorationCode: Int = 0,
        /**
         * 封盘、保护、代理的视频探勘码
         */
        var DetailVideoExplorationCode: Int = 0,
        /**
         * 主观重复时显示的探勘码
         */
        var ExplorationCode: Int = 0,
        /**
         * 主观重复时显示的VR探勘码
         */
        var VrExplorationCode: Int = 0,
        /**
         * 主观重复时显示的视频探勘码
         */
        var VideoExplorationCode: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在ExplorationCode有值时有效
         */
        var ExplorationAddType: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在VrExplorationCode有值时有效
         */
        var VRExplorationAddType: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在VideoExplorationCode有值时有效
         */
        var VideoExplorationAddType: Int = 0,
        /**
         * 是否展示详细地址 0 展示 1 不展示
         */
        var IsShowAddress: Int = 0,
        //展示楼牌号按钮的特权		1有特权，0:无特权
        var showFloor: String = "",
        //带楼层号的楼牌号，不展示按钮时默认展示带楼层号的楼牌号，展示按钮时默认展示无楼层号的楼牌号
        var strFloor: String = "",
        //楼层
        var strSumFloor: String = "",
        /**关注类型*/
        var focusType: String = "",
        // 是否关注，否或空时意向用户为未关注状态，是时意向用户为已关注状态
        @SerializedName("KeyStatus")
        var keyStatus: Int = 0,
        @SerializedName("Private")
        var private: Int = 0,
        //加密楼栋编号
        @SerializedName("EncryptRidgepoleName")
        var encryptRidgepoleName: String = "",
        //加密单元
        @SerializedName("EncryptRidgepoleUnitName")
        var encryptRidgepoleUnitName: String = "",
        //加密房号
        @SerializedName("EncryptHouseNum")
        var encryptHouseNum: String = "",
        //加密楼层
        @SerializedName("EncryptFloor")
        var encryptFloor: String = "",
        //加密总楼层
        @SerializedName("EncryptSumFloor")
        var encryptSumFloor: String = "",
        //楼栋编号
        @SerializedName("RidgepoleCode")
        var ridgepoleCode: Int = 0,
        //楼栋ID
        @SerializedName("IsCustomHouseNum")
        var isCustomHouseNum: Int = 0,
        //是否为自定义楼牌号：布尔值
        @SerializedName("ChangePriceType")
        var changePriceType: Int = 0,
        /**详细地址显示*/
        @SerializedName("Address")
        var address: String = "",
        //楼栋号
        @SerializedName("AgentAttentionCount")
        var agentAttentionCount: Int = 0,
        /**空调*/
        @SerializedName("AirCondition")
        var airCondition: Int = 0,
        @SerializedName("AirConditionName")
        var airConditionName: String = "",
        /**城市代码*/
        @SerializedName("AreaID")
        var areaID: Int = 0,
        /**城市名称*/
        @SerializedName("AreaName")
        var areaName: String = "",
        /**  单价单位*/
        @SerializedName("UnitPriceUnit")
        var unitPriceUnit: String = "",
        @SerializedName("UnitPrice")
        var unitPrice: String = "",
        //房源单价
        @SerializedName("Basement")
        var basement: Int = 0,
        //有无地下室：0-无 1-有
        @SerializedName("BasementMJ")
        var basementMJ: String = "",
        //地下室面积
        @SerializedName("BasementName")
        var basementName: String = "",
        /**承担费用代码*/
        @SerializedName("BearFees")
        var bearFees: Int = 0,
        //委托方承担费用:0无1有
        @SerializedName("BearFeesName")
        var bearFeesName: String = "",
        @SerializedName("BeltTimes")
        var beltTimes: Int = 0,
        /**上一次约看日期*/
        @SerializedName("BeltWatchDate")
        var beltWatchDate: String = "",
        /**房屋年限文字描述*/
        @SerializedName("BuildingAge")
        var buildingAge: String = "",
        //房屋年限
        @SerializedName("BuildingCode")
        var buildingCode: Int = 0,
        /**建筑类别文字描述*/
        @SerializedName("BuildingName")
        var buildingName: String = "",
        /**钥匙的人*/
        @SerializedName("KeyEmpName")
        var keyEmpName: String = "",
        //钥匙对应公司员工名
        @SerializedName("KeyDepartName")
        var keyDepartName: String = "",
        //钥匙对应公司名
        @SerializedName("KeyDepartBrand")
        var keyDepartBrand: String = "",
        //钥匙对应品牌名
        @SerializedName("KeyStoreName")
        var keyStoreName: String = "",
        //钥匙对应门店
        @SerializedName("CallDate")
        var callDate: String = "",
        /**房产证状态代码*/
        @SerializedName("Certificate")
        var certificate: Int = 0,
        //房产证状态：0-有 1-无
        @SerializedName("CertificateName")
        var certificateName: String = "",
        /**核号次数*/
        @SerializedName("CheckTimes")
        var checkTimes: Int = 0,
        /**城市代码*/
        @SerializedName("CityID")
        var cityID: Int = 0,
        @SerializedName("ContactWayList")
        var contactWayList: List<ContactWayResultBean> = emptyList(),
        //所有者联系方式，无筛选状态默认显示第一个，有筛选状态显示秘钥对应人联系号码
        @SerializedName("CountF")
        var countF: Int = 0,
        /**微信沟通次数*/
        @SerializedName("CountT")
        var countT: Int = 0,
        /**未接听次数*/
        @SerializedName("CountW")
        var countW: Int = 0,
        /**已接听次数*/
        @SerializedName("CountY")
        var countY: Int = 0,
        /**创建日期*/
        @SerializedName("CreateDate")
        var createDate: String = "",
        /**发布人*/
        @SerializedName("Creator")
        var creator: Int = 0,
        /**房源创建来源*/
        @SerializedName("CreateFrom")
        var createFrom: Int = 0,
        /**信息来源代码*/
        @SerializedName("CrowdSource")
        var crowdSource: Int = 0,
        /**信息来源文字描述*/
        @SerializedName("CrowdSourceName")
        var crowdSourceName: String = "",
        /**当前状况代码*/
        @SerializedName("CurrentSituation")
        var currentSituation: Int = 0,
        /**当前状况文字描述*/
        @SerializedName("CurrentSituationName")
        var currentSituationName: String = "",
        //当前状态
        @SerializedName("RentEndTime")
        var rentEndTime: String = "",
        //截止日期
        @SerializedName("DataPropertyCode")
        var dataPropertyCode: Int = 0,
        /**装饰代码*/
        @SerializedName("Decorate")
        var decorate: Int = 0,
        //装置:0豪华1精装2简单3中等4毛坯
        @SerializedName("DecorateName")
        var decorateName: String = "",
        @SerializedName("DepositInfo")
        var depositInfo: DepositInfo = DepositInfo(),
        /**房屋进深*/
        @SerializedName("Depth")
        var depth: String = "",
        //进深
        @SerializedName("Detail")
        var detail: String = "",
        /**地区ID*/
        @SerializedName("District")
        var district: Int = 0,
        /**地区*/
        @SerializedName("DistrictName")
        var districtName: String = "",
        /**门宽*/
        @SerializedName("DoorWidth")
        var doorWidth: String = "",
        //户外宽度
        @SerializedName("ElectricCharge")
        var electricCharge: String = "",
        //电费
        @SerializedName("ElectricPower")
        var electricPower: String = "",
        @SerializedName("EncryptAddress")
        var encryptAddress: String = "",
        //密文地址
        @SerializedName("EncryptTel")
        var encryptTel: String = "",
        /**委托类型*/
        @SerializedName("EntrustType")
        var entrustType: Int = 0,
        //委托类型，1独家2非独家
        @SerializedName("Expenses")
        var expenses: Int = 0,
        /**每月物业费文字描述*/
        @SerializedName("ExpensesName")
        var expensesName: String = "",
        /**特点标签*/
        @SerializedName("FeatureLabel")
        var featureLabel: Int = 0,
        @SerializedName("FeatureLabelList")
        var featureLabelList: List<FeatureLabelBean> = emptyList(),
        @SerializedName("Floor")
        var floor: Int = 0,
        @SerializedName("FloorHeight")
        var floorHeight: String = "",
        @SerializedName("FloorNum")
        var floorNum: String = "",
        @SerializedName("FollowDate")
        var followDate: String = "",
        @SerializedName("FreeHireLong")
        var freeHireLong: Int = 0,
        @SerializedName("Furniture")
        var furniture: Int = 0,
        @SerializedName("FurnitureList")
        var furnitureList: List<FurnitureBean> = emptyList(),
        @SerializedName("GardenMJ")
        var gardenMJ: String = "",
        @SerializedName("Grade")
        var grade: Int = 0,
        @SerializedName("GradeName")
        var gradeName: String = "",
        @SerializedName("HomeAppliances")
        var homeAppliances: Int = 0,
        @SerializedName("HomeAppliancesList")
        var homeAppliancesList: List<HomeAppliancesBean> = emptyList(),
        @SerializedName("CrowdSourceList")
        var crowdSourceList: List<CrowdSourceBean> = emptyList(),
        @SerializedName("HouseNum")
        var houseNum: String = "",
        @SerializedName("HouseNumCode")
        var houseNumCode: Int = 0,
        /**
         * 佣金比例
         */
        @SerializedName("HouseRate")
        var houseRate: Int = 0,
        @SerializedName("HouseSource")
        var houseSource: Int = 0,
        //1重点 2小区重点 3集团重点 默认为1 前端自己用 请求接口时不要强制传
        @SerializedName("HouseSourceName")
        var houseSourceName: String = "",
        /**
         * 类型
         */
        @SerializedName("HouseTradeStatus")
        var houseTradeStatus: String = "",
        /**
         * 图片集合
         */
        @SerializedName("ImageList")
        var imageList: List<String> = emptyList(),
        //大图的url
        @SerializedName("ImageUrlList")
        var imageUrlList: List<BaseOptionBean> = emptyList(),
        //VR图的url
        @SerializedName("VrImageList")
        var vrImageList: List<BaseOptionBean> = emptyList(),
        @SerializedName("VrImageShareUrl")
        var vrImageShareUrl: String = "",
        @SerializedName("VideoImageList")
        var videoImageList: List<OptionBean> = emptyList(),
        /**
         * 1:已添加
         */
        @SerializedName("IsAttention")
        var isAttention: Int = 0,
        @SerializedName("IsCompare")
        var isCompare: Int = 0,
        /**
         * 是否加分
         */
        @SerializedName("IsOptimization")
        var isOptimization: Int = 0,
        @SerializedName("IsCanteen")
        var isCanteen: Int = 0,
        @SerializedName("IsCanteenName")
        var isCanteenName: String = "",
        @SerializedName("IsDel")
        var isDel: Int = 0,
        //楼幢总层数
        @SerializedName("IsDorm")
        var isDorm: Int = 0,
        //宿舍
        @SerializedName("IsDormName")
        var isDormName: String = "",
        @SerializedName("IsLoan")
        var isLoan: Int = 0,
        @SerializedName("IsLoanName")
        var isLoanName: String = "",
        @SerializedName("IsLock")
        var isLock: Int = 0,
        @SerializedName("IsOnlyHouse")
        var isOnlyHouse: Int = 0,
        @SerializedName("IsOnlyHouseName")
        var isOnlyHouseName: String = "",
        @SerializedName("IsWC")
        var isWC: Int = 0,
        @SerializedName("IsWCName")
        var isWCName: String = "",
        @SerializedName("KPDate")
        var kPDate: String = "",
        @SerializedName("KPDepartCode")
        var kPDepartCode: Int = 0,
        @SerializedName("KPEmpCode")
        var kPEmpCode: Int = 0,
        @SerializedName("KeyDapartName")
        var keyDapartName: String = "",
        /**
         * 钥匙编号
         */
        @SerializedName("KeyNo")
        var keyNo: String = "",
        @SerializedName("LStatus")
        var lStatus: Int = 0,
        /**
         * 标签 (名字集合)
         */
        @SerializedName("LabelList")
        var labelList: List<String> = emptyList(),
        //业主名
        @SerializedName("LoanMoney")
        var loanMoney: String = "",
        @SerializedName("Location")
        var location: String = "",
        @SerializedName("LookHouse")
        var lookHouse: Int = 0,
        //看房方式
        @SerializedName("LookHouseTime")
        var lookHouseTime: String = "",
        @SerializedName("LookHouseName")
        var lookHouseName: String = "",
        @SerializedName("LookTime")
        var lookTime: String = "",
        /**
         * 建筑面积
         */
        @SerializedName("MJ")
        var mJ: String = "",
        @SerializedName("MJUnit")
        var mJUnit: String = "",
        @SerializedName("ModifyDate")
        var modifyDate: String = "",
        /**
         * 房源标题
         */
        @SerializedName("Name")
        var name: String = "",
        //现状
        @SerializedName("Nature")
        var nature: Int = 0,
        /**
         * 现状
         */
        @SerializedName("NatureName")
        var natureName: String = "",
        @SerializedName("NewHouseCID")
        var newHouseCID: Int = 0,
        /**
         * 标签
         */
        @SerializedName("OfficeFeature")
        var officeFeature: Int = 0,
        /**
         * 标签
         */
        @SerializedName("OfficeFeatureName")
        var officeFeatureName: String = "",
        @SerializedName("OfficeFeatureList")
        var officeFeatureList: List<EditPropertyResultBean.Data.TagBean> = emptyList(),
        @SerializedName("OfficeFloorType")
        var officeFloorType: Int = 0,
        @SerializedName("OfficeFloorTypeName")
        var officeFloorTypeName: String = "",
        @SerializedName("OfficeNum")
        var officeNum: Int = 0,
        @SerializedName("OfficeStartFloor")
        var officeStartFloor: Int = 0,
        @SerializedName("OriBuyPrice")
        var oriBuyPrice: String = "",
        /**
         * 朝向
         */
        @SerializedName("Orientation")
        var orientation: Int = 0,
        /**
         * 朝向
         */
        @SerializedName("OrientationName")
        var orientationName: String = "",
        /**
         * 付款方式
         */
        @SerializedName("PayWay")
        var payWay: Int = 0,
        /**
         * 付款方式
         */
        @SerializedName("PayWayName")
        var payWayName: String = "",
        @SerializedName("PaymentRate")
        var paymentRate: Int = 0,
        @SerializedName("PhotoNum")
        var photoNum: Int = 0,
        @SerializedName("Price")
        var price: String = "",
        @SerializedName("PriceChangeInfo")
        var priceChangeInfo: List<PriceChangeInfo> = emptyList(),
        /**
         * 卖价;租价
         */
        @SerializedName("PriceUnit")
        var priceUnit: String = "",
        @SerializedName("PrivateName")
        var privateName: String = "",
        @SerializedName("Privilege")
        var privilege: Privilege = Privilege(),
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0,
        /**
         * 委托费用
         */
        @SerializedName("PropertyFee")
        var propertyFee: String = "",
        /**
         * 委托单位
         */
        @SerializedName("PropertyFeeUnit")
        var propertyFeeUnit: String = "",
        @SerializedName("PropertyID")
        var propertyID: String = "",
        @SerializedName("PropertyNo")
        var propertyNo: String = "",
        /**
         * 户型
         */
        @SerializedName("PropertyType")
        var propertyType: Int = 0,
        /**
         * 户型
         */
        @SerializedName("PropertyTypeName")
        var propertyTypeName: String = "",
        @SerializedName("Purpose")
        var purpose: Int = 0,
        @SerializedName("PurposeName")
        var purposeName: String = "",
        @SerializedName("RecentlyBeltTimes")
        var recentlyBeltTimes: Int = 0,
        @SerializedName("CustomerAttentionCount")
        var customerAttentionCount: Int = 0,
        @SerializedName("RegCertificateDate")
        var regCertificateDate: String = "",
        @SerializedName("RentType")
        var rentType: Int = 0,
        @SerializedName("RentWay")
        var rentWay: Int = 0,
        @SerializedName("RentWayName")
        var rentWayName: String = "",
        @SerializedName("RetainedState")
        var retainedState: Int = 0,
        @SerializedName("RetainedStateStr")
        var retainedStateStr: String = "",
        @SerializedName("RidgepoleName")
        var ridgepoleName: String = "",
        @SerializedName("RidgepoleUnitName")
        var ridgepoleUnitName: String = "",
        @SerializedName("RunLabel")
        var runLabel: Int = 0,
        @SerializedName("RunLabelList")
        var runLabelList: List<RunLabel> = emptyList(),
        @SerializedName("RunningStatus")
        var runningStatus: Int = 0,
        @SerializedName("ShangQuanID")
        var shangQuanID: Int = 0,
        @SerializedName("ShangQuanName")
        var shangQuanName: String = "",
        @SerializedName("SpaceLand")
        var spaceLand: Int = 0,
        @SerializedName("StartHireLong")
        var startHireLong: Int = 0,
        @SerializedName("Status")
        var status: Int = 0,
        @SerializedName("StatusName")
        var statusName: String = "",
        @SerializedName("SumFloor")
        var sumFloor: Int = 0,
        @SerializedName("SystemTag")
        var systemTag: String = "",
        @SerializedName("Tel")
        var tel: String = "",
        @SerializedName("TimeAxis")
        var timeAxis: String = "",
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("TitleImgUrl")
        var titleImgUrl: String = "",
        @SerializedName("ToDataTime")
        var toDataTime: String = "",
        @SerializedName("TotalBeltTimes")
        var totalBeltTimes: Int = 0,
        @SerializedName("Trade")
        var trade: Int = 0,
        @SerializedName("TradeName")
        var tradeName: String = "",
        @SerializedName("TransLabel")
        var transLabel: Int = 0,
        @SerializedName("TransLabelList")
        var transLabelList: List<TransLabel> = emptyList(),
        @SerializedName("TransferFee")
        var transferFee: String = "",
        @SerializedName("TruckSpace")
        var truckSpace: Int = 0,
        @SerializedName("TrustDate")
        var trustDate: String = "",
        @SerializedName("ListedTime")
        var listedTime: String = "",
        @SerializedName("UnitCode")
        var unitCode: Int = 0,
        @SerializedName("UseMJ")
        var useMJ: String = "",
        @SerializedName("WHDepartCode")
        var wHDepartCode: Int = 0,
        @SerializedName("WHDepartName")
        var wHDepartName: String = "",
        @SerializedName("WHEmpCode")
        var wHEmpCode: Int = 0,
        @SerializedName("WHEmpName")
        var wHEmpName: String = "",
        @SerializedName("WHEmpTel")
        var wHEmpTel: String = "",
        @SerializedName("WaterRate")
        var waterRate: String = "",
        @SerializedName("IsElevatorName")
        var isElevatorName: String = "",
        @SerializedName("KeyCabinetIsShow")
        var keyCabinetIsShow: Int = 0,
        @SerializedName("KeyCode")
        var keyCode: Int = 0,
        @SerializedName("KeyCabinet")
        var keyCabinet: String = "",
        @SerializedName("KeySecret")
        var keySecret: String = "",
        @SerializedName("WorkStation")
        var workStation: Int = 0,
        @SerializedName("RecommendCondition")
        var recommendCondition: RecommendCondition = RecommendCondition(),
        @SerializedName("MatchCustomerCondition")
        var matchCustomerCondition: MatchCustomerCondition = MatchCustomerCondition(),
        @SerializedName("ImageStatus")
        var imageStatus: BaseOptionBean? = null,
        @SerializedName("VideoStatus")
        var videoStatus: BaseOptionBean? = null,
        @SerializedName("VrStatus")
        var vrStatus: BaseOptionBean? = null,
        @SerializedName("IsShowFloor")
        var isShowFloor: Int = 0,
        @SerializedName("PropertyFocusInfoView")
        var propertyFocusInfo: PropertyFocusInfoView = PropertyFocusInfoView(),
        @SerializedName("PropertyRunLabelRecord")
        var propertyRunLabelRecord: PropertyRunLabelRecord = PropertyRunLabelRecord(),
        @SerializedName("PropertyTransactionTotal")
        var propertyTransactionTotal: Int = 0,
        //房产信息
        @SerializedName("ProBaseInfoView")
        var proBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView = ProDetailResultBean.Data.ProBaseInfoView(),
        @SerializedName("PropertyRecordPriceChange")
        var propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange> = emptyList(),
        //角色人员的环信id（跟进）与用户id（复制）
        @SerializedName("Hxids")
        var hxids: List<String> = emptyList(),
        @SerializedName("Hxuids")
        var hxuids: List<String> = emptyList(),
        @SerializedName("Longitude")
        var longitude: Double = 0.0,
        @SerializedName("Latitude")
        var latitude: Double = 0.0,
        /**
         * IsGzy : 0
         */
        var isGzy: Int = 0,
        /**
         * IsExclusive : 0
         */
        var isExclusive: Int = 0,
        var isCollect: Int = 0,
        var influencingFactors: InfluencingFactor = InfluencingFactor()
    ) : Serializable {
        //同一字段的其他写法
        @get:JvmName("getisTaoBaoPoolAlias") @set:JvmName("setisTaoBaoPoolAlias")
        var isTaoBaoPool: Int
            get() = IsTaoBaoPool
            set(value) { IsTaoBaoPool = value }
        // Forwards every read and write to IsTaoBao. By default Kotlin would name these accessors
        // isTaoBao() and setTaoBao(), and IsTaoBao already owns getIsTaoBao() and setIsTaoBao().
        // The JvmName pair gives the alias accessors with an Alias suffix, so Java code calls
        // getisTaoBaoAlias to reach it. There is no stored value here, so assigning 1 makes
        // IsTaoBao read 1.
        @get:JvmName("getisTaoBaoAlias") @set:JvmName("setisTaoBaoAlias")
        var isTaoBao: Int
            get() = IsTaoBao
            set(value) { IsTaoBao = value }
        // A read-only view of IsVideo. There is no setter, so code that changes the video flag has
        // to assign IsVideo itself. Only the getter is renamed, to getisVideoAlias, because there
        // is no setter to name.
        @get:JvmName("getisVideoAlias")
        val isVideo: Int
            get() = IsVideo
        // Without the JvmName pair, this alias and DetailExplorationCode would both compile to
        // getDetailExplorationCode and setDetailExplorationCode. The compiler rejects that as a
        // platform declaration clash. Renaming the alias's accessors lets both spellings coexist
        // over the single value stored in DetailExplorationCode.
        @get:JvmName("getdetailExplorationCodeAlias") @set:JvmName("setdetailExplorationCodeAlias")
        var detailExplorationCode: Int
            get() = DetailExplorationCode
            set(value) { DetailExplorationCode = value }
        // Follows the same pattern for the VR detail code. DetailVrExplorationCode and
        // detailVrExplorationCode map to identical default JVM accessor names, so the alias has to
        // be renamed. Setting detailVrExplorationCode = 5 leaves DetailVrExplorationCode reading
        // 5, and the reverse also holds.
        @get:JvmName("getdetailVrExplorationCodeAlias") @set:JvmName("setdetailVrExplorationCodeAlias")
        var detailVrExplorationCode: Int
            get() = DetailVrExplorationCode
            set(value) { DetailVrExplorationCode = value }
        // Alias of DetailVideoExplorationCode. Both spellings would produce
        // getDetailVideoExplorationCode, so the renamed accessors are required for this to
        // compile. Gson fills only the capitalized field, and this property just reads it back.
        @get:JvmName("getdetailVideoExplorationCodeAlias") @set:JvmName("setdetailVideoExplorationCodeAlias")
        var detailVideoExplorationCode: Int
            get() = DetailVideoExplorationCode
            set(value) { DetailVideoExplorationCode = value }
        // Alias of ExplorationCode. The two names share the default JVM accessor
        // getExplorationCode, so the explicit JvmName keeps them apart. Reads and writes always go
        // to the ExplorationCode field, so the two can never disagree.
        @get:JvmName("getexplorationCodeAlias") @set:JvmName("setexplorationCodeAlias")
        var explorationCode: Int
            get() = ExplorationCode
            set(value) { ExplorationCode = value }
        // Lower-case alias of VrExplorationCode, which is the field Gson fills. Without the
        // rename, both would collide on getVrExplorationCode and setVrExplorationCode.
        @get:JvmName("getvrExplorationCodeAlias") @set:JvmName("setvrExplorationCodeAlias")
        var vrExplorationCode: Int
            get() = VrExplorationCode
            set(value) { VrExplorationCode = value }
        // Lower-case alias of VideoExplorationCode, renamed for the same getter and setter
        // collision. Since it only forwards, assigning here changes the value that a later Gson
        // serialization would write for the capitalized field.
        @get:JvmName("getvideoExplorationCodeAlias") @set:JvmName("setvideoExplorationCodeAlias")
        var videoExplorationCode: Int
            get() = VideoExplorationCode
            set(value) { VideoExplorationCode = value }
        // Alias of ExplorationAddType, which pairs with ExplorationCode. Reads and writes forward
        // unchanged, and the accessors are renamed because both names would produce
        // getExplorationAddType and setExplorationAddType.
        @get:JvmName("getexplorationAddTypeAlias") @set:JvmName("setexplorationAddTypeAlias")
        var explorationAddType: Int
            get() = ExplorationAddType
            set(value) { ExplorationAddType = value }
        // Alias of VideoExplorationAddType, which pairs with VideoExplorationCode. It is renamed
        // to avoid the identical default accessor names and holds no state of its own.
        @get:JvmName("getvideoExplorationAddTypeAlias") @set:JvmName("setvideoExplorationAddTypeAlias")
        var videoExplorationAddType: Int
            get() = VideoExplorationAddType
            set(value) { VideoExplorationAddType = value }
        // Alias of IsShowAddress. The default accessors would be isShowAddress() and
        // setShowAddress(), which do not collide with getIsShowAddress(). The JvmName pair simply
        // puts this alias in line with the other Alias-suffixed accessors. Both names read and
        // write one value.
        @get:JvmName("getisShowAddressAlias") @set:JvmName("setisShowAddressAlias")
        var isShowAddress: Int
            get() = IsShowAddress
            set(value) { IsShowAddress = value }
        // Alias of isCustomHouseNum. Kotlin names the setter of an is-prefixed property by
        // dropping "is", so isCustomHouseNum already owns setCustomHouseNum. This alias would
        // produce the same setter, and the JvmName pair prevents that clash. Setting
        // customHouseNum = 1 makes isCustomHouseNum read 1.
        @get:JvmName("getcustomHouseNumAlias") @set:JvmName("setcustomHouseNumAlias")
        var customHouseNum: Int
            get() = isCustomHouseNum
            set(value) { isCustomHouseNum = value }
        // Alias of isAttention. The getters would differ (isAttention() against getAttention()),
        // but both setters would be setAttention. Renaming the alias's setter is therefore
        // required, and the getter is renamed alongside it for consistency.
        @get:JvmName("getattentionAlias") @set:JvmName("setattentionAlias")
        var attention: Int
            get() = isAttention
            set(value) { isAttention = value }
        // Alias of isCompare, renamed because isCompare and compare would both compile their
        // setter to setCompare. The alias has no backing field, so equality of two Data objects
        // depends only on isCompare.
        @get:JvmName("getcompareAlias") @set:JvmName("setcompareAlias")
        var compare: Int
            get() = isCompare
            set(value) { isCompare = value }
        // Alias of isOptimization. Its default setter would collide with setOptimization, the
        // setter already generated for isOptimization, so JvmName gives it setoptimizationAlias
        // instead.
        @get:JvmName("getoptimizationAlias") @set:JvmName("setoptimizationAlias")
        var optimization: Int
            get() = isOptimization
            set(value) { isOptimization = value }
        // Alias of isCanteen, which is the field Gson fills from IsCanteen. Without the rename,
        // both properties would declare setCanteen(int).
        @get:JvmName("getcanteenAlias") @set:JvmName("setcanteenAlias")
        var canteen: Int
            get() = isCanteen
            set(value) { isCanteen = value }
        // Alias of isCanteenName. An is-prefixed String property still gets a setter with "is"
        // dropped, so setCanteenName would be generated twice without the rename. The getters
        // would differ (isCanteenName() against getCanteenName()).
        @get:JvmName("getcanteenNameAlias") @set:JvmName("setcanteenNameAlias")
        var canteenName: String
            get() = isCanteenName
            set(value) { isCanteenName = value }
        // Alias of isDorm, the dormitory flag Gson fills from IsDorm. It is renamed because both
        // properties would otherwise generate setDorm(int).
        @get:JvmName("getdormAlias") @set:JvmName("setdormAlias")
        var dorm: Int
            get() = isDorm
            set(value) { isDorm = value }
        // Alias of isDormName. The same setter rule applies: isDormName and dormName would both
        // produce setDormName(String) without the explicit names.
        @get:JvmName("getdormNameAlias") @set:JvmName("setdormNameAlias")
        var dormName: String
            get() = isDormName
            set(value) { isDormName = value }
        // Alias of isLoan. Reads and writes forward unchanged, and the renamed accessors avoid a
        // duplicate setLoan(int).
        @get:JvmName("getloanAlias") @set:JvmName("setloanAlias")
        var loan: Int
            get() = isLoan
            set(value) { isLoan = value }
        // Alias of isLoanName. The label stays a separate field from the numeric isLoan, and
        // nothing ties the two together. This alias forwards only the text.
        @get:JvmName("getloanNameAlias") @set:JvmName("setloanNameAlias")
        var loanName: String
            get() = isLoanName
            set(value) { isLoanName = value }
        // Alias of isLock, renamed to avoid a duplicate setLock(int). Since it only forwards,
        // isLock and lock always hold the same number.
        @get:JvmName("getlockAlias") @set:JvmName("setlockAlias")
        var lock: Int
            get() = isLock
            set(value) { isLock = value }
        // Alias of isWC. isWC generates isWC() and setWC(), and WC would generate getWC() and
        // setWC(), so the setters collide unless they are renamed. Assigning WC = 1 stores 1 in
        // isWC.
        @get:JvmName("getWCAlias") @set:JvmName("setWCAlias")
        var WC: Int
            get() = isWC
            set(value) { isWC = value }
        // Alias of isWCName. It is renamed because isWCName and WCName would both produce
        // setWCName(String).
        @get:JvmName("getWCNameAlias") @set:JvmName("setWCNameAlias")
        var WCName: String
            get() = isWCName
            set(value) { isWCName = value }
        // Alias of isElevatorName, the only elevator value in Data, bound to IsElevatorName. It is
        // renamed because both names would generate setElevatorName(String).
        @get:JvmName("getelevatorNameAlias") @set:JvmName("setelevatorNameAlias")
        var elevatorName: String
            get() = isElevatorName
            set(value) { isElevatorName = value }
        // A read-only alias of kPDate. kPDate compiles to getKPDate, and so would KPDate, so the
        // getter has to be renamed. With no setter here, writes must go through kPDate.
        @get:JvmName("getKPDateAlias")
        val KPDate: String
            get() = kPDate
        // A read-only alias of kPDepartCode. Its getter is renamed for the same getKPDepartCode
        // collision, and it returns whatever Gson stored from KPDepartCode, 0 when absent.
        @get:JvmName("getKPDepartCodeAlias")
        val KPDepartCode: Int
            get() = kPDepartCode
        // A read-only alias of kPEmpCode. Its getter is renamed because kPEmpCode and KPEmpCode
        // both map to getKPEmpCode.
        @get:JvmName("getKPEmpCodeAlias")
        val KPEmpCode: Int
            get() = kPEmpCode
        // Alias of lStatus. A lower-case first letter followed by an upper-case one still
        // capitalizes to getLStatus, the same as for LStatus, so both accessors are renamed. The
        // value is the one Gson read from LStatus.
        @get:JvmName("getLStatusAlias") @set:JvmName("setLStatusAlias")
        var LStatus: Int
            get() = lStatus
            set(value) { lStatus = value }
        // Alias of mJ. mJ and MJ both compile to getMJ and setMJ, hence the rename. The area value
        // remains a String exactly as the server sent it.
        @get:JvmName("getMJAlias") @set:JvmName("setMJAlias")
        var MJ: String
            get() = mJ
            set(value) { mJ = value }
        // Alias of mJUnit, renamed because mJUnit and MJUnit both map to getMJUnit and setMJUnit.
        @get:JvmName("getMJUnitAlias") @set:JvmName("setMJUnitAlias")
        var MJUnit: String
            get() = mJUnit
            set(value) { mJUnit = value }
        // A third name for mJ alongside MJ. Its default accessor getMj would differ from getMJ on
        // the case-sensitive JVM, but it is renamed like the rest. Setting mj = "89.5" makes MJ
        // and mJ both read "89.5", because only mJ stores anything.
        @get:JvmName("getmjAlias") @set:JvmName("setmjAlias")
        var mj: String
            get() = mJ
            set(value) { mJ = value }
        // A third name for mJUnit. Any of mJUnit, MJUnit and mjUnit can be written, and all three
        // then read the same text.
        @get:JvmName("getmjUnitAlias") @set:JvmName("setmjUnitAlias")
        var mjUnit: String
            get() = mJUnit
            set(value) { mJUnit = value }
        // Alias of wHDepartCode. Both it and WHDepartCode would compile to getWHDepartCode and
        // setWHDepartCode, so the JvmName pair is needed. The stored value comes from the
        // WHDepartCode key.
        @get:JvmName("getWHDepartCodeAlias") @set:JvmName("setWHDepartCodeAlias")
        var WHDepartCode: Int
            get() = wHDepartCode
            set(value) { wHDepartCode = value }
        // Alias of wHDepartName, renamed to avoid the identical getWHDepartName and
        // setWHDepartName accessors.
        @get:JvmName("getWHDepartNameAlias") @set:JvmName("setWHDepartNameAlias")
        var WHDepartName: String
            get() = wHDepartName
            set(value) { wHDepartName = value }
        // Alias of wHEmpCode, renamed for the same reason. An absent WHEmpCode key reads as 0
        // through every alias.
        @get:JvmName("getWHEmpCodeAlias") @set:JvmName("setWHEmpCodeAlias")
        var WHEmpCode: Int
            get() = wHEmpCode
            set(value) { wHEmpCode = value }
        // Alias of wHEmpName. All spellings of this name share one stored String, which is empty
        // when the key is absent.
        @get:JvmName("getWHEmpNameAlias") @set:JvmName("setWHEmpNameAlias")
        var WHEmpName: String
            get() = wHEmpName
            set(value) { wHEmpName = value }
        // Alias of wHEmpTel, renamed to avoid a duplicate getWHEmpTel. The phone text is kept as
        // received.
        @get:JvmName("getWHEmpTelAlias") @set:JvmName("setWHEmpTelAlias")
        var WHEmpTel: String
            get() = wHEmpTel
            set(value) { wHEmpTel = value }
        // A third spelling for wHDepartCode. wHDepartCode, WHDepartCode and whDepartCode all read
        // and write one Int, so an update through any of them is visible through the others.
        @get:JvmName("getwhDepartCodeAlias") @set:JvmName("setwhDepartCodeAlias")
        var whDepartCode: Int
            get() = wHDepartCode
            set(value) { wHDepartCode = value }
        // Lower-case alias of wHDepartName, forwarding reads and writes with no copy kept.
        @get:JvmName("getwhDepartNameAlias") @set:JvmName("setwhDepartNameAlias")
        var whDepartName: String
            get() = wHDepartName
            set(value) { wHDepartName = value }
        // Lower-case alias of wHEmpCode. For example, whEmpCode = 42 makes both WHEmpCode and
        // wHEmpCode read 42.
        @get:JvmName("getwhEmpCodeAlias") @set:JvmName("setwhEmpCodeAlias")
        var whEmpCode: Int
            get() = wHEmpCode
            set(value) { wHEmpCode = value }
        // Lower-case alias of wHEmpName, forwarding to the single stored String.
        @get:JvmName("getwhEmpNameAlias") @set:JvmName("setwhEmpNameAlias")
        var whEmpName: String
            get() = wHEmpName
            set(value) { wHEmpName = value }
        // Lower-case alias of wHEmpTel, the last of the three spellings over the maintainer phone
        // field.
        @get:JvmName("getwhEmpTelAlias") @set:JvmName("setwhEmpTelAlias")
        var whEmpTel: String
            get() = wHEmpTel
            set(value) { wHEmpTel = value }

        // A single record object, not a list, filled from PropertyRunLabelRecord. When the key is
        // absent, Data still holds an instance whose four Strings are empty, so callers check the
        // text rather than null. Its dates are kept as the server formatted them.
        data class PropertyRunLabelRecord(
            @SerializedName("CreateDate")
            var createDate: String = "",
            @SerializedName("Remark")
            var remark: String = "",
            @SerializedName("EmpName")
            var empName: String = "",
            @SerializedName("DepartName")
            var departName: String = ""
        ) : Serializable {
        }

        /**
         * 关注记录字段
         */
        data class PropertyFocusInfoView(
            // 历史关注次数
            @SerializedName("HistoryFocusNum")
            var historyFocusNum: Int = 0,
            @SerializedName("PropertyFocusCode")
            var propertyFocusCode: Int = 0,
            // 关注原因
            @SerializedName("FocusReason")
            var focusReason: String = "",
            // 创建人姓名
            @SerializedName("CreatorName")
            var name: String = "",
            // 创建人部门
            @SerializedName("CreatorDepartName")
            var departName: String = "",
            // 关注开始时间
            @SerializedName("FocusStartTime")
            var focusStartTime: String = "",
            // 关注结束时间
            @SerializedName("FocusEndTime")
            var focusEndTime: String = ""
        ) : Serializable {
        }

        // Stores area and price bounds as Strings: minMJ, maxMJ, minPrice and maxPrice. Nothing
        // here parses them or checks that the minimum is at most the maximum, so an absent bound
        // arrives as an empty string, not null. Building, purpose and trade default to 0.
        data class RecommendCondition(
            @SerializedName("BuildingCode")
            var buildingCode: Int = 0,
            @SerializedName("CountF")
            var countF: Int = 0,
            @SerializedName("MinMJ")
            var minMJ: String = "",
            @SerializedName("MaxMJ")
            var maxMJ: String = "",
            @SerializedName("MaxPrice")
            var maxPrice: String = "",
            @SerializedName("MinPrice")
            var minPrice: String = "",
            @SerializedName("Purpose")
            var purpose: Int = 0,
            @SerializedName("Trade")
            var trade: Int = 0
        ) : Serializable {
        }

        /**
         * 推荐匹配客户
         */
        data class MatchCustomerCondition(
            @SerializedName("AreaID")
            var areaID: Int = 0,
            @SerializedName("BuildingCode")
            var buildingCode: Int = 0,
            @SerializedName("CountF")
            var countF: Int = 0,
            @SerializedName("MJ")
            var mJ: String = "",
            @SerializedName("Price")
            var price: String = "",
            @SerializedName("Purpose")
            var purpose: Int = 0,
            @SerializedName("ShangQuanID")
            var shangQuanID: Int = 0,
            @SerializedName("Trade")
            var trade: Int = 0
        ) : Serializable {
            //同一字段的其他写法
            @get:JvmName("getmjAlias") @set:JvmName("setmjAlias")
            var mj: String
                get() = mJ
                set(value) { mJ = value }
        }

        /**
         * 转化后的label
         */
        data class TransLabel(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0
        ) : Serializable {
        }

        // Shares the Text and Value shape of TransLabel and RunLabel, but is a separate type.
        // Data-class equals requires the same class, so a FeatureLabelBean never equals a
        // TransLabel with identical values, and a list of one cannot fill the other's field.
        data class FeatureLabelBean(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0
        ) : Serializable {
        }

        //定金信息
        data class DepositInfo(
            //交付日期
            @SerializedName("DeliveryDate")
            var deliveryDate: String = "",
            //收款日期
            @SerializedName("PayDate")
            var payDate: String = "",
            //收款人
            @SerializedName("PayEmpName")
            var payEmpName: String = "",
            //金额
            @SerializedName("PayMoney")
            var payMoney: String = "",
            //金额单位
            @SerializedName("PayMoneyUnit")
            var payMoneyUnit: String = "",
            //签约状态
            @SerializedName("StatusStr")
            var statusStr: String = ""
        ) : Serializable {
        }

        // Value is a String, so a price difference is kept as text in whatever sign and format the
        // server sends. Gson's String adapter also accepts a JSON number here and stores its text.
        data class PriceChangeInfo(
            //内容
            @SerializedName("Text")
            var text: String = "",
            //价格差额
            @SerializedName("Value")
            var value: String = ""
        ) : Serializable {
        }

        // Unlike FeatureLabelBean, Value is a String here. A numeric JSON Value is therefore
        // stored as its text, for example 3 becomes "3".
        data class HomeAppliancesBean(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: String = ""
        ) : Serializable {
        }

        // Same Text and String Value pair, used only by crowdSourceList. It sits alongside the
        // numeric crowdSource code and its crowdSourceName text, and nothing here keeps the list
        // and those fields consistent.
        data class CrowdSourceBean(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: String = ""
        ) : Serializable {
        }

        // Text and String Value pair for furnitureList, which is filled independently of the
        // numeric furniture field.
        data class FurnitureBean(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: String = ""
        ) : Serializable {
        }

        // Text and Int Value pair for runLabelList. Gson's Int adapter can also read a numeric
        // string such as "2"; non-numeric text fails deserialization.
        data class RunLabel(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0
        ) : Serializable {
        }

        // Groups one BaseBean per permission key. Each default expression runs per construction,
        // so every action absent from the JSON gets its own BaseBean with value 0. Keys bind
        // exactly as written, including updateWHBase, whose key starts with a lower-case letter
        // unlike its neighbours.
        data class Privilege(
            //探勘单授权
            @SerializedName("ExplorationOrder")
            var explorationOrder: BaseBean = BaseBean(),
            //置业转租授权
            @SerializedName("TransformContract")
            var transformContract: BaseBean = BaseBean(),
            /** 	共享到店*/
            @SerializedName("AddStore")
            var addStore: BaseBean = BaseBean(),
            //是否显示打开房源
            @SerializedName("ActiveProperty")
            var activeProperty: BaseBean = BaseBean(),
            //是否公盘转为个人
            @SerializedName("SetOptimization")
            var setOptimization: BaseBean = BaseBean(),
            // 是否显示委托按钮
            @SerializedName("AddEntrust")
            var addEntrust: BaseBean = BaseBean(),
            //是否显示专属按钮
            @SerializedName("AddExclusive")
            var addExclusive: BaseBean = BaseBean(),
            //是否显示探勘单
            @SerializedName("AddExploration")
            var addExploration: BaseBean = BaseBean(),
            //是否显示VR探盘
            @SerializedName("AddVRExploration")
            var addVRExploration: BaseBean = BaseBean(),
            //是否显示VR探盘申诉
            @SerializedName("AppealVRExploration")
            var appealVRExploration: BaseBean = BaseBean(),
            //是否显示视频探盘
            @SerializedName("AddVideoExploration")
            var addVideoExploration: BaseBean = BaseBean(),
            //是否显示视频探盘申诉
            @SerializedName("AppealVideoExploration")
            var appealVideoExploration: BaseBean = BaseBean(),
            //是否显示申请钥匙
            @SerializedName("AddKey")
            var addKey: BaseBean = BaseBean(),
            //是否显示申诉探盘
            @SerializedName("AppealExploration")
            var appealExploration: BaseBean = BaseBean(),
            //是否显示改价按钮
            @SerializedName("ChangePrice")
            var changePrice: BaseBean = BaseBean(),
            //是否显示调配隐私
            @SerializedName("ChangePrivate")
            var changePrivate: BaseBean = BaseBean(),
            //是否显示改变跟进状态
            @SerializedName("ChangeStatus")
            var changeStatus: BaseBean = BaseBean(),
            //是否显示新房用的转化按钮
            @SerializedName("ConvertNewHouse")
            var convertNewHouse: BaseBean = BaseBean(),
            //是否显示删除按钮
            @SerializedName("DeleteProperty")
            var deleteProperty: BaseBean = BaseBean(),
            //是否显示编辑按钮
            @SerializedName("EditProperty")
            var editProperty: BaseBean = BaseBean(),
            //编辑基本信息
            @SerializedName("EditPropertyBase")
            var editPropertyBase: BaseBean = BaseBean(),
            //是否显示纠错按钮
            @SerializedName("ErrorRecovery")
            var errorRecovery: BaseBean = BaseBean(),
            //查看地址置业用
            @SerializedName("LookAddress")
            var lookAddress: BaseBean = BaseBean(),
            //查看地址
            @SerializedName("LookAddressBase")
            var lookAddressBase: BaseBean = BaseBean(),
            //是否显示修改跟进按钮
            @SerializedName("ModifyFollow")
            var modifyFollow: BaseBean = BaseBean(),
            //是否显示从未维护转化按钮
            @SerializedName("OwnerProperty")
            var ownerProperty: BaseBean = BaseBean(),
            //是否显示快速编辑按钮
            @SerializedName("QuickEdit")
            var quickEdit: BaseBean = BaseBean(),
            //是否显示转换按钮
            @SerializedName("ToData")
            var toData: BaseBean = BaseBean(),
            //是否显示更新中红按钮
            @SerializedName("UpdateWH")
            var updateWH: BaseBean = BaseBean(),
            //修改房源中红
            @SerializedName("updateWHBase")
            var updateWHBase: BaseBean = BaseBean(),
            //查看电话
            @SerializedName("LookTel")
            var lookTel: BaseBean = BaseBean(),
            //查看电话置业用
            @SerializedName("LookTelBase")
            var lookTelBase: BaseBean = BaseBean(),
            //拨打电话
            @SerializedName("CallTel")
            var callTel: BaseBean = BaseBean(),
            @SerializedName("CallTelBase")
            var callTelBase: BaseBean = BaseBean(),
            @SerializedName("AddTel")
            var addTel: BaseBean = BaseBean(),
            //录入房源中红
            @SerializedName("AddTelBase")
            var addTelBase: BaseBean = BaseBean(),
            //置业经理编辑人员权限
            @SerializedName("EditPropertyRolePerson")
            var editPropertyRolePerson: BaseBean = BaseBean(),
            //数据转委托申诉权限
            @SerializedName("TransformDataAppeal")
            var transformDataAppeal: BaseBean = BaseBean(),
            //房间抢注权限
            @SerializedName("RobRoom")
            var robRoom: BaseBean = BaseBean(),
            //房间淘注权限
            @SerializedName("TaoRoom")
            var taoRoom: BaseBean = BaseBean(),
            //营销分享权限
            @SerializedName("MarketingShare")
            var marketingShare: BaseBean = BaseBean(),
            //关注权限
            @SerializedName("PropertyFocus")
            var propertyFocus: BaseBean = BaseBean(),
            //邀约跟进权限
            @SerializedName("WriteFollow")
            var writeFollow: BaseBean = BaseBean(),
            //钉钉授权权限
            @SerializedName("PropertyAttention")
            var propertyAttention: BaseBean = BaseBean(),
            //获取分机号权限
            @SerializedName("SignTel")
            var signTel: BaseBean = BaseBean(),
            //房源报告权限
            @SerializedName("AddPropertyReport")
            var addPropertyReport: BaseBean = BaseBean(),
            //房源保密按钮
            @SerializedName("PropertyKeyOperate")
            var propertyKeyOperate: BaseBean = BaseBean()
        ) : Serializable {

            // value and status are non-null Ints and compile to primitive int. When the JSON
            // carries null, as the sample above shows for Value, Gson skips the assignment and the
            // field keeps 0. A permission sent as null therefore reads the same as one left out.
            data class BaseBean(
                /**
                 * Value : null
                 * Status : 1
                 */
                /** 	权限是否开放（值类型为1时开放）*/
                @SerializedName("Value")
                var value: Int = 0,
                @SerializedName("Status")
                var status: Int = 0,
                /** 	标记权限名称*/
                @SerializedName("Text")
                var text: String = ""
            ) : Serializable {
            }
        }

        // The only class here whose String fields are nullable. None carries SerializedName, so
        // each binds to a JSON key spelled like its Kotlin name under default naming. Defaults are
        // empty strings, but Gson can store null when the JSON sends null. getLiveYearShow derives
        // its label from liveYear alone.
        data class InfluencingFactor(
            var tagDesc: String? = "",
            var value: String? = "",
            var property: String? = "",
            var hasSchool: String? = "",
            var city: String? = "",
            var liveYear: String? = ""
        ) : Serializable {

            // 取第一个非数字字符之前的部分，加上“年”
            fun getLiveYearShow():String?{
                    // Splits on the first non-digit only, since limit 2 yields at most two parts,
                    // then appends the year suffix. For example, "15年以上" splits into "15" and "以上"
                    // and returns "15年". split always returns at least one element, so get(0)
                    // cannot fail for non-null text. An empty or letter-first value such as "约10年"
                    // gives an empty first part, so the result is just "年". A null liveYear
                    // returns null.
                    return liveYear?.split(Regex("\\D"),limit = 2)?.get(0)?.plus("年")
                }
        }
    }
}
