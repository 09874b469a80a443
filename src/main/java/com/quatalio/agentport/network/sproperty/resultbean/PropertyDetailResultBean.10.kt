package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This wrapper and the nested Data are Serializable. Java serialization will throw
 * NotSerializableException if any non-null field holds a type that is not Serializable at runtime.
 * That applies to ContactWayResultBean, DepositInfo, FeatureLabelBean and every other nested bean.
 */
class PropertyDetailResultBean : Serializable {

    /**
     * Data is built by Gson through its no-argument constructor, so the field initializers always
     * run first. A key missing from the JSON therefore leaves 0 for Int fields and null for the
     * others. A missing Int reads exactly like an explicit 0. For example, an absent "Private"
     * makes private_ 0, which the field's own comment counts as non-private. Java serialization
     * derives the stream version from the class shape, so adding, removing or retyping a field
     * makes previously serialized Data unreadable.
     */
    class Data : Serializable {
        private var strFloor: String? = null
        /**
         * strSumFloor follows the same naming rule as strFloor. Its JSON key is "strSumFloor"
         * exactly, so a server key in a different case leaves it null.
         */
        private var strSumFloor: String? = null

        /**有无钥匙*/
        @SerializedName("KeyStatus")
        private var keyStatus: Int = 0

        /**1表示私盘，否则非私盘*/
        @SerializedName("Private")
        private var private_: Int = 0

        /**加密后的栋名字*/
        @SerializedName("EncryptRidgepoleName")
        private var encryptRidgepoleName: String? = null

        /**加密后的单元名称*/
        @SerializedName("EncryptRidgepoleUnitName")
        private var encryptRidgepoleUnitName: String? = null

        /**加密后的门牌号*/
        @SerializedName("EncryptHouseNum")
        private var encryptHouseNum: String? = null

        /**加密后的楼层*/
        @SerializedName("EncryptFloor")
        private var encryptFloor: String? = null

        /**加密后总楼层*/
        @SerializedName("EncryptSumFloor")
        private var encryptSumFloor: String? = null

        /**楼栋编码*/
        @SerializedName("RidgepoleCode")
        private var ridgepoleCode: Int = 0

        /**是否使用自定义门牌号（0默认，1自定义）*/
        @SerializedName("IsCustomHouseNum")
        private var isCustomHouseNum: Int = 0

        /**房源改价类型*/
        @SerializedName("ChangePriceType")
        private var changePriceType: Int = 0

        /**详细地址显示*/
        @SerializedName("Address")
        private var address: String? = null

        /**经纪人关注度（关注此房源的人数）*/
        @SerializedName("AgentAttentionCount")
        private var agentAttentionCount: Int = 0

        /**空调*/
        @SerializedName("AirCondition")
        private var airCondition: Int = 0

        /**空调名称*/
        @SerializedName("AirConditionName")
        private var airConditionName: String? = null

        /**城市代码*/
        @SerializedName("AreaID")
        private var areaID: Int = 0

        /**城市名称*/
        @SerializedName("AreaName")
        private var areaName: String? = null
        /**  单价单位*/
        @SerializedName("UnitPriceUnit")
        private var unitPriceUnit: String? = null

        /**均价*/
        @SerializedName("UnitPrice")
        private var unitPrice: String? = null

        /**地下室*/
        @SerializedName("Basement")
        private var basement: Int = 0

        /**地下室面积*/
        @SerializedName("BasementMJ")
        private var basementMJ: String? = null

        /**地下室文字描述*/
        @SerializedName("BasementName")
        private var basementName: String? = null

        /**承担费用代码*/
        @SerializedName("BearFees")
        private var bearFees: Int = 0

        /**承担费用文字描述*/
        @SerializedName("BearFeesName")
        private var bearFeesName: String? = null

        /**约看次数*/
        @SerializedName("BeltTimes")
        private val beltTimes: Int = 0

        /**上一次约看日期*/
        @SerializedName("BeltWatchDate")
        private val beltWatchDate: String? = null

