package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds no fields of its own and only groups the nested types. Java serialization needs the outer
 * class to be Serializable only if an instance of it is actually written.
 */
class ProDetailResultBean : Serializable{
    /**
     * Declares no properties, so Gson builds it as an empty object and ignores any JSON keys at
     * this level. The detail payload is parsed straight into ProBaseInfoView.
     */
    class Data : Serializable {
        data class ProBaseInfoView(@SerializedName("AirCondition") val airCondition : Int,
                                   @SerializedName("AirConditionName") val airConditionName: String,
                                   @SerializedName("Basement") val basement: Int,
                                   @SerializedName("BasementMJ") val basementMJ : String,
                                   @SerializedName("BasementName") val basementName: String,
                                   @SerializedName("BuildingAge") val buildingAge: String,
                                   @SerializedName("CrowdSourceList")
                                   val crowdSourceList : List<PropertyDetailResultBean.Data.CrowdSourceBean>,
                                   @SerializedName("CurrentSituation") var currentSituation : Int,
                                   @SerializedName("CurrentSituationName") var currentSituationName : String,
                                   @SerializedName("RentEndTime") var rentEndTime: String,
                                   @SerializedName("Depth") var depth : String,
                                   @SerializedName("District") val district : Int,
                                   @SerializedName("DistrictName") val districtName : String,
                                   @SerializedName("DoorWidth") var doorWidth : String,
                                   @SerializedName("ElectricCharge") val electricCharge : String,
                                   @SerializedName("ElectricPower") val electricPower : String,
                                   @SerializedName("Expenses") val expenses : Int,
                                   @SerializedName("ExpensesName") val expensesName : String,
                                   @SerializedName("FloorHeight") var floorHeight: String,
                                   @SerializedName("FloorNum") var floorNum : String,
                                   @SerializedName("FurnitureList")
                                   val furnitureList: List<PropertyDetailResultBean.Data.FurnitureBean>,
                                   @SerializedName("GardenMJ") val gardenMJ : String,
                                   @SerializedName("HomeAppliancesList")
                                   val homeAppliancesList : List<PropertyDetailResultBean.Data.HomeAppliancesBean>,
                                   @SerializedName("HouseRate") val houseRate : Int,
                                   @SerializedName("IsCanteen") val isCanteen : Int,
                                   @SerializedName("IsCanteenName") val isCanteenName : String,
                                   @SerializedName("IsDorm") val isDorm : Int,
                                   @SerializedName("IsDormName") val isDormName : String,
                                   @SerializedName("IsElevator") val isElevator: Int,
                                   @SerializedName("IsElevatorName") val isElevatorName : String,
                                   @SerializedName("IsLoan") val isLoan : Int,
                                   @SerializedName("IsLoanName") val isLoanName : String,
                                   @SerializedName("IsWC") val isWC : Int,
                                   @SerializedName("IsWCName") val isWCName : String,
                                   @SerializedName("LoanMoney") val loanMoney: String,
                                   @SerializedName("LoanMoneyUnit") val loanMoneyUnit: String,
                                   @SerializedName("Location") var location : String,
                                   @SerializedName("Nature") val nature : Int,
                                   @SerializedName("NatureName") val natureName : String,
                                   @SerializedName("OfficeFloorType") val officeFloorType: Int,
                                   @SerializedName("OfficeFloorTypeName") val officeFloorTypeName : String,
                                   @SerializedName("OfficeNum") val officeNum : Int,
                                   @SerializedName("OfficeStartFloor") val officeStartFloor : Int,
                                   @SerializedName("PayWay") val payWay : Int,
                                   @SerializedName("PayWayName") val payWayName : String,
                                   @SerializedName("PropertyFee") val propertyFee : String,
                                   @SerializedName("PropertyFeeUnit") val propertyFeeUnit : String,
                                   @SerializedName("PropertyType") var propertyType: Int,
                                   @SerializedName("PropertyTypeName") var propertyTypeName : String,
                                   @SerializedName("SpaceLand") val spaceLand : Int,
                                   @SerializedName("TruckSpace") val truckSpace: Int,
                                   @SerializedName("UseMJ") var useMJ : String,
                                   @SerializedName("WaterRate") val waterRate : String,
                                   @SerializedName("WorkStation") val workStation: Int,
                                   @SerializedName("NatureAgeName") val natureAgeName: String,
                                   @SerializedName("WaterName") val waterName : String,
                                   @SerializedName("ElectricityName") val electricityName : String,
                                   @SerializedName("TotalHouseHolds") val totalHouseHolds : Int,
                                   @SerializedName("BuildingFloorName") val buildingFloorName : String,
                                   @SerializedName("PlotRatio") val plotRatio : String,
                                   @SerializedName("GreeningRate") val greeningRate : String,
                                   @SerializedName("HeatingName") val heatingName : String,
                                   @SerializedName("AirFeedName") val airFeedName : String,
                                   @SerializedName("BuildingTruckSpace") val buildingTruckSpace : String,
                                   @SerializedName("ShuntName") val shuntName: String,
                                   @SerializedName("Parkingfee") val parkingFee : String,
                                   @SerializedName("MgtCompany") val mgtCompany: String,
                                   @SerializedName("MIDletVendor") val developers: String,
                                   @SerializedName("Kindergarten") val kindergarten: String,
                                   @SerializedName("PrimarySchool") val primarySchool: String,
                                   @SerializedName("MiddleSchool") val middleSchool: String,
                                   val buildingIntroduce: String,
                                   val buildingFeature: String,
                                   val minPropertyFee: String,
                                   val maxPropertyFee: String) : Serializable
    }
}
