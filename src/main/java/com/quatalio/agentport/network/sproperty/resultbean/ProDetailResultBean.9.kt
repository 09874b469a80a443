package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holder for the property detail response. It declares no fields of its own, so only the nested
 * types carry data. Java serialization requires every non-transient field type reachable from them
 * to be Serializable, including ContactWayResultBean, ExpInfoView, FloorBase and the other
 * referenced beans. A field of any other type makes writeObject throw NotSerializableException at
 * runtime, not at compile time.
 */
class ProDetailResultBean : Serializable {
    /**
     * Nested without inner, so serializing Data never pulls in an outer ProDetailResultBean
     * instance. proInfoView has no default, so Data has no no-arg constructor. Gson then allocates
     * it without running any constructor. A missing "ProInfoView" key therefore leaves the field
     * null, and callers must handle null even though the server key exists.
     */
    data class Data (
            @SerializedName("ProInfoView")
            var proInfoView: ProInfoView?) : Serializable {

        data class ProInfoView (
                @SerializedName("AreaID")
                var areaID: Int = 0,
                @SerializedName("AreaName")
                var areaName: String? = null,
                @SerializedName("BuildingCode")
                var buildingCode: Int = 0,
                @SerializedName("BuildingName")
                var buildingName : String? = null,
                @SerializedName("ChangePriceType")
                val changePriceType : Int = 0,
                @SerializedName("CityID")
                val cityID : Int = 0,
                @SerializedName("ContactWayViewList")
                var contactWayViewList: List<ContactWayResultBean>? = null,
                @SerializedName("CountF")
                var countF : Int = 0,
                @SerializedName("CountT")
                var countT : Int = 0,
                @SerializedName("CountW")
                var countW : Int = 0,
                @SerializedName("CountY")
                var countY : Int = 0,
                @SerializedName("CurrentSituation")
                val currentSituation : Int = 0,
                @SerializedName("DataPropertyCode")
                var dataPropertyCode: Int = 0,
                @SerializedName("Decorate")
                var decorate : Int = 0,
                @SerializedName("DecorateName")
                var decorateName: String? = null,
                @SerializedName("EntrustType")
                val entrustType : Int = 0,
                @SerializedName("EntrustTypeName")
                val entrustTypeName: String? = null,
                @SerializedName("ExpInfoView")
                val expInfoView : ExpInfoView? = null,
                @SerializedName("ExplorationAddType")
                val explorationAddType : Int = 0,
                @SerializedName("ExplorationCode")
                val explorationCode : Int = 0,
                @SerializedName("Floor")
                var floor: Int = 0,
                @SerializedName("FloorBase")
                val floorBase : FloorBase? = null,
                @SerializedName("SumFloorBase")
                val sumFloorBase : FloorBase? = null,
                @SerializedName("Grade")
                var grade : Int = 0,
                @SerializedName("GradeName")
                var gradeName : String? = null,
                @SerializedName("HouseNumBase")
                val houseNumBase : HouseNumBase? = null,
                @SerializedName("HouseNumCode")
                var houseNumCode : Int = 0,
                @SerializedName("HouseSource")
                val houseSource : Int = 0,
                @SerializedName("HouseSourceName")
                val houseSourceName: String? = null,
                @SerializedName("IsAttention")
                var isAttention : Int = 0,
                @SerializedName("IsCompare")
                var isCompare : Int = 0,
                @SerializedName("IsBusinessPool")
                val isBusinessPool : Int = 0,
                @SerializedName("IsCustomHouseNum")
                var isCustomHouseNum : Int = 0,
                @SerializedName("IsHadNoUnit")
                val isHadNoUnit : Int = 0,
                @SerializedName("IsLock")
                val isLock : Int = 0,
                @SerializedName("IsSharePool")
                val isSharePool : Int = 0,
                @SerializedName("IsShow")
                val isShow : Int = 0,
                @SerializedName("IsShowAddress")
                val isShowAddress : Int = 0,
                @SerializedName("IsTaoBaoPool")
                val isTaoBaoPool : Int = 0,
                @SerializedName("IsVerifyTruth")
                val isVerifyTruth : IsVerifyTruth? = null,
                @SerializedName("LStatus")
                val lStatus : Int = 0,
                @SerializedName("LabelList")
                val labelList : List<String>? = null,
                @SerializedName("LabelListForPC")
                val labelListForPC : List<String>? = null,
                @SerializedName("MJ")
                var mJ: String? = null,
                @SerializedName("MJUnit")
                var mJUnit: String? = null,
                @SerializedName("MonthlyRent")
                val monthlyRent: String? = null,
                @SerializedName("MonthlyRentUnit")
                val monthlyRentUnit: String? = null,
                @SerializedName("NewHouseCID")
                val newHouseCID : Int = 0,
                @SerializedName("OfficeFeature")
                var officeFeature : Int = 0,
                @SerializedName("OfficeFeatureList")
                var officeFeatureList : List<EditPropertyResultBean.Data.TagBean>? = null,
                @SerializedName("Orientation")
                var orientation : Int = 0,
                @SerializedName("OrientationName")
                var orientationName: String? = null,
                @SerializedName("OwnerPropertyCount")
                val ownerPropertyCount : Int = 0,
                @SerializedName("Price")
                var price: String? = null,
                @SerializedName("PriceChangeInfoViewList")
                val priceChangeInfoViewList : List<Any>? = null,
                @SerializedName("PriceUnit")
                val priceUnit: String? = null,
                @SerializedName("Private")
                val `private` : Int = 0,
                @SerializedName("PrivateName")
                val privateName: String? = null,
                @SerializedName("PropertyCode")
                val propertyCode : Int = 0,
                @SerializedName("PropertyID")
                val propertyID: String? = null,
                @SerializedName("PropertyLawNo")
                val propertyLawNo: String? = null,
                @SerializedName("PropertyNo")
                val propertyNo: String? = null,
                @SerializedName("PropertyType")
                val propertyType : Int = 0,
                @SerializedName("PropertyTypeName")
                val propertyTypeName: String? = null,
                @SerializedName("Purpose")
                val purpose : Int = 0,
                @SerializedName("PurposeName")
                val purposeName: String? = null,
                @SerializedName("RentSellPropertyMark")
                val rentSellPropertyMark : RentSellPropertyMark? = null,
                @SerializedName("RentType")
                val rentType : Int = 0,
                @SerializedName("RentTypeName")
                val rentTypeName: String? = null,
                @SerializedName("RetainedState")
                val retainedState : Int = 0,
                @SerializedName("RetainedStateName")
                val retainedStateName: String? = null,
                @SerializedName("RidgepoleBase")
                val ridgepoleBase : RidgepoleBase? = null,
                @SerializedName("RidgepoleCode")
                val ridgepoleCode : Int = 0,
                @SerializedName("RidgepoleUnitBase")
                val ridgepoleUnitBase : RidgepoleUnitBase? = null,
                @SerializedName("RunningStatus")
                val runningStatus : Int = 0,
                @SerializedName("ShangQuanID")
                val shangQuanID : Int = 0,
                @SerializedName("ShangQuanName")
                val shangQuanName: String? = null,
                @SerializedName("CurrentSituationName")
                val currentSituationName: String? = null,
                @SerializedName("ShowTrustDate")
                val showTrustDate: String? = null,
                @SerializedName("Status")
                val status : Int = 0,
                @SerializedName("StatusName")
                val statusName: String? = null,
                @SerializedName("SumFloor")
                var sumFloor : Int = 0,
                @SerializedName("SystemTag")
                val systemTag : Int = 0,
                @SerializedName("TimeAxis")
                val timeAxis: String? = null,
                @SerializedName("Trade")
                var trade : Int = 0,
                @SerializedName("TradeName")
                val tradeName: String? = null,
                @SerializedName("TrustDate")
                val trustDate: String? = null,
                @SerializedName("UnitCode")
                var unitCode : Int = 0,
                @SerializedName("UnitPrice")
                val unitPrice: String? = null,
                @SerializedName("UnitPriceUnit")
                val unitPriceUnit: String? = null,
                @SerializedName("VRExplorationAddType")
                val vRExplorationAddType : Int = 0,
                @SerializedName("VRExplorationCode")
                val vRExplorationCode : Int = 0,
                @SerializedName("VideoExplorationAddType")
                val videoExplorationAddType : Int = 0,
                @SerializedName("VideoExplorationCode")
                val videoExplorationCode : Int = 0,
                @SerializedName("WHDepartBrand")
                val wHDepartBrand : Int = 0,
                @SerializedName("WHDepartBrandName")
                val wHDepartBrandName: String? = null,
                @SerializedName("WHDepartCode")
                val wHDepartCode : Int = 0,
                @SerializedName("WHDepartName")
                val wHDepartName: String? = null,
                @SerializedName("WHEmpCode")
                val wHEmpCode : Int = 0,
                @SerializedName("WHEmpID")
                val wHEmpID: String? = null,
                @SerializedName("WHEmpName")
                val wHEmpName: String? = null,
                @SerializedName("WHEmpTel")
                val wHEmpTel: String? = null,
                @SerializedName("IsOptimization")
                val isOptimization : Int = 0,
                @SerializedName("TitleImgUrl")
                val titleImgUrl: String? = null,
                @SerializedName("FocusType")
                val focusType: String? = null,
                @SerializedName("PropertyTransactionTotal")
                var propertyTransactionTotal: Int = 0,
                @SerializedName("Longitude")
                val longitude : Double = 0.0,
                @SerializedName("Latitude")
                val latitude : Double = 0.0
        ) : Serializable {
        }
    }

}