        /**房屋年限文字描述*/
        @SerializedName("BuildingAge")
        private var buildingAge: String? = null

        /**建筑类别代码*/
        @SerializedName("BuildingCode")
        private var buildingCode: Int = 0

        /**建筑类别文字描述*/
        @SerializedName("BuildingName")
        private var buildingName: String? = null

        /**钥匙的人*/
        @SerializedName("KeyEmpName")
        private var keyEmpName: String? = null

        /**钥匙的部门*/
        @SerializedName("KeyDepartName")
        private var keyDepartName: String? = null

        /**钥匙的品牌*/
        @SerializedName("KeyDepartBrand")
        private var keyDepartBrand: String? = null

        /**钥匙的门店*/
        @SerializedName("KeyStoreName")
        private var keyStoreName: String? = null

        /**拨打日期*/
        @SerializedName("CallDate")
        private val callDate: String? = null

        /**房产证状态代码*/
        @SerializedName("Certificate")
        private var certificate: Int = 0

        /**房产证状态文字描述*/
        @SerializedName("CertificateName")
        private var certificateName: String? = null

        /**核号次数*/
        @SerializedName("CheckTimes")
        private val checkTimes: Int = 0

        /**城市代码*/
        @SerializedName("CityID")
        private var cityID: Int = 0

        /**获取联系人信息列表*/
        @SerializedName("ContactWayList")
        private var contactWayList: List<ContactWayResultBean>? = null

        /**已发消息次数*/
        @SerializedName("CountF")
        private var countF: Int = 0

        /**微信沟通次数*/
        @SerializedName("CountT")
        private var countT: Int = 0

        /**未接听次数*/
        @SerializedName("CountW")
        private var countW: Int = 0

        /**已接听次数*/
        @SerializedName("CountY")
        private var countY: Int = 0

        /**创建日期*/
        @SerializedName("CreateDate")
        private val createDate: String? = null

        /**发布人*/
        @SerializedName("Creator")
        private val creator: Int = 0

        /**信息来源代码*/
        @SerializedName("CrowdSource")
        private val crowdSource: Int = 0

        /**信息来源文字描述*/
        @SerializedName("CrowdSourceName")
        private val crowdSourceName: String? = null

        /**当前状况代码*/
        @SerializedName("CurrentSituation")
        private var currentSituation: Int = 0

        /**当前状况文字描述*/
        @SerializedName("CurrentSituationName")
        private var currentSituationName: String? = null

        /**房源截止出租时间*/
        @SerializedName("RentEndTime")
        private var rentEndTime: String? = null

        /**房源编号代码*/
        @SerializedName("DataPropertyCode")
        private var dataPropertyCode: Int = 0

        /**装饰代码*/
        @SerializedName("Decorate")
        private var decorate: Int = 0

        /**装饰文字描述*/
        @SerializedName("DecorateName")
        private var decorateName: String? = null

        /**定金信息*/
        @SerializedName("DepositInfo")
        private val depositInfo: DepositInfo? = null

        /**房屋进深*/
        @SerializedName("Depth")
        private var depth: String? = null

        /**房源详情*/
        @SerializedName("Detail")
        private val detail: String? = null

        /**地区ID*/
        @SerializedName("District")
        private var district: Int = 0

        /**地区*/
        @SerializedName("DistrictName")
        private var districtName: String? = null

        /**门宽*/
        @SerializedName("DoorWidth")
        private var doorWidth: String? = null

        /**参考电费*/
        @SerializedName("ElectricCharge")
        private var electricCharge: String? = null

        /**供电*/
        @SerializedName("ElectricPower")
        private var electricPower: String? = null

        /**加密后的详细地址显示*/
        @SerializedName("EncryptAddress")
        private var encryptAddress: String? = null

        /**电话（加密）*/
        @SerializedName("EncryptTel")
        private val encryptTel: String? = null

        /**委托类型*/
        @SerializedName("EntrustType")
        private var entrustType: Int = 0

