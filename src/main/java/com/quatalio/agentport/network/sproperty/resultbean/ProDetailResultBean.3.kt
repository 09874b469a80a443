package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.utils.AndUtils
import java.io.Serializable

class ProDetailResultBean : Serializable {
    /**
     * No constructor parameter has a default, so there is no no-arg constructor and Gson builds
     * this object without calling one. A key missing from the JSON leaves its property null
     * despite the non-null type.
     */
    data class Data(
        @SerializedName("PropertyRecordPriceChange") val propertyRecordPriceChange: List<PropertyRecordPriceChange>,
        @SerializedName("ProBaseInfoView") val proBaseInfoView: ProBaseInfoView
    ) : Serializable {

        /**
         * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson uses it,
         * and any key missing from the JSON keeps the default shown here instead of null.
         */
        data class PropertyRecordPriceChange(
            @SerializedName("Amplitude") val amplitude: Double = 0.0,
            @SerializedName("AmplitudeRatio") val amplitudeRatio: Double = 0.0,
            /**
             * 升降：0 降价、1 涨价
             */
            @SerializedName("AmplitudeType") val amplitudeType: Int = 0,
            @SerializedName("CreateDate") val createDate: String = "",
            @SerializedName("NewPrice") val newPrice: String = "",
            @SerializedName("OldPrice") val oldPrice: String = "",
            @SerializedName("PropertyCode") val propertyCode: Int = 0
        ) : Serializable {

            /**
             * Only tread 2 gives a 万 suffix; every other value, 0 included, gets 元/月. For example,
             * oldPrice "120" gives "120万" at tread 2 and "120元/月" at tread 1. The price string is
             * inserted as received.
             */
            fun oldPriceStr(tread: Int): String {
                return if (tread == 2) {
                    "${oldPrice}万"
                } else
                    "${oldPrice}元/月"
            }

            /**
             * Uses the same tread rule as oldPriceStr, so the old and new prices always carry the
             * same unit.
             */
            fun newPriceStr(tread: Int): String {
                return if (tread == 2) {
                    "${newPrice}万"
                } else
                    "${newPrice}元/月"
            }

            /**
             * No sign is added here. Whether the change went up or down is shown only by
             * amplitudeTypeStr.
             */
            fun amplitudeStr(tread: Int): String {
                return if (tread == 2) {
                    AndUtils.formatNum(amplitude) + "万"
                } else
                    AndUtils.formatNum(amplitude) + "元/月"
            }

            /**
             * Only 0 reads as a price cut. Any other code, including an unexpected one, is shown
             * as a rise.
             */
            fun amplitudeTypeStr(): String = if (amplitudeType == 0) "降" else "涨"
        }

        /**
         * Every property is private, so these values can only be read from inside this class.
         * Serialized names, not property names, must match the JSON keys: "MIDletVendor" fills
         * developers. The three crowd-source, furniture and home-appliance lists hold
         * PropertyDetailResultBean types, which must also be Serializable or Java serialization
         * throws NotSerializableException.
         */
        class ProBaseInfoView(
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
            @SerializedName("MiddleSchool") private val middleSchool: String,
            @SerializedName("BuildingIntroduce") private val buildingIntroduce: String,
            @SerializedName("BuildingFeature") private val buildingFeature: String,
            @SerializedName("MinPropertyFee") private val minPropertyFee: String,
            @SerializedName("MaxPropertyFee") private val maxPropertyFee: String
        ) : Serializable
    }
}
