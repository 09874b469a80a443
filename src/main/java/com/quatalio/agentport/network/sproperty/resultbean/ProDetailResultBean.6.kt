package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outer holder for the nested result types. It is Serializable like everything inside it, so the
 * whole object graph can be written with Java serialization.
 */
class ProDetailResultBean : Serializable {

    /**
     * Java serialization walks every field it reaches. Any type referenced from here, including
     * beans borrowed from other result classes, must also be Serializable, or writing throws
     * NotSerializableException at runtime.
     */
    class Data : Serializable {
        data class ProBaseInfoView(
                @SerializedName("AirCondition") private val airCondition: Int,
                @SerializedName("AirConditionName") private val airConditionName: String,
                @SerializedName("Basement") private val basement: Int,
                @SerializedName("BasementMJ") private val basementMJ: String,
                @SerializedName("BasementName") private val basementName: String,
                @SerializedName("BuildingAge") private val buildingAge: String,
                @SerializedName("CrowdSourceList") private val crowdSourceList: List<PropertyDetailResultBean.Data.CrowdSourceBean>,
                @SerializedName("CurrentSituation") private var currentSituation: Int,
                @SerializedName("CurrentSituationName") private var currentSituationName: String,
                @SerializedName("RentEndTime") private var rentEndTime: String,
                @SerializedName("Depth") private var depth: String,
                @SerializedName("District") private val district: Int,
                @SerializedName("DistrictName") private val districtName: String,
                @SerializedName("DoorWidth") private var doorWidth: String,
                @SerializedName("ElectricCharge") private val electricCharge: String,
                @SerializedName("ElectricPower") private val electricPower: String,
                @SerializedName("Expenses") private val expenses: Int,
                @SerializedName("ExpensesName") private val expensesName: String,
                @SerializedName("FloorHeight") private var floorHeight: String,
                @SerializedName("FloorNum") private var floorNum: String,
                @SerializedName("FurnitureList") private val furnitureList: List<PropertyDetailResultBean.Data.FurnitureBean>,
                @SerializedName("GardenMJ") private val gardenMJ: String,
                @SerializedName("HomeAppliancesList") private val homeAppliancesList: List<PropertyDetailResultBean.Data.HomeAppliancesBean>,
                @SerializedName("HouseRate") private val houseRate: Int,
                @SerializedName("IsCanteen") private val isCanteen: Int,
                @SerializedName("IsCanteenName") private val isCanteenName: String,
                @SerializedName("IsDorm") private val isDorm: Int,
                @SerializedName("IsDormName") private val isDormName: String,
                @SerializedName("IsElevator") private val isElevator: Int,
                @SerializedName("IsElevatorName") private val isElevatorName: String,
                @SerializedName("IsLoan") private val isLoan: Int,
                @SerializedName("IsLoanName") private val isLoanName: String,
                @SerializedName("IsWC") private val isWC: Int,
                @SerializedName("IsWCName") private val isWCName: String,
                @SerializedName("LoanMoney") private val loanMoney: String,
                @SerializedName("LoanMoneyUnit") private val loanMoneyUnit: String,
                @SerializedName("Location") private var location: String,
                @SerializedName("Nature") private val nature: Int,
                @SerializedName("NatureName") private val natureName: String,
                @SerializedName("OfficeFloorType") private val officeFloorType: Int,
                @SerializedName("OfficeFloorTypeName") private val officeFloorTypeName: String,
                @SerializedName("OfficeNum") private val officeNum: Int,
                @SerializedName("OfficeStartFloor") private val officeStartFloor: Int,
                @SerializedName("PayWay") private val payWay: Int,
                @SerializedName("PayWayName") private val payWayName: String,
                @SerializedName("PropertyFee") private val propertyFee: String,
                @SerializedName("PropertyFeeUnit") private val propertyFeeUnit: String,
                @SerializedName("PropertyType") private var propertyType: Int,
                @SerializedName("PropertyTypeName") private var propertyTypeName: String,
                @SerializedName("SpaceLand") private val spaceLand: Int,
                @SerializedName("TruckSpace") private val truckSpace: Int,
                @SerializedName("UseMJ") private var useMJ: String,
                @SerializedName("WaterRate") private val waterRate: String,
                @SerializedName("WorkStation") private val workStation: Int,
                @SerializedName("NatureAgeName") private val natureAgeName: String,
                @SerializedName("WaterName") private val waterName: String,
                @SerializedName("ElectricityName") private val electricityName: String,
                @SerializedName("TotalHouseHolds") private val totalHouseHolds: Int,
                @SerializedName("BuildingFloorName") private val buildingFloorName: String,
                @SerializedName("PlotRatio") private val plotRatio: String,
                @SerializedName("GreeningRate") private val greeningRate: String,
                @SerializedName("HeatingName") private val heatingName: String,
                @SerializedName("AirFeedName") private val airFeedName: String,
                @SerializedName("BuildingTruckSpace") private val buildingTruckSpace: String,
                @SerializedName("ShuntName") private val shuntName: String,
                @SerializedName("Parkingfee") private val parkingFee: String,
                @SerializedName("MgtCompany") private val mgtCompany: String,
                @SerializedName("MIDletVendor") private val developers: String,
                @SerializedName("Kindergarten") private val kindergarten: String,
                @SerializedName("PrimarySchool") private val primarySchool: String,
                @SerializedName("MiddleSchool") private val middleSchool: String
        ) : Serializable

