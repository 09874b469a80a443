package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Java serialization of this class, or of Data, writes every field, so each field type must itself
 * be Serializable or writing fails with NotSerializableException. Data is nested without `inner`,
 * so it holds no reference to an outer instance and can be serialized on its own.
 */
class PropertyDetailResultBean : Serializable {

    /**
     * Gson does not call the constructor below when it fills this class. It creates the object
     * reflectively and writes the fields directly. A key missing from the JSON, or sent as null,
     * leaves the field null even though its Kotlin type is non-null, and the failure only shows
     * where the field is read. No serialVersionUID is declared, so Java computes one from the
     * class shape. Adding, removing or retyping a field breaks reading instances written before
     * the change.
     */
    class Data : Serializable {

        private val IsVideo: Int

        private var IsTaoBaoPool: Int

        private var IsTaoBao: Int

        private var DetailExplorationCode: Int

        private var DetailVrExplorationCode: Int

        private var DetailVideoExplorationCode: Int

        private var ExplorationCode: Int

        private var VrExplorationCode: Int

        private var VideoExplorationCode: Int

        private var ExplorationAddType: Int

        private var VRExplorationAddType: Int

        private var VideoExplorationAddType: Int

        private var IsShowAddress: Int

        private var showFloor: String

        private var strFloor: String

        private var strSumFloor: String

        private var focusType: String

        @SerializedName("KeyStatus")
        private var keyStatus: Int

        /**
         * `private` is only a soft keyword in Kotlin, so it is legal as a property name. The JSON
         * key it reads is "Private".
         */
        @SerializedName("Private")
        private var private: Int

        @SerializedName("EncryptRidgepoleName")
        private var encryptRidgepoleName: String//加密楼栋编号

        @SerializedName("EncryptRidgepoleUnitName")
        private var encryptRidgepoleUnitName: String//加密单元

        @SerializedName("EncryptHouseNum")
        private var encryptHouseNum: String//加密房号

        @SerializedName("EncryptFloor")
        private var encryptFloor: String//加密楼层

        @SerializedName("EncryptSumFloor")
        private var encryptSumFloor: String//加密总楼层

        @SerializedName("RidgepoleCode")
        private var ridgepoleCode: Int//楼栋编号

        @SerializedName("IsCustomHouseNum")
        private var isCustomHouseNum: Int

        @SerializedName("ChangePriceType")
        private var changePriceType: Int

        @SerializedName("Address")
        private var address: String

        @SerializedName("AgentAttentionCount")
        private var agentAttentionCount: Int

        @SerializedName("AirCondition")
        private var airCondition: Int

        /**
         * Each Int code and its Name text arrive as separate keys. Nothing in this class keeps
         * them consistent, so changing one does not update the other.
         */
        @SerializedName("AirConditionName")
        private var airConditionName: String

        @SerializedName("AreaID")
        private var areaID: Int

        @SerializedName("AreaName")
        private var areaName: String

        @SerializedName("UnitPriceUnit")
        private var unitPriceUnit: String

        /**
         * Prices, areas, fees and sizes are kept as String. Any arithmetic needs parsing first and
         * must cope with text that is not a number. Gson also stores a JSON number sent for such a
         * key as its text.
         */
        @SerializedName("UnitPrice")
        private var unitPrice: String

        @SerializedName("Basement")
        private var basement: Int

        @SerializedName("BasementMJ")
        private var basementMJ: String

        @SerializedName("BasementName")
        private var basementName: String

        @SerializedName("BearFees")
        private var bearFees: Int

        @SerializedName("BearFeesName")
        private var bearFeesName: String

        /**
         * Declared val, so it is fixed once set by Gson or the constructor and cannot be
         * reassigned after an edit screen changes it.
         */
        @SerializedName("BeltTimes")
        private val beltTimes: Int

        @SerializedName("BeltWatchDate")
        private val beltWatchDate: String

        @SerializedName("BuildingAge")
        private var buildingAge: String

        @SerializedName("BuildingCode")
        private var buildingCode: Int

        @SerializedName("BuildingName")
        private var buildingName: String

        @SerializedName("KeyEmpName")
        private var keyEmpName: String

        @SerializedName("KeyDepartName")
        private var keyDepartName: String

        @SerializedName("KeyDepartBrand")
        private var keyDepartBrand: String

        @SerializedName("KeyStoreName")
        private var keyStoreName: String

        @SerializedName("CallDate")
        private val callDate: String

        @SerializedName("Certificate")
        private var certificate: Int

        @SerializedName("CertificateName")
        private var certificateName: String

        @SerializedName("CheckTimes")
        private val checkTimes: Int

