package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This outer class has no fields of its own and only groups the nested types. Java serialization
 * walks every field, so the element types of the three lists must also be Serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a property changes that value, and copies written before the change then fail to
 * deserialize.
 */
class ProDetailResultBean : Serializable {

    class Data : Serializable {

        /**
         * 物业信息
         */
        class ProBaseInfoView(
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
                val crowdSourceList: MutableList<PropertyDetailResultBean.Data.CrowdSourceBean> = mutableListOf(),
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
                val furnitureList: MutableList<PropertyDetailResultBean.Data.FurnitureBean> = mutableListOf(),
                @SerializedName("GardenMJ")
                val gardenMJ: String = "",
                @SerializedName("HomeAppliancesList")
                val homeAppliancesList: MutableList<PropertyDetailResultBean.Data.HomeAppliancesBean> = mutableListOf(),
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
                val totalHouseHolds: Int = 0,  // 总户数
                @SerializedName("BuildingFloorName")
                val buildingFloorName: String = "",
                @SerializedName("PlotRatio")
                val plotRatio: String = "",  //容积率*
                @SerializedName("GreeningRate")
                val greeningRate: String = "",  //绿化率*
                @SerializedName("HeatingName")
                val heatingName: String = "",  // 供暖类型
                @SerializedName("AirFeedName")
                val airFeedName: String = "",  // 新风系统
                @SerializedName("BuildingTruckSpace")
                val buildingTruckSpace: String = "",  // 车位信息
                @SerializedName("ShuntName")
                val shuntName: String = "",  // 入户分流
                @SerializedName("Parkingfee")
                val parkingFee: String = "",  // 停车费用
                @SerializedName("MgtCompany")
                val mgtCompany: String = "",      // 物业公司名称
                @SerializedName("MIDletVendor")
                val developers: String = "",    // 开发商
                @SerializedName("Kindergarten")
                val kindergarten: String = "",    // 幼儿园
                @SerializedName("PrimarySchool")
                val primarySchool: String = "",    // 小学
                @SerializedName("MiddleSchool")
                val middleSchool: String = "",    // 中学
                /**
                 * 物业描述
                 */
                val buildingIntroduce: String = "",    // 情况描述/楼盘描述
                /**
                 * 周边配套
                 */
                val buildingFeature: String = "",  // 周边配套/楼盘特征
                val minPropertyFee: String = "",   // 物业费最小值
                val maxPropertyFee: String = "",   // 物业费最大值
        ) : Serializable
    }

}
