package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outer holder for the property-detail response beans. The nested classes are static in Kotlin, so
 * Data and PropertyRunLabelRecord do not hold a reference to an instance of this class. Each of
 * them implements Serializable itself, because Java serialization checks every object it writes,
 * not the class it is nested in.
 */
class PropertyDetailResultBean: Serializable {


    data class Data(private val IsVideo: Int = 0,
                    private var IsTaoBaoPool: Int = 0,
                    private var IsTaoBao: Int = 0,
                    private var DetailExplorationCode: Int = 0,
                    private var DetailVrExplorationCode: Int = 0,
                    private var DetailVideoExplorationCode: Int = 0,
                    private var ExplorationCode: Int = 0,
                    private var VrExplorationCode: Int = 0,
                    private var VideoExplorationCode: Int = 0,
                    private var ExplorationAddType: Int = 0,
                    private var VRExplorationAddType: Int = 0,
                    private var VideoExplorationAddType: Int = 0,
                    private var IsShowAddress: Int = 0,
                    private var showFloor: String? = null,
                    private var strFloor: String? = null,
                    private var strSumFloor: String? = null,
                    private var focusType: String? = null,
                    @SerializedName("KeyStatus") private var keyStatus: Int = 0,
                    @SerializedName("Private") private var `private`: Int = 0,
                    @SerializedName("EncryptRidgepoleName") private var encryptRidgepoleName: String? = null,
                    @SerializedName("EncryptRidgepoleUnitName") private var encryptRidgepoleUnitName: String? = null,
                    @SerializedName("EncryptHouseNum") private var encryptHouseNum: String? = null,
                    @SerializedName("EncryptFloor") private var encryptFloor: String? = null,
                    @SerializedName("EncryptSumFloor") private var encryptSumFloor: String? = null,
                    @SerializedName("RidgepoleCode") private var ridgepoleCode: Int = 0,
                    @SerializedName("IsCustomHouseNum") private var isCustomHouseNum: Int = 0,
                    @SerializedName("ChangePriceType") private var changePriceType: Int = 0,
                    @SerializedName("Address") private var address: String? = null,
                    @SerializedName("AgentAttentionCount") private var agentAttentionCount: Int = 0,
                    @SerializedName("AirCondition") private var airCondition: Int = 0,
                    @SerializedName("AirConditionName") private var airConditionName: String? = null,
                    @SerializedName("AreaID") private var areaID: Int = 0,
                    @SerializedName("AreaName") private var areaName: String? = null,
                    @SerializedName("UnitPriceUnit") private var unitPriceUnit: String? = null,
                    @SerializedName("UnitPrice") private var unitPrice: String? = null,
                    @SerializedName("Basement") private var basement: Int = 0,
                    @SerializedName("BasementMJ") private var basementMJ: String? = null,
                    @SerializedName("BasementName") private var basementName: String? = null,
                    @SerializedName("BearFees") private var bearFees: Int = 0,
                    @SerializedName("BearFeesName") private var bearFeesName: String? = null,
                    @SerializedName("BeltTimes") private val beltTimes: Int = 0,
                    @SerializedName("BeltWatchDate") private val beltWatchDate: String? = null,
                    @SerializedName("BuildingAge") private var buildingAge: String? = null,
                    @SerializedName("BuildingCode") private var buildingCode: Int = 0,
                    @SerializedName("BuildingName") private var buildingName: String? = null,
                    @SerializedName("KeyEmpName") private var keyEmpName: String? = null,
                    @SerializedName("KeyDepartName") private var keyDepartName: String? = null,
                    @SerializedName("KeyDepartBrand") private var keyDepartBrand: String? = null,
                    @SerializedName("KeyStoreName") private var keyStoreName: String? = null,
                    @SerializedName("CallDate") private val callDate: String? = null,
                    @SerializedName("Certificate") private var certificate: Int = 0,
                    @SerializedName("CertificateName") private var certificateName: String? = null,
                    @SerializedName("CheckTimes") private val checkTimes: Int = 0,
                    @SerializedName("CityID") private var cityID: Int = 0,
                    @SerializedName("ContactWayList") private var contactWayList: List<ContactWayResultBean>? = null,
                    @SerializedName("CountF") private var countF: Int = 0,
                    @SerializedName("CountT") private var countT: Int = 0,
                    @SerializedName("CountW") private var countW: Int = 0,
                    @SerializedName("CountY") private var countY: Int = 0,
                    @SerializedName("CreateDate") private val createDate: String? = null,
                    @SerializedName("Creator") private val creator: Int = 0,
                    @SerializedName("CrowdSource") private val crowdSource: Int = 0,
                    @SerializedName("CrowdSourceName") private val crowdSourceName: String? = null,
                    @SerializedName("CurrentSituation") private var currentSituation: Int = 0,
                    @SerializedName("CurrentSituationName") private var currentSituationName: String? = null,
                    @SerializedName("RentEndTime") private var rentEndTime: String? = null,
                    @SerializedName("DataPropertyCode") private var dataPropertyCode: Int = 0,
                    @SerializedName("Decorate") private var decorate: Int = 0,
                    @SerializedName("DecorateName") private var decorateName: String? = null,
                    @SerializedName("DepositInfo") private val depositInfo: DepositInfo? = null,
                    @SerializedName("Depth") private var depth: String? = null,
                    @SerializedName("Detail") private val detail: String? = null,
                    @SerializedName("District") private var district: Int = 0,
                    @SerializedName("DistrictName") private var districtName: String? = null,
                    @SerializedName("DoorWidth") private var doorWidth: String? = null,
                    @SerializedName("ElectricCharge") private var electricCharge: String? = null,
                    @SerializedName("ElectricPower") private var electricPower: String? = null,
                    @SerializedName("EncryptAddress") private var encryptAddress: String? = null,
                    @SerializedName("EncryptTel") private val encryptTel: String? = null,
                    @SerializedName("EntrustType") private var entrustType: Int = 0,
                    @SerializedName("Expenses") private var expenses: Int = 0,
                    @SerializedName("ExpensesName") private var expensesName: String? = null,
                    @SerializedName("FeatureLabel") private var featureLabel: Int = 0,
                    @SerializedName("FeatureLabelList") private var featureLabelList: List<FeatureLabelBean>? = null) : Serializable {

        // This replaces the toString that the data class would generate. Equals, hashCode and copy
        // are still generated, and they cover only the primary constructor parameters.
        override fun toString(): String {
            // The field list here is maintained by hand and in a fixed order. A property that is
            // added, removed or renamed must be updated in this string too. A stale reference
            // stops compilation, and a property that is never added simply never appears in the
            // output. The backticked `private` has to be written inside ${} because the bare
            // $private form cannot name a keyword.
            return "Data(IsVideo=$IsVideo, IsTaoBaoPool=$IsTaoBaoPool, IsTaoBao=$IsTaoBao, DetailExplorationCode=$DetailExplorationCode, DetailVrExplorationCode=$DetailVrExplorationCode, DetailVideoExplorationCode=$DetailVideoExplorationCode, ExplorationCode=$ExplorationCode, VrExplorationCode=$VrExplorationCode, VideoExplorationCode=$VideoExplorationCode, ExplorationAddType=$ExplorationAddType, VRExplorationAddType=$VRExplorationAddType, VideoExplorationAddType=$VideoExplorationAddType, IsShowAddress=$IsShowAddress, showFloor=$showFloor, strFloor=$strFloor, strSumFloor=$strSumFloor, focusType=$focusType, keyStatus=$keyStatus, private=${`private`}, encryptRidgepoleName=$encryptRidgepoleName, encryptRidgepoleUnitName=$encryptRidgepoleUnitName, encryptHouseNum=$encryptHouseNum, encryptFloor=$encryptFloor, encryptSumFloor=$encryptSumFloor, ridgepoleCode=$ridgepoleCode, isCustomHouseNum=$isCustomHouseNum, changePriceType=$changePriceType, address=$address, agentAttentionCount=$agentAttentionCount, airCondition=$airCondition, airConditionName=$airConditionName, areaID=$areaID, areaName=$areaName, unitPriceUnit=$unitPriceUnit, unitPrice=$unitPrice, basement=$basement, basementMJ=$basementMJ, basementName=$basementName, bearFees=$bearFees, bearFeesName=$bearFeesName, beltTimes=$beltTimes, beltWatchDate=$beltWatchDate, buildingAge=$buildingAge, buildingCode=$buildingCode, buildingName=$buildingName, keyEmpName=$keyEmpName, keyDepartName=$keyDepartName, keyDepartBrand=$keyDepartBrand, keyStoreName=$keyStoreName, callDate=$callDate, certificate=$certificate, certificateName=$certificateName, checkTimes=$checkTimes, cityID=$cityID, contactWayList=$contactWayList, countF=$countF, countT=$countT, countW=$countW, countY=$countY, createDate=$createDate, creator=$creator, crowdSource=$crowdSource, crowdSourceName=$crowdSourceName, currentSituation=$currentSituation, currentSituationName=$currentSituationName, rentEndTime=$rentEndTime, dataPropertyCode=$dataPropertyCode, decorate=$decorate, decorateName=$decorateName, depositInfo=$depositInfo, depth=$depth, detail=$detail, district=$district, districtName=$districtName, doorWidth=$doorWidth, electricCharge=$electricCharge, electricPower=$electricPower, encryptAddress=$encryptAddress, encryptTel=$encryptTel, entrustType=$entrustType, expenses=$expenses, expensesName=$expensesName, featureLabel=$featureLabel, featureLabelList=$featureLabelList, floor=$floor, floorHeight=$floorHeight, floorNum=$floorNum, followDate=$followDate, freeHireLong=$freeHireLong, furniture=$furniture, furnitureList=$furnitureList, gardenMJ=$gardenMJ, grade=$grade, gradeName=$gradeName, homeAppliances=$homeAppliances, homeAppliancesList=$homeAppliancesList, crowdSourceList=$crowdSourceList, houseNum=$houseNum, houseNumCode=$houseNumCode, houseRate=$houseRate, houseSource=$houseSource, houseSourceName=$houseSourceName, houseTradeStatus=$houseTradeStatus, imageList=$imageList, imageUrlList=$imageUrlList, vrImageList=$vrImageList, vrImageShareUrl=$vrImageShareUrl, videoImageList=$videoImageList, isAttention=$isAttention, isCompare=$isCompare, isOptimization=$isOptimization, isCanteen=$isCanteen, isCanteenName=$isCanteenName, isDel=$isDel, isDorm=$isDorm, isDormName=$isDormName, isLoan=$isLoan, isLoanName=$isLoanName, isLock=$isLock, isOnlyHouse=$isOnlyHouse, isOnlyHouseName=$isOnlyHouseName, isWC=$isWC, isWCName=$isWCName, kPDate=$kPDate, kPDepartCode=$kPDepartCode, kPEmpCode=$kPEmpCode, keyDapartName=$keyDapartName, keyNo=$keyNo, lStatus=$lStatus, labelList=$labelList, loanMoney=$loanMoney, location=$location, lookHouse=$lookHouse, lookHouseTime=$lookHouseTime, lookHouseName=$lookHouseName, lookTime=$lookTime, mJ=$mJ, mJUnit=$mJUnit, modifyDate=$modifyDate, name=$name, nature=$nature, natureName=$natureName, newHouseCID=$newHouseCID, officeFeature=$officeFeature, officeFeatureName=$officeFeatureName, officeFeatureList=$officeFeatureList, officeFloorType=$officeFloorType, officeFloorTypeName=$officeFloorTypeName, officeNum=$officeNum, officeStartFloor=$officeStartFloor, oriBuyPrice=$oriBuyPrice, orientation=$orientation, orientationName=$orientationName, payWay=$payWay, payWayName=$payWayName, paymentRate=$paymentRate, photoNum=$photoNum, price=$price, priceChangeInfo=$priceChangeInfo, priceUnit=$priceUnit, privateName=$privateName, privilege=$privilege, propertyCode=$propertyCode, propertyFee=$propertyFee, propertyFeeUnit=$propertyFeeUnit, propertyID=$propertyID, propertyNo=$propertyNo, propertyType=$propertyType, propertyTypeName=$propertyTypeName, purpose=$purpose, purposeName=$purposeName, recentlyBeltTimes=$recentlyBeltTimes, customerAttentionCount=$customerAttentionCount, regCertificateDate=$regCertificateDate, rentType=$rentType, rentWay=$rentWay, rentWayName=$rentWayName, retainedState=$retainedState, retainedStateStr=$retainedStateStr, ridgepoleName=$ridgepoleName, ridgepoleUnitName=$ridgepoleUnitName, runLabel=$runLabel, runLabelList=$runLabelList, runningStatus=$runningStatus, shangQuanID=$shangQuanID, shangQuanName=$shangQuanName, spaceLand=$spaceLand, startHireLong=$startHireLong, status=$status, statusName=$statusName, sumFloor=$sumFloor, systemTag=$systemTag, tel=$tel, timeAxis=$timeAxis, title=$title, titleImgUrl=$titleImgUrl, toDataTime=$toDataTime, totalBeltTimes=$totalBeltTimes, trade=$trade, tradeName=$tradeName, transLabel=$transLabel, transLabelList=$transLabelList, transferFee=$transferFee, truckSpace=$truckSpace, trustDate=$trustDate, listedTime=$listedTime, unitCode=$unitCode, useMJ=$useMJ, wHDepartCode=$wHDepartCode, wHDepartName=$wHDepartName, wHEmpCode=$wHEmpCode, wHEmpName=$wHEmpName, wHEmpTel=$wHEmpTel, waterRate=$waterRate, isElevatorName=$isElevatorName, keyCabinetIsShow=$keyCabinetIsShow, keyCode=$keyCode, keyCabinet=$keyCabinet, keySecret=$keySecret, workStation=$workStation, recommendCondition=$recommendCondition, matchCustomerCondition=$matchCustomerCondition, imageStatus=$imageStatus, videoStatus=$videoStatus, vrStatus=$vrStatus, isShowFloor=$isShowFloor, propertyFocusInfo=$propertyFocusInfo, propertyRunLabelRecord=$propertyRunLabelRecord, propertyTransactionTotal=$propertyTransactionTotal, proBaseInfoView=$proBaseInfoView, propertyRecordPriceChange=$propertyRecordPriceChange, longitude=$longitude, latitude=$latitude)"
        }

        // One entry of the run-label record, exposed on Data as propertyRunLabelRecord in the
        // string above. Every parameter has a default, so Kotlin also generates a no-arg
        // constructor that Gson can call. Keys that are absent from the JSON then stay "" instead
        // of null. Unlike Data, the properties are public vars, so they can be read or changed
        // directly after parsing.
        data class PropertyRunLabelRecord(
                @SerializedName("CreateDate") var createDate: String = "",
                @SerializedName("Remark") var remark: String = "",
                @SerializedName("EmpName") var empName: String = "",
                @SerializedName("DepartName") var departName: String = ""
        ) : Serializable
    }

}
