package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outer wrapper for the detail response. It declares no fields of its own, so Gson fills only what
 * is reached through the nested types. It is Serializable so the whole graph can be written with
 * Java serialization.
 */
class ProDetailResultBean : Serializable {

    /**
     * Kotlin nested classes are static, so a Data instance holds no reference to an outer
     * ProDetailResultBean. Serializing Data therefore never drags the wrapper along.
     */
    class Data : Serializable {

        class ProInfoView(
            @SerializedName("AreaID")
            private var areaID: Int,
            @SerializedName("AreaName")
            private var areaName: String,
            @SerializedName("BuildingCode")
            private var buildingCode: Int,
            @SerializedName("BuildingName")
            private var buildingName: String,
            @SerializedName("ChangePriceType")
            private val changePriceType: Int,
            @SerializedName("CityID")
            private val cityID: Int,
            @SerializedName("ContactWayViewList")
            private var contactWayViewList: List<ContactWayResultBean>,
            @SerializedName("CountF")
            private var countF: Int,
            @SerializedName("CountT")
            private var countT: Int,
            @SerializedName("CountW")
            private var countW: Int,
            @SerializedName("CountY")
            private var countY: Int,
            @SerializedName("CurrentSituation")
            private val currentSituation: Int,
            @SerializedName("DataPropertyCode")
            private var dataPropertyCode: Int,
            @SerializedName("Decorate")
            private var decorate: Int,
            @SerializedName("DecorateName")
            private var decorateName: String,
            @SerializedName("EntrustType")
            private val entrustType: Int,
            @SerializedName("EntrustTypeName")
            private val entrustTypeName: String,
            @SerializedName("ExpInfoView")
            private val expInfoView: ExpInfoView,
            @SerializedName("ExplorationAddType")
            private val explorationAddType: Int,
            @SerializedName("ExplorationCode")
            private val explorationCode: Int,
            @SerializedName("Floor")
            private var floor: Int,
            @SerializedName("FloorBase")
            private val floorBase: FloorBase,
            @SerializedName("SumFloorBase")
            private val sumFloorBase: FloorBase,
            @SerializedName("Grade")
            private var grade: Int,
            @SerializedName("GradeName")
            private var gradeName: String,
            @SerializedName("HouseNumBase")
            private val houseNumBase: HouseNumBase,
            @SerializedName("HouseNumCode")
            private var houseNumCode: Int,
            @SerializedName("HouseSource")
            private val houseSource: Int,
            @SerializedName("HouseSourceName")
            private val houseSourceName: String,
            @SerializedName("IsAttention")
            private var isAttention: Int,
            @SerializedName("IsCompare")
            private var isCompare: Int,
            @SerializedName("IsBusinessPool")
            private val isBusinessPool: Int,
            @SerializedName("IsCustomHouseNum")
            private var isCustomHouseNum: Int,
            @SerializedName("IsHadNoUnit")
            private val isHadNoUnit: Int,
            @SerializedName("IsLock")
            private val isLock: Int,
            @SerializedName("IsSharePool")
            private val isSharePool: Int,
            @SerializedName("IsShow")
            private val isShow: Int,
            @SerializedName("IsShowAddress")
            private val isShowAddress: Int,
            @SerializedName("IsTaoBaoPool")
            private val isTaoBaoPool: Int,
            @SerializedName("IsVerifyTruth")
            private val isVerifyTruth: IsVerifyTruth,
            @SerializedName("LStatus")
            private val lStatus: Int,
            @SerializedName("LabelList")
            private val labelList: List<String>,
            @SerializedName("LabelListForPC")
            private val labelListForPC: List<String>,
            @SerializedName("MJ")
            private var mJ: String,
            @SerializedName("MJUnit")
            private var mJUnit: String,
            @SerializedName("MonthlyRent")
            private val monthlyRent: String,
            @SerializedName("MonthlyRentUnit")
            private val monthlyRentUnit: String,
            @SerializedName("NewHouseCID")
            private val newHouseCID: Int,
            @SerializedName("OfficeFeature")
            private var officeFeature: Int,
            @SerializedName("OfficeFeatureList")
            private var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>,
            @SerializedName("Orientation")
            private var orientation: Int,
            @SerializedName("OrientationName")
            private var orientationName: String,
            @SerializedName("OwnerPropertyCount")
            private val ownerPropertyCount: Int,
            @SerializedName("Price")
            private var price: String,
            @SerializedName("PriceChangeInfoViewList")
            private val priceChangeInfoViewList: List<Any>,
            @SerializedName("PriceUnit")
            private val priceUnit: String,
            @SerializedName("Private")
            private var private_: Int,
            @SerializedName("PrivateName")
            private val privateName: String,
            @SerializedName("PropertyCode")
            private var propertyCode: Int,
            @SerializedName("PropertyID")
            private val propertyID: String,
            @SerializedName("PropertyLawNo")
            private val propertyLawNo: String,
            @SerializedName("PropertyNo")
            private val propertyNo: String,
            @SerializedName("PropertyType")
            private val propertyType: Int,
            @SerializedName("PropertyTypeName")
            private val propertyTypeName: String,
            @SerializedName("Purpose")
            private var purpose: Int,
            @SerializedName("PurposeName")
            private var purposeName: String,
            @SerializedName("RentSellPropertyMark")
            private val rentSellPropertyMark: RentSellPropertyMark,
            @SerializedName("RentType")
            private var rentType: Int,
            @SerializedName("RentTypeName")
            private val rentTypeName: String,
            @SerializedName("RetainedState")
            private val retainedState: Int,
            @SerializedName("RetainedStateName")
            private val retainedStateName: String,
            @SerializedName("RidgepoleBase")
            private val ridgepoleBase: RidgepoleBase,
            @SerializedName("RidgepoleCode")
            private var ridgepoleCode: Int,
            @SerializedName("RidgepoleUnitBase")
            private val ridgepoleUnitBase: RidgepoleUnitBase,
            @SerializedName("RunningStatus")
            private val runningStatus: Int,
            @SerializedName("ShangQuanID")
            private var shangQuanID: Int,
            @SerializedName("ShangQuanName")
            private var shangQuanName: String,
            @SerializedName("CurrentSituationName")
            private val currentSituationName: String,
            @SerializedName("ShowTrustDate")
            private val showTrustDate: String,
            @SerializedName("Status")
            private val status: Int,
            @SerializedName("StatusName")
            private val statusName: String,
            @SerializedName("SumFloor")
            private var sumFloor: Int,
            @SerializedName("SystemTag")
            private val systemTag: Int,
            @SerializedName("TimeAxis")
            private val timeAxis: String,
            @SerializedName("Trade")
            private var trade: Int,
            @SerializedName("TradeName")
            private val tradeName: String,
            @SerializedName("TrustDate")
            private val trustDate: String,
            @SerializedName("UnitCode")
            private var unitCode: Int,
            @SerializedName("UnitPrice")
            private val unitPrice: String,
            @SerializedName("UnitPriceUnit")
            private val unitPriceUnit: String,
            @SerializedName("VRExplorationAddType")
            private val vRExplorationAddType: Int,
            @SerializedName("VRExplorationCode")
            private val vRExplorationCode: Int,
            @SerializedName("VideoExplorationAddType")
            private val videoExplorationAddType: Int,
            @SerializedName("VideoExplorationCode")
            private val videoExplorationCode: Int,
            @SerializedName("WHDepartBrand")
            private val wHDepartBrand: Int,
            @SerializedName("WHDepartBrandName")
            private val wHDepartBrandName: String,
            @SerializedName("WHDepartCode")
            private val wHDepartCode: Int,
            @SerializedName("WHDepartName")
            private val wHDepartName: String,
            @SerializedName("WHEmpCode")
            private val wHEmpCode: Int,
            @SerializedName("WHEmpID")
            private val wHEmpID: String,
            @SerializedName("WHEmpName")
            private val wHEmpName: String,
            @SerializedName("WHEmpTel")
            private val wHEmpTel: String,
            @SerializedName("IsOptimization")
            private val isOptimization: Int,
            @SerializedName("TitleImgUrl")
            private val titleImgUrl: String,
            @SerializedName("FocusType")
            private val focusType: String,
            @SerializedName("PropertyTransactionTotal")
            private var propertyTransactionTotal: Int,
            @SerializedName("Longitude")
            private val longitude: Double,
            @SerializedName("Latitude")
            private val latitude: Double
        ) : Serializable {

        }
    }
}