        /**
         * Deserialized by Gson the same way as ProBaseInfoView, so the same rules apply. Absent
         * keys give null references and zero Ints, and annotation strings must match the JSON keys
         * exactly. CurrentSituation and PropertyType also appear in ProBaseInfoView. Each class
         * reads the key from its own JSON object, and the two copies are never synchronised.
         * FloorBase and SumFloorBase share one type but come from different keys.
         * PriceChangeInfoViewList is typed List<Any>, so Gson hands back untyped elements: maps,
         * lists, strings, booleans, and numbers as Double. Code reading it must cast accordingly.
         * The data-class equals and hashCode cover every constructor property, lists included, so
         * two instances compare equal only when all of these fields match.
         */
        data class ProInfoView(
                @SerializedName("AreaID") private var areaID: Int,
                @SerializedName("AreaName") private var areaName: String,
                @SerializedName("BuildingCode") private var buildingCode: Int,
                @SerializedName("BuildingName") private var buildingName: String,
                @SerializedName("ChangePriceType") private val changePriceType: Int,
                @SerializedName("CityID") private val cityID: Int,
                @SerializedName("ContactWayViewList") private var contactWayViewList: List<ContactWayResultBean>,
                @SerializedName("CountF") private var countF: Int,
                @SerializedName("CountT") private var countT: Int,
                @SerializedName("CountW") private var countW: Int,
                @SerializedName("CountY") private var countY: Int,
                @SerializedName("CurrentSituation") private val currentSituation: Int,
                @SerializedName("DataPropertyCode") private var dataPropertyCode: Int,
                @SerializedName("Decorate") private var decorate: Int,
                @SerializedName("DecorateName") private var decorateName: String,
                @SerializedName("EntrustType") private val entrustType: Int,
                @SerializedName("EntrustTypeName") private val entrustTypeName: String,
                @SerializedName("ExpInfoView") private val expInfoView: ExpInfoView,
                @SerializedName("ExplorationAddType") private val explorationAddType: Int,
                @SerializedName("ExplorationCode") private val explorationCode: Int,
                @SerializedName("Floor") private var floor: Int,
                @SerializedName("FloorBase") private val floorBase: FloorBase,
                @SerializedName("SumFloorBase") private val sumFloorBase: FloorBase,
                @SerializedName("Grade") private var grade: Int,
                @SerializedName("GradeName") private var gradeName: String,
                @SerializedName("HouseNumBase") private val houseNumBase: HouseNumBase,
                @SerializedName("HouseNumCode") private var houseNumCode: Int,
                @SerializedName("HouseSource") private val houseSource: Int,
                @SerializedName("HouseSourceName") private val houseSourceName: String,
                @SerializedName("IsAttention") private var isAttention: Int,
                @SerializedName("IsCompare") private var isCompare: Int,
                @SerializedName("IsBusinessPool") private val isBusinessPool: Int,
                @SerializedName("IsCustomHouseNum") private var isCustomHouseNum: Int,
                @SerializedName("IsHadNoUnit") private val isHadNoUnit: Int,
                @SerializedName("IsLock") private val isLock: Int,
                @SerializedName("IsSharePool") private val isSharePool: Int,
                @SerializedName("IsShow") private val isShow: Int,
                @SerializedName("IsShowAddress") private val isShowAddress: Int,
                @SerializedName("IsTaoBaoPool") private val isTaoBaoPool: Int,
                @SerializedName("IsVerifyTruth") private val isVerifyTruth: IsVerifyTruth,
                @SerializedName("LStatus") private val lStatus: Int,
                @SerializedName("LabelList") private val labelList: List<String>,
                @SerializedName("LabelListForPC") private val labelListForPC: List<String>,
                @SerializedName("MJ") private var mJ: String,
                @SerializedName("MJUnit") private var mJUnit: String,
                @SerializedName("MonthlyRent") private val monthlyRent: String,
                @SerializedName("MonthlyRentUnit") private val monthlyRentUnit: String,
                @SerializedName("NewHouseCID") private val newHouseCID: Int,
                @SerializedName("OfficeFeature") private var officeFeature: Int,
                @SerializedName("OfficeFeatureList") private var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>,
                @SerializedName("Orientation") private var orientation: Int,
                @SerializedName("OrientationName") private var orientationName: String,
                @SerializedName("OwnerPropertyCount") private val ownerPropertyCount: Int,
                @SerializedName("Price") private var price: String,
                @SerializedName("PriceChangeInfoViewList") private val priceChangeInfoViewList: List<Any>,
                @SerializedName("PriceUnit") private val priceUnit: String,
                @SerializedName("Private") private var private_: Int,
                @SerializedName("PrivateName") private val privateName: String,
                @SerializedName("PropertyCode") private var propertyCode: Int,
                @SerializedName("PropertyID") private val propertyID: String,
                @SerializedName("PropertyLawNo") private val propertyLawNo: String,
                @SerializedName("PropertyNo") private val propertyNo: String,
                @SerializedName("PropertyType") private val propertyType: Int,
                @SerializedName("PropertyTypeName") private val propertyTypeName: String
        ) : Serializable
    }
}