        @SerializedName("CityID")
        private var cityID: Int

        /**
         * Gson builds this list as an ArrayList when the key holds an array. When the key is
         * absent it stays null, not empty.
         */
        @SerializedName("ContactWayList")
        private var contactWayList: List<ContactWayResultBean>

        @SerializedName("CountF")
        private var countF: Int

        @SerializedName("CountT")
        private var countT: Int

        @SerializedName("CountW")
        private var countW: Int

        @SerializedName("CountY")
        private var countY: Int

        @SerializedName("CreateDate")
        private val createDate: String

        @SerializedName("Creator")
        private val creator: Int

        @SerializedName("CrowdSource")
        private val crowdSource: Int

        @SerializedName("CrowdSourceName")
        private val crowdSourceName: String

        @SerializedName("CurrentSituation")
        private var currentSituation: Int

        @SerializedName("CurrentSituationName")
        private var currentSituationName: String

        @SerializedName("RentEndTime")
        private var rentEndTime: String

        @SerializedName("DataPropertyCode")
        private var dataPropertyCode: Int

        @SerializedName("Decorate")
        private var decorate: Int

        @SerializedName("DecorateName")
        private var decorateName: String

        /**
         * A nested JSON object. If the key is missing, the whole reference is null, not an object
         * with default fields.
         */
        @SerializedName("DepositInfo")
        private val depositInfo: DepositInfo

        @SerializedName("Depth")
        private var depth: String

        @SerializedName("Detail")
        private val detail: String

        @SerializedName("District")
        private var district: Int

        @SerializedName("DistrictName")
        private var districtName: String

        @SerializedName("DoorWidth")
        private var doorWidth: String

        @SerializedName("ElectricCharge")
        private var electricCharge: String

        @SerializedName("ElectricPower")
        private var electricPower: String

        /**
         * Both the plain Address and this EncryptAddress are read from separate keys. The class
         * does not derive one from the other.
         */
        @SerializedName("EncryptAddress")
        private var encryptAddress: String

        @SerializedName("EncryptTel")
        private val encryptTel: String

        @SerializedName("EntrustType")
        private var entrustType: Int

        @SerializedName("Expenses")
        private var expenses: Int

        @SerializedName("ExpensesName")
        private var expensesName: String

        @SerializedName("FeatureLabel")
        private var featureLabel: Int

        /**
         * Like the other lists, this holds whatever element objects Gson built. For Java
         * serialization, the element type must be Serializable too.
         */
        @SerializedName("FeatureLabelList")
        private var featureLabelList: List<FeatureLabelBean>

