package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds no fields itself. Data is a nested, not inner, class, so a Data instance can be built and
 * serialized without an outer instance.
 */
class PropertyDetailResultBean : Serializable {
    data class Data(
        var IsShowAddress: Int,
        var showFloor: String,
        var strFloor: String,
        var strSumFloor: String,
        var focusType: String,
        @SerializedName("KeyStatus") var keyStatus: Int,
        @SerializedName("Private") var private: Int,
        @SerializedName("EncryptRidgepoleName") var encryptRidgepoleName: String,
        @SerializedName("EncryptRidgepoleUnitName") var encryptRidgepoleUnitName: String,
        @SerializedName("EncryptHouseNum") var encryptHouseNum: String,
        @SerializedName("EncryptFloor") var encryptFloor: String,
        @SerializedName("EncryptSumFloor") var encryptSumFloor: String,
        @SerializedName("RidgepoleCode") var ridgepoleCode: Int,
        @SerializedName("IsCustomHouseNum") var isCustomHouseNum: Int,
        @SerializedName("ChangePriceType") var changePriceType: Int,
        @SerializedName("Address") var address: String,
        @SerializedName("AgentAttentionCount") var agentAttentionCount: Int,
        @SerializedName("AirCondition") var airCondition: Int,
        @SerializedName("AirConditionName") var airConditionName: String,
        @SerializedName("AreaID") var areaID: Int,
        @SerializedName("AreaName") var areaName: String,
        @SerializedName("UnitPriceUnit") var unitPriceUnit: String,
        @SerializedName("UnitPrice") var unitPrice: String,
        @SerializedName("Basement") var basement: Int,
        @SerializedName("BasementMJ") var basementMJ: String,
        @SerializedName("BasementName") var basementName: String,
        @SerializedName("BearFees") var bearFees: Int,
        @SerializedName("BearFeesName") var bearFeesName: String,
        @SerializedName("BeltTimes") val beltTimes: Int,
        @SerializedName("BeltWatchDate") val beltWatchDate: String,
        @SerializedName("BuildingAge") var buildingAge: String,
        @SerializedName("BuildingCode") var buildingCode: Int,
        @SerializedName("BuildingName") var buildingName: String,
        @SerializedName("KeyEmpName") var keyEmpName: String,
        @SerializedName("KeyDepartName") var keyDepartName: String,
        @SerializedName("KeyDepartBrand") var keyDepartBrand: String,
        @SerializedName("KeyStoreName") var keyStoreName: String,
        @SerializedName("CallDate") val callDate: String,
        @SerializedName("Certificate") var certificate: Int,
        @SerializedName("CertificateName") var certificateName: String,
        @SerializedName("CheckTimes") val checkTimes: Int,
        @SerializedName("CityID") var cityID: Int,
        @SerializedName("ContactWayList") var contactWayList: List<ContactWayResultBean>,
        @SerializedName("CountF") var countF: Int,
        @SerializedName("CountT") var countT: Int,
        @SerializedName("CountW") var countW: Int,
        @SerializedName("CountY") var countY: Int,
        @SerializedName("CreateDate") val createDate: String,
        @SerializedName("Creator") val creator: Int,
        @SerializedName("CrowdSource") val crowdSource: Int,
        @SerializedName("CrowdSourceName") val crowdSourceName: String,
        @SerializedName("CurrentSituation") var currentSituation: Int,
        @SerializedName("CurrentSituationName") var currentSituationName: String,
        @SerializedName("RentEndTime") var rentEndTime: String,
        @SerializedName("DataPropertyCode") var dataPropertyCode: Int,
        @SerializedName("Decorate") var decorate: Int,
        @SerializedName("DecorateName") var decorateName: String,
        @SerializedName("DepositInfo") val depositInfo: DepositInfo,
        @SerializedName("Depth") var depth: String,
        @SerializedName("Detail") val detail: String,
        @SerializedName("District") var district: Int,
        @SerializedName("DistrictName") var districtName: String,
        @SerializedName("DoorWidth") var doorWidth: String,
        @SerializedName("ElectricCharge") var electricCharge: String,
        @SerializedName("ElectricPower") var electricPower: String,
        @SerializedName("EncryptAddress") var encryptAddress: String,
        @SerializedName("EncryptTel") val encryptTel: String,
        @SerializedName("EntrustType") var entrustType: Int,
        @SerializedName("Expenses") var expenses: Int,
        @SerializedName("ExpensesName") var expensesName: String,
        @SerializedName("FeatureLabel") var featureLabel: Int,
        @SerializedName("FeatureLabelList") var featureLabelList: List<FeatureLabelBean>,
        @SerializedName("Floor") var floor: Int,
        @SerializedName("FloorHeight") var floorHeight: String,
        @SerializedName("FloorNum") var floorNum: String,
        @SerializedName("FollowDate") val followDate: String,
        @SerializedName("FreeHireLong") var freeHireLong: Int,
        @SerializedName("Furniture") val furniture: Int,
        @SerializedName("FurnitureList") var furnitureList: List<FurnitureBean>
    ) : Serializable {
        // Properties declared in the body are left out of equals, hashCode, toString and copy.
        // Since Gson skips the constructor, these initializers do not run during parsing. An
        // absent key leaves the field null, not "" or 0.
        var gardenMJ: String=""
        var grade: Int=0
        var gradeName: String=""


        // Declared val, but Gson still writes a value from the JSON into this field when the key
        // is present.
        val homeAppliances: Int=0
        var homeAppliancesList: List<HomeAppliancesBean> =ArrayList()
        var crowdSourceList: List<CrowdSourceBean> =ArrayList()
        // Untyped properties take their type from the initializer: String for houseNum, Int for
        // houseNumCode and houseRate.
        var houseNum=""
        var houseNumCode=0
        var houseRate=0
    }
}