        /**每月物业费*/
        @SerializedName("Expenses")
        private var expenses: Int = 0

        /**每月物业费文字描述*/
        @SerializedName("ExpensesName")
        private var expensesName: String? = null

        /**特点标签*/
        @SerializedName("FeatureLabel")
        private var featureLabel: Int = 0

        /**获取房源特色标签列表*/
        @SerializedName("FeatureLabelList")
        private var featureLabelList: List<FeatureLabelBean>? = null

        private val IsVideo: Int = 0

        /**
         * Two Data objects are equal only when every listed field matches, including counters,
         * dates and display strings. Two fetches of the same listing therefore stop being equal as
         * soon as any count, such as CountY or BeltTimes, changes on the server. The fields are
         * compared one by one and the first mismatch returns false. The order of the checks
         * affects only speed, never the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Data is a final Kotlin class, so this `is` check can only admit another Data, never
            // a subclass. That keeps the comparison symmetric.
            if (other !is Data) return false

            // private members of `other` are readable here because the access happens inside Data
            // itself.
            if (IsVideo != other.IsVideo) return false
            if (IsTaoBaoPool != other.IsTaoBaoPool) return false
            if (IsTaoBao != other.IsTaoBao) return false
            if (DetailExplorationCode != other.DetailExplorationCode) return false
            if (DetailVrExplorationCode != other.DetailVrExplorationCode) return false
            if (DetailVideoExplorationCode != other.DetailVideoExplorationCode) return false
            if (ExplorationCode != other.ExplorationCode) return false
            if (VrExplorationCode != other.VrExplorationCode) return false
            if (VideoExplorationCode != other.VideoExplorationCode) return false
            if (ExplorationAddType != other.ExplorationAddType) return false
            if (VRExplorationAddType != other.VRExplorationAddType) return false
            if (VideoExplorationAddType != other.VideoExplorationAddType) return false
            if (IsShowAddress != other.IsShowAddress) return false
            // showFloor, strFloor and strSumFloor are separate text fields, and each is compared
            // on its own. The same floor written two different ways makes the objects unequal.
            if (showFloor != other.showFloor) return false
            if (strFloor != other.strFloor) return false
            if (strSumFloor != other.strSumFloor) return false
            if (focusType != other.focusType) return false
            if (keyStatus != other.keyStatus) return false
            // private_ is bound to the key "Private" by its annotation. Renaming this Kotlin field
            // does not change the wire key, and the value is compared as the raw Int.
            if (private_ != other.private_) return false
            // Both the encrypted forms and the plain forms of the address parts take part in
            // equality. A change in either one makes the objects unequal.
            if (encryptRidgepoleName != other.encryptRidgepoleName) return false
            if (encryptRidgepoleUnitName != other.encryptRidgepoleUnitName) return false
            if (encryptHouseNum != other.encryptHouseNum) return false
            if (encryptFloor != other.encryptFloor) return false
            if (encryptSumFloor != other.encryptSumFloor) return false
            if (ridgepoleCode != other.ridgepoleCode) return false
            if (isCustomHouseNum != other.isCustomHouseNum) return false
            if (changePriceType != other.changePriceType) return false
            // String fields compare by content and are null-safe. A null on one side and "" on the
            // other count as different.
            if (address != other.address) return false
            if (agentAttentionCount != other.agentAttentionCount) return false
            if (airCondition != other.airCondition) return false
            if (airConditionName != other.airConditionName) return false
            if (areaID != other.areaID) return false
            if (areaName != other.areaName) return false
            if (unitPriceUnit != other.unitPriceUnit) return false
            if (unitPrice != other.unitPrice) return false
            if (basement != other.basement) return false
            if (basementMJ != other.basementMJ) return false
            if (basementName != other.basementName) return false
            if (bearFees != other.bearFees) return false
            if (bearFeesName != other.bearFeesName) return false
            // beltTimes, beltWatchDate, callDate, checkTimes, createDate, creator, crowdSource,
            // crowdSourceName, depositInfo, detail and encryptTel are `val`. This class gives them
            // no setter and no assignment, so their values come from their initializers or from
            // deserialization. They still take part in equality like the `var` fields.
            if (beltTimes != other.beltTimes) return false
            if (beltWatchDate != other.beltWatchDate) return false
            if (buildingAge != other.buildingAge) return false
            if (buildingCode != other.buildingCode) return false
            if (buildingName != other.buildingName) return false
            if (keyEmpName != other.keyEmpName) return false
            if (keyDepartName != other.keyDepartName) return false
            if (keyDepartBrand != other.keyDepartBrand) return false
            if (keyStoreName != other.keyStoreName) return false
            if (callDate != other.callDate) return false
            if (certificate != other.certificate) return false
            if (certificateName != other.certificateName) return false
            if (checkTimes != other.checkTimes) return false
            if (cityID != other.cityID) return false
            // `!=` on a List calls List.equals. That comparison is element by element and
            // order-sensitive, and each element is compared with its own class's equals. A null
            // list is never equal to an empty list, so the server sending [] rather than omitting
            // the key changes equality.
            if (contactWayList != other.contactWayList) return false
            if (countF != other.countF) return false
            if (countT != other.countT) return false
            if (countW != other.countW) return false
            if (countY != other.countY) return false
            if (createDate != other.createDate) return false
            if (creator != other.creator) return false
            if (crowdSource != other.crowdSource) return false
            if (crowdSourceName != other.crowdSourceName) return false
            if (currentSituation != other.currentSituation) return false
            if (currentSituationName != other.currentSituationName) return false
            if (rentEndTime != other.rentEndTime) return false
            if (dataPropertyCode != other.dataPropertyCode) return false
            if (decorate != other.decorate) return false
            if (decorateName != other.decorateName) return false
            // This delegates to DepositInfo's equals. Whether two separately parsed DepositInfo
            // values match depends on that class. A null on both sides counts as equal.
            if (depositInfo != other.depositInfo) return false
            if (depth != other.depth) return false
            if (detail != other.detail) return false
            if (district != other.district) return false
            if (districtName != other.districtName) return false
            if (doorWidth != other.doorWidth) return false
            if (electricCharge != other.electricCharge) return false
            if (electricPower != other.electricPower) return false
            if (encryptAddress != other.encryptAddress) return false
            if (encryptTel != other.encryptTel) return false
            if (entrustType != other.entrustType) return false
            if (expenses != other.expenses) return false
            if (expensesName != other.expensesName) return false
            if (featureLabel != other.featureLabel) return false
            // featureLabelList follows the same element-by-element, order-sensitive rule as
            // contactWayList. The same list elements in a different order make the objects
            // unequal.
            if (featureLabelList != other.featureLabelList) return false
            if (floor != other.floor) return false
            if (floorHeight != other.floorHeight) return false
            if (floorNum != other.floorNum) return false
            if (followDate != other.followDate) return false
            if (freeHireLong != other.freeHireLong) return false
            if (furniture != other.furniture) return false
            if (furnitureList != other.furnitureList) return false
            if (gardenMJ != other.gardenMJ) return false
            if (grade != other.grade) return false
            if (gradeName != other.gradeName) return false
            if (homeAppliances != other.homeAppliances) return false
            if (homeAppliancesList != other.homeAppliancesList) return false
            if (crowdSourceList != other.crowdSourceList) return false
            if (houseNum != other.houseNum) return false
            if (houseNumCode != other.houseNumCode) return false
            if (houseRate != other.houseRate) return false
            if (houseSource != other.houseSource) return false
            if (houseSourceName != other.houseSourceName) return false
            if (houseTradeStatus != other.houseTradeStatus) return false
            if (imageList != other.imageList) return false
            if (imageUrlList != other.imageUrlList) return false
            if (vrImageList != other.vrImageList) return false
            if (vrImageShareUrl != other.vrImageShareUrl) return false
            if (videoImageList != other.videoImageList) return false
            if (isAttention != other.isAttention) return false
            if (isCompare != other.isCompare) return false
            if (isOptimization != other.isOptimization) return false
            if (isCanteen != other.isCanteen) return false
            if (isCanteenName != other.isCanteenName) return false
            if (isDel != other.isDel) return false
            if (isDorm != other.isDorm) return false
            if (isDormName != other.isDormName) return false
            if (isLoan != other.isLoan) return false
            if (isLoanName != other.isLoanName) return false
            if (isLock != other.isLock) return false
            if (isOnlyHouse != other.isOnlyHouse) return false
            if (isOnlyHouseName != other.isOnlyHouseName) return false
            if (isWC != other.isWC) return false
            if (isWCName != other.isWCName) return false
            if (kPDate != other.kPDate) return false
            if (kPDepartCode != other.kPDepartCode) return false
            if (kPEmpCode != other.kPEmpCode) return false
            if (keyDapartName != other.keyDapartName) return false
            if (keyNo != other.keyNo) return false
            if (lStatus != other.lStatus) return false
            if (labelList != other.labelList) return false
            if (loanMoney != other.loanMoney) return false
            if (location != other.location) return false
            if (lookHouse != other.lookHouse) return false
            if (lookHouseTime != other.lookHouseTime) return false
            if (lookHouseName != other.lookHouseName) return false
            if (lookTime != other.lookTime) return false
            if (mJ != other.mJ) return false
            if (mJUnit != other.mJUnit) return false
            if (modifyDate != other.modifyDate) return false
            if (name != other.name) return false
            if (nature != other.nature) return false
            if (natureName != other.natureName) return false
            if (newHouseCID != other.newHouseCID) return false
            if (officeFeature != other.officeFeature) return false
            if (officeFeatureName != other.officeFeatureName) return false
            if (officeFeatureList != other.officeFeatureList) return false
            if (officeFloorType != other.officeFloorType) return false
            if (officeFloorTypeName != other.officeFloorTypeName) return false
            if (officeNum != other.officeNum) return false
            if (officeStartFloor != other.officeStartFloor) return false
            if (oriBuyPrice != other.oriBuyPrice) return false
            if (orientation != other.orientation) return false
            if (orientationName != other.orientationName) return false
            if (payWay != other.payWay) return false
            if (payWayName != other.payWayName) return false
            if (paymentRate != other.paymentRate) return false
            if (photoNum != other.photoNum) return false
            if (price != other.price) return false
            if (priceChangeInfo != other.priceChangeInfo) return false
            if (priceUnit != other.priceUnit) return false
            if (privateName != other.privateName) return false
            if (privilege != other.privilege) return false
            if (propertyCode != other.propertyCode) return false
            if (propertyFee != other.propertyFee) return false
            if (propertyFeeUnit != other.propertyFeeUnit) return false
            if (propertyID != other.propertyID) return false
            if (propertyNo != other.propertyNo) return false
            if (propertyType != other.propertyType) return false
            if (propertyTypeName != other.propertyTypeName) return false
            if (purpose != other.purpose) return false
            if (purposeName != other.purposeName) return false
            if (recentlyBeltTimes != other.recentlyBeltTimes) return false
            if (customerAttentionCount != other.customerAttentionCount) return false
            if (regCertificateDate != other.regCertificateDate) return false
            if (rentType != other.rentType) return false
            if (rentWay != other.rentWay) return false
            if (rentWayName != other.rentWayName) return false
            if (retainedState != other.retainedState) return false
            if (retainedStateStr != other.retainedStateStr) return false
            if (ridgepoleName != other.ridgepoleName) return false
            if (ridgepoleUnitName != other.ridgepoleUnitName) return false
            if (runLabel != other.runLabel) return false
            if (runLabelList != other.runLabelList) return false
            if (runningStatus != other.runningStatus) return false
            if (shangQuanID != other.shangQuanID) return false
            if (shangQuanName != other.shangQuanName) return false
            if (spaceLand != other.spaceLand) return false
            if (startHireLong != other.startHireLong) return false
            if (status != other.status) return false
            if (statusName != other.statusName) return false
            if (sumFloor != other.sumFloor) return false
            if (systemTag != other.systemTag) return false
            if (tel != other.tel) return false
            if (timeAxis != other.timeAxis) return false
            if (title != other.title) return false
            if (titleImgUrl != other.titleImgUrl) return false
            if (toDataTime != other.toDataTime) return false
            if (totalBeltTimes != other.totalBeltTimes) return false
            if (trade != other.trade) return false
            if (tradeName != other.tradeName) return false
            if (transLabel != other.transLabel) return false
            if (transLabelList != other.transLabelList) return false
            if (transferFee != other.transferFee) return false
            if (truckSpace != other.truckSpace) return false
            if (trustDate != other.trustDate) return false
            if (listedTime != other.listedTime) return false
            if (unitCode != other.unitCode) return false
            if (useMJ != other.useMJ) return false
            if (wHDepartCode != other.wHDepartCode) return false
            if (wHDepartName != other.wHDepartName) return false
            if (wHEmpCode != other.wHEmpCode) return false
            if (wHEmpName != other.wHEmpName) return false
            if (wHEmpTel != other.wHEmpTel) return false
            if (waterRate != other.waterRate) return false
            if (isElevatorName != other.isElevatorName) return false
            if (keyCabinetIsShow != other.keyCabinetIsShow) return false
            if (keyCode != other.keyCode) return false
            if (keyCabinet != other.keyCabinet) return false
            if (keySecret != other.keySecret) return false
            if (workStation != other.workStation) return false
            if (recommendCondition != other.recommendCondition) return false
            if (matchCustomerCondition != other.matchCustomerCondition) return false
            if (imageStatus != other.imageStatus) return false
            if (videoStatus != other.videoStatus) return false
            if (vrStatus != other.vrStatus) return false
            if (isShowFloor != other.isShowFloor) return false
            if (propertyFocusInfo != other.propertyFocusInfo) return false
            if (propertyRunLabelRecord != other.propertyRunLabelRecord) return false
            if (propertyTransactionTotal != other.propertyTransactionTotal) return false
            if (proBaseInfoView != other.proBaseInfoView) return false
            if (propertyRecordPriceChange != other.propertyRecordPriceChange) return false
            // boxed comparison semantics: NaN equals NaN, 0.0 differs from -0.0
            if (longitude.compareTo(other.longitude) != 0) return false
            if (latitude.compareTo(other.latitude) != 0) return false

            // This point is reached only when every comparison above found its fields equal,
            // including both coordinates under the compareTo rule.
            return true
        }

        /**是否是淘房宝*/
        private var IsTaoBao: Int = 0

        /**是否是淘房宝池的房源*/
        private var IsTaoBaoPool: Int = 0

        /**是否已经签约了实勘代理*/
        private var DetailExplorationCode: Int = 0

        /**是否已经签约了VR实勘代理*/
        private var DetailVrExplorationCode: Int = 0

        /**是否已经签约了视频实勘代理*/
        private var DetailVideoExplorationCode: Int = 0

        /**是否已经签约了实勘代理*/
        private var ExplorationCode: Int = 0

        /**是否已经签约了VR实勘代理*/
        private var VrExplorationCode: Int = 0

        /**是否已经签约了视频实勘代理*/
        private var VideoExplorationCode: Int = 0

        /**实勘添加来源*/
        private var ExplorationAddType: Int = 0

        /**VR实勘的添加来源*/
        private var VRExplorationAddType: Int = 0

        /**视频实勘的添加来源*/
        private var VideoExplorationAddType: Int = 0

        /**是否展示地址*/
        private var IsShowAddress: Int = 0

        /**楼层显示文案*/
        private var showFloor: String? = null

        /**关注类型*/
        private var focusType: String? = null
    }
}