        /**
         * Hundreds of positional parameters, most of them Int or String. Swapping two of the same
         * type still compiles and silently stores values in the wrong fields, so call sites are
         * safer with named arguments. Only imageStatus, videoStatus, vrStatus, propertyFocusInfo
         * and propertyRunLabelRecord accept null here; every other argument must be non-null. The
         * parameter names start lower-case while several fields start upper-case, so each
         * parameter is copied explicitly.
         */
        constructor( isVideo: Int, isTaoBaoPool: Int, isTaoBao: Int, detailExplorationCode: Int, detailVrExplorationCode: Int, detailVideoExplorationCode: Int, explorationCode: Int, vrExplorationCode: Int, videoExplorationCode: Int, explorationAddType: Int, vrExplorationAddType: Int, videoExplorationAddType: Int, isShowAddress: Int, showFloor: String, strFloor: String, strSumFloor: String, focusType: String, keyStatus: Int, private: Int, encryptRidgepoleName: String, encryptRidgepoleUnitName: String, encryptHouseNum: String, encryptFloor: String, encryptSumFloor: String, ridgepoleCode: Int, isCustomHouseNum: Int, changePriceType: Int, address: String, agentAttentionCount: Int, airCondition: Int, airConditionName: String ,areaID: Int, areaName:String, unitPriceUnit: String, unitPrice: String, basement: Int, basementMJ: String, basementName: String, bearFees: Int ,bearFeesName: String, beltTimes: Int, beltWatchDate: String, buildingAge: String, buildingCode: Int, buildingName: String, keyEmpName: String, keyDepartName: String, keyDepartBrand: String ,keyStoreName: String, callDate: String, certificate: Int, certificateName: String, checkTimes: Int, cityID: Int, contactWayList: List<ContactWayResultBean>, countF: Int ,countT: Int, countW: Int, countY: Int, createDate: String, creator: Int, crowdSource: Int, crowdSourceName: String, currentSituation: Int, currentSituationName: String ,rentEndTime: String, dataPropertyCode: Int, decorate: Int, decorateName: String, depositInfo: DepositInfo, depth: String, detail: String, district: Int ,districtName: String, doorWidth: String, electricCharge: String, electricPower: String, encryptAddress: String, encryptTel: String, entrustType: Int ,expenses: Int, expensesName: String, featureLabel: Int, featureLabelList: List<FeatureLabelBean>, floor: Int, floorHeight: String, floorNum: String, followDate: String, freeHireLong: Int, furniture: Int, furnitureList: List<FurnitureBean>, gardenMJ: String ,grade: Int, gradeName: String, homeAppliances: Int, homeAppliancesList: List<HomeAppliancesBean>, crowdSourceList: List<CrowdSourceBean>, houseNum: String ,houseNumCode: Int, houseRate: Int, houseSource: Int, houseSourceName: String, houseTradeStatus: String, imageList: List<String>, imageUrlList: List<BaseOptionBean>, vrImageList: List<BaseOptionBean>, vrImageShareUrl: String, videoImageList: List<OptionBean>, isAttention: Int, isCompare: Int, isOptimization: Int, isCanteen: Int, isCanteenName: String, isDel: Int ,isDorm: Int, isDormName: String, isLoan: Int, isLoanName: String, isLock: Int, isOnlyHouse: Int, isOnlyHouseName: String, isWC: Int, isWCName: String ,kPDate: String, kPDepartCode: Int, kPEmpCode: Int, keyDapartName: String, keyNo: String, lStatus: Int, labelList: List<String>, loanMoney: String, location: String, lookHouse: Int, lookHouseTime: String, lookHouseName: String ,lookTime: String, mJ: String, mJUnit: String, modifyDate: String, name: String, nature: Int, natureName: String, newHouseCID: Int, officeFeature: Int, officeFeatureName: String ,officeFeatureList: List<EditPropertyResultBean.Data.TagBean>, officeFloorType: Int, officeFloorTypeName: String, officeNum: Int, officeStartFloor: Int, oriBuyPrice: String, orientation: Int ,orientationName: String, payWay: Int, payWayName: String, paymentRate: Int, photoNum: Int, price: String, priceChangeInfo: List<PriceChangeInfo>, priceUnit: String, privateName: String, privilege: Privilege, propertyCode: Int, propertyFee: String ,propertyFeeUnit: String, propertyID: String, propertyNo: String, propertyType: Int, propertyTypeName: String, purpose: Int, purposeName: String, recentlyBeltTimes: Int ,customerAttentionCount: Int, regCertificateDate: String, rentType: Int, rentWay: Int, rentWayName: String, retainedState: Int, retainedStateStr: String ,ridgepoleName: String, ridgepoleUnitName: String, runLabel: Int, runLabelList: List<RunLabel>, runningStatus: Int, shangQuanID: Int, shangQuanName: String ,spaceLand: Int, startHireLong: Int, status: Int, statusName: String, sumFloor: Int, systemTag: String, tel: String, timeAxis: String, title: String, titleImgUrl: String ,toDataTime: String, totalBeltTimes: Int, trade: Int, tradeName: String, transLabel: Int, transLabelList: List<TransLabel>, transferFee: String, truckSpace: Int ,trustDate: String, listedTime: String, unitCode: Int, useMJ: String, wHDepartCode: Int, wHDepartName: String, wHEmpCode: Int, wHEmpName: String, wHEmpTel: String ,waterRate: String, isElevatorName: String, keyCabinetIsShow: Int, keyCode: Int, keyCabinet: String, keySecret: String, workStation: Int, recommendCondition: RecommendCondition ,matchCustomerCondition: MatchCustomerCondition, imageStatus: BaseOptionBean?, videoStatus: BaseOptionBean?, vrStatus: BaseOptionBean?, isShowFloor: Int ,propertyFocusInfo: PropertyFocusInfoView?, propertyRunLabelRecord: PropertyRunLabelRecord?, propertyTransactionTotal: Int, proBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView, propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange> ,longitude: Double, latitude: Double) {
            // Assignment order does not matter, because no assignment reads another field. Every
            // declared non-null property must be assigned here, or Kotlin rejects the constructor.
            this.IsVideo = isVideo
            this.IsTaoBaoPool = isTaoBaoPool
            this.IsTaoBao = isTaoBao
            this.DetailExplorationCode = detailExplorationCode
            this.DetailVrExplorationCode = detailVrExplorationCode
            this.DetailVideoExplorationCode = detailVideoExplorationCode
            this.ExplorationCode = explorationCode
            this.VrExplorationCode = vrExplorationCode
            this.VideoExplorationCode = videoExplorationCode
            this.ExplorationAddType = explorationAddType
            this.VRExplorationAddType = vrExplorationAddType
            this.VideoExplorationAddType = videoExplorationAddType
            this.IsShowAddress = isShowAddress
            this.showFloor = showFloor
            this.strFloor = strFloor
            this.strSumFloor = strSumFloor
            this.focusType = focusType
            this.keyStatus = keyStatus
            // `this.` is required wherever a parameter has the same name as the property it fills.
            // Without it, the parameter would be assigned to itself and the field left unset.
            this.private = private
            this.encryptRidgepoleName = encryptRidgepoleName
            this.encryptRidgepoleUnitName = encryptRidgepoleUnitName
            this.encryptHouseNum = encryptHouseNum
            this.encryptFloor = encryptFloor
            this.encryptSumFloor = encryptSumFloor
            this.ridgepoleCode = ridgepoleCode
            this.isCustomHouseNum = isCustomHouseNum
            this.changePriceType = changePriceType
            this.address = address
            this.agentAttentionCount = agentAttentionCount
            this.airCondition = airCondition
            this.airConditionName = airConditionName
            this.areaID = areaID
            this.areaName = areaName
            this.unitPriceUnit = unitPriceUnit
            this.unitPrice = unitPrice
            this.basement = basement
            this.basementMJ = basementMJ
            this.basementName = basementName
            this.bearFees = bearFees
            this.bearFeesName = bearFeesName
            this.beltTimes = beltTimes
            this.beltWatchDate = beltWatchDate
            this.buildingAge = buildingAge
            this.buildingCode = buildingCode
            this.buildingName = buildingName
            this.keyEmpName = keyEmpName
            this.keyDepartName = keyDepartName
            this.keyDepartBrand = keyDepartBrand
            this.keyStoreName = keyStoreName
            this.callDate = callDate
            this.certificate = certificate
            this.certificateName = certificateName
            this.checkTimes = checkTimes
            this.cityID = cityID
            // The caller's list reference is stored as-is, so later changes made through the
            // caller's reference show up in this object.
            this.contactWayList = contactWayList
            this.countF = countF
            this.countT = countT
            this.countW = countW
            this.countY = countY
            this.createDate = createDate
            this.creator = creator
            this.crowdSource = crowdSource
            this.crowdSourceName = crowdSourceName
            this.currentSituation = currentSituation
            this.currentSituationName = currentSituationName
            this.rentEndTime = rentEndTime
            this.dataPropertyCode = dataPropertyCode
            this.decorate = decorate
            this.decorateName = decorateName
            // A val set here cannot be replaced later, only the object it points to can change.
            this.depositInfo = depositInfo
            this.depth = depth
            this.detail = detail
            this.district = district
            this.districtName = districtName
            this.doorWidth = doorWidth
            this.electricCharge = electricCharge
            this.electricPower = electricPower
            this.encryptAddress = encryptAddress
            this.encryptTel = encryptTel
            this.entrustType = entrustType
            this.expenses = expenses
            this.expensesName = expensesName
           this.featureLabel = featureLabel
            this.featureLabelList = featureLabelList
            this.floor = floor
            this.floorHeight = floorHeight
            this.floorNum = floorNum
            this.followDate = followDate
            this.freeHireLong = freeHireLong
            this.furniture = furniture
            this.furnitureList = furnitureList
            this.gardenMJ = gardenMJ
            this.grade = grade
            this.gradeName = gradeName
           this.homeAppliances = homeAppliances
            this.homeAppliancesList = homeAppliancesList
            this.crowdSourceList = crowdSourceList
            this.houseNum = houseNum
            this.houseNumCode = houseNumCode
          this.houseRate = houseRate
            this.houseSource = houseSource
            this.houseSourceName = houseSourceName
            this.houseTradeStatus = houseTradeStatus
            // imageList holds plain strings, while imageUrlList and vrImageList hold
            // BaseOptionBean and videoImageList holds OptionBean. The element types differ, so the
            // lists are not interchangeable.
            this.imageList = imageList
            this.imageUrlList = imageUrlList
            this.vrImageList = vrImageList
            this.vrImageShareUrl = vrImageShareUrl
            this.videoImageList = videoImageList
            this.isAttention = isAttention
            this.isCompare = isCompare
            this.isOptimization = isOptimization
            this.isCanteen = isCanteen
            this.isCanteenName = isCanteenName
            this.isDel = isDel
            this.isDorm = isDorm
            this.isDormName = isDormName
            this.isLoan = isLoan
            this.isLoanName = isLoanName
            this.isLock = isLock
            this.isOnlyHouse = isOnlyHouse
            this.isOnlyHouseName = isOnlyHouseName
            this.isWC = isWC
            this.isWCName = isWCName
            this.kPDate = kPDate
            this.kPDepartCode = kPDepartCode
            this.kPEmpCode = kPEmpCode
            this.keyDapartName = keyDapartName
            this.keyNo = keyNo
            this.lStatus = lStatus
            this.labelList = labelList
            this.loanMoney = loanMoney
            this.location = location
            this.lookHouse = lookHouse
            this.lookHouseTime = lookHouseTime
            this.lookHouseName = lookHouseName
        this.lookTime = lookTime
            this.mJ = mJ
            this.mJUnit = mJUnit
            this.modifyDate = modifyDate
            this.name = name
            this.nature = nature
            this.natureName = natureName
            this.newHouseCID = newHouseCID
            this.officeFeature = officeFeature
            this.officeFeatureName = officeFeatureName
            this.officeFeatureList = officeFeatureList
           this.officeFloorType = officeFloorType
            this.officeFloorTypeName = officeFloorTypeName
            this.officeNum = officeNum
            this.officeStartFloor = officeStartFloor
            this.oriBuyPrice = oriBuyPrice
            this.orientation = orientation
            this.orientationName = orientationName
            this.payWay = payWay
            this.payWayName = payWayName

            this.paymentRate = paymentRate
            this.photoNum = photoNum
            this.price = price
            this.priceChangeInfo = priceChangeInfo
            this.priceUnit = priceUnit
            this.privateName = privateName
            this.privilege = privilege

            this.propertyCode = propertyCode
            this.propertyFee = propertyFee
            this.propertyFeeUnit = propertyFeeUnit
            this.propertyID = propertyID
            this.propertyNo = propertyNo
            this.propertyType = propertyType
            this.propertyTypeName = propertyTypeName
         this.purpose = purpose
            this.purposeName = purposeName
            this.recentlyBeltTimes = recentlyBeltTimes
            this.customerAttentionCount = customerAttentionCount
            this.regCertificateDate = regCertificateDate
            this.rentType = rentType
            this.rentWay = rentWay
            this.rentWayName = rentWayName
            this.retainedState = retainedState
            this.retainedStateStr = retainedStateStr
            this.ridgepoleName = ridgepoleName
        this.ridgepoleUnitName = ridgepoleUnitName
            this.runLabel = runLabel
            this.runLabelList = runLabelList
            this.runningStatus = runningStatus
            this.shangQuanID = shangQuanID
            this.shangQuanName = shangQuanName
            this.spaceLand = spaceLand
            this.startHireLong = startHireLong
            this.status = status
            this.statusName = statusName
            this.sumFloor = sumFloor
            this.systemTag = systemTag
            this.tel = tel
         this.timeAxis = timeAxis
            this.title = title
            this.titleImgUrl = titleImgUrl
            this.toDataTime = toDataTime
            this.totalBeltTimes = totalBeltTimes
            this.trade = trade
            this.tradeName = tradeName
            this.transLabel = transLabel
            this.transLabelList = transLabelList
            this.transferFee = transferFee
            this.truckSpace = truckSpace
            this.trustDate = trustDate
            this.listedTime = listedTime
            this.unitCode = unitCode
            this.useMJ = useMJ
            this.wHDepartCode = wHDepartCode
            this.wHDepartName = wHDepartName
            this.wHEmpCode = wHEmpCode
            this.wHEmpName = wHEmpName
            this.wHEmpTel = wHEmpTel
            this.waterRate = waterRate
            this.isElevatorName = isElevatorName
            this.keyCabinetIsShow = keyCabinetIsShow
            this.keyCode = keyCode
            this.keyCabinet = keyCabinet
            this.keySecret = keySecret
           this.workStation = workStation
            this.recommendCondition = recommendCondition
            this.matchCustomerCondition = matchCustomerCondition
            // These status beans are nullable, so readers must handle null even when the
            // constructor is used rather than Gson.
            this.imageStatus = imageStatus
            this.videoStatus = videoStatus
            this.vrStatus = vrStatus
            this.isShowFloor = isShowFloor
            this.propertyFocusInfo = propertyFocusInfo
            this.propertyRunLabelRecord = propertyRunLabelRecord
            this.propertyTransactionTotal = propertyTransactionTotal
            this.proBaseInfoView = proBaseInfoView
            this.propertyRecordPriceChange = propertyRecordPriceChange
            // Coordinates are Double, not String like the other numeric values. A JSON string that
            // is not numeric fails Gson parsing for the whole response instead of being kept as
            // text.
            this.longitude = longitude
            this.latitude = latitude
        }

    }
}
