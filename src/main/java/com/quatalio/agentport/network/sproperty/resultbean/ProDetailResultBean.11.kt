package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every nested class implements Serializable on its own because nesting does not pass it on. Java
 * serialization of an instance throws NotSerializableException if any non-null field holds a type
 * that is not Serializable.
 */
class ProDetailResultBean : Serializable {


    class Data : Serializable {

        class ProInfoView : Serializable {
            /**
             * Reads every list and nested bean through its own toString, so the output grows with
             * the size of the lists.
             */
            override fun toString(): String {
                return "ProInfoView(areaID=$areaID, areaName=$areaName, buildingCode=$buildingCode, buildingName=$buildingName, changePriceType=$changePriceType, cityID=$cityID, contactWayViewList=$contactWayViewList, countF=$countF, countT=$countT, countW=$countW, countY=$countY, currentSituation=$currentSituation, dataPropertyCode=$dataPropertyCode, decorate=$decorate, decorateName=$decorateName, entrustType=$entrustType, entrustTypeName=$entrustTypeName, expInfoView=$expInfoView, explorationAddType=$explorationAddType, explorationCode=$explorationCode, floor=$floor, floorBase=$floorBase, sumFloorBase=$sumFloorBase, grade=$grade, gradeName=$gradeName, houseNumBase=$houseNumBase, houseNumCode=$houseNumCode, houseSource=$houseSource, houseSourceName=$houseSourceName, isAttention=$isAttention, isCompare=$isCompare, isBusinessPool=$isBusinessPool, isCustomHouseNum=$isCustomHouseNum, isHadNoUnit=$isHadNoUnit, isLock=$isLock, isSharePool=$isSharePool, isShow=$isShow, isShowAddress=$isShowAddress, isTaoBaoPool=$isTaoBaoPool, isVerifyTruth=$isVerifyTruth, lStatus=$lStatus, labelList=$labelList, labelListForPC=$labelListForPC, mJ=$mJ, mJUnit=$mJUnit, monthlyRent=$monthlyRent, monthlyRentUnit=$monthlyRentUnit, newHouseCID=$newHouseCID, officeFeature=$officeFeature, officeFeatureList=$officeFeatureList, orientation=$orientation, orientationName=$orientationName, ownerPropertyCount=$ownerPropertyCount, price=$price, priceChangeInfoViewList=$priceChangeInfoViewList, priceUnit=$priceUnit, private=$private_, privateName=$privateName, propertyCode=$propertyCode, propertyID=$propertyID, propertyLawNo=$propertyLawNo, propertyNo=$propertyNo, propertyType=$propertyType, propertyTypeName=$propertyTypeName, purpose=$purpose, purposeName=$purposeName, rentSellPropertyMark=$rentSellPropertyMark, rentType=$rentType, rentTypeName=$rentTypeName, retainedState=$retainedState, retainedStateName=$retainedStateName, ridgepoleBase=$ridgepoleBase, ridgepoleCode=$ridgepoleCode, ridgepoleUnitBase=$ridgepoleUnitBase, runningStatus=$runningStatus, shangQuanID=$shangQuanID, shangQuanName=$shangQuanName, currentSituationName=$currentSituationName, showTrustDate=$showTrustDate, status=$status, statusName=$statusName, sumFloor=$sumFloor, systemTag=$systemTag, timeAxis=$timeAxis, trade=$trade, tradeName=$tradeName, trustDate=$trustDate, unitCode=$unitCode, unitPrice=$unitPrice, unitPriceUnit=$unitPriceUnit, vRExplorationAddType=$vRExplorationAddType, vRExplorationCode=$vRExplorationCode, videoExplorationAddType=$videoExplorationAddType, videoExplorationCode=$videoExplorationCode, wHDepartBrand=$wHDepartBrand, wHDepartBrandName=$wHDepartBrandName, wHDepartCode=$wHDepartCode, wHDepartName=$wHDepartName, wHEmpCode=$wHEmpCode, wHEmpID=$wHEmpID, wHEmpName=$wHEmpName, wHEmpTel=$wHEmpTel, isOptimization=$isOptimization, titleImgUrl=$titleImgUrl, focusType=$focusType, propertyTransactionTotal=$propertyTransactionTotal, longitude=$longitude, latitude=$latitude)"
            }


            /**
             * A key that is absent keeps its initializer: 0 for numbers and null for strings,
             * objects and lists. An absent key therefore cannot be told apart from a real 0.
             */
            @SerializedName("AreaID")
            private var areaID = 0

            @SerializedName("AreaName")
            private var areaName: String? = null

            @SerializedName("BuildingCode")
            private var buildingCode = 0

            @SerializedName("BuildingName")
            private var buildingName: String? = null

            /**
             * This is declared val, but Gson still writes it because reflection sets final
             * instance fields. The 0 here holds only when the key is missing.
             */
            @SerializedName("ChangePriceType")
            private val changePriceType = 0

            @SerializedName("CityID")
            private val cityID = 0

            @SerializedName("ContactWayViewList")
            private var contactWayViewList: List<ContactWayResultBean>? = null

            @SerializedName("CountF")
            private var countF = 0

            @SerializedName("CountT")
            private var countT = 0

            @SerializedName("CountW")
            private var countW = 0

            @SerializedName("CountY")
            private var countY = 0

            @SerializedName("CurrentSituation")
            private val currentSituation = 0

            @SerializedName("DataPropertyCode")
            private var dataPropertyCode = 0

            @SerializedName("Decorate")
            private var decorate = 0

            @SerializedName("DecorateName")
            private var decorateName: String? = null

            @SerializedName("EntrustType")
            private val entrustType = 0

            @SerializedName("EntrustTypeName")
            private val entrustTypeName: String? = null

            @SerializedName("ExpInfoView")
            private val expInfoView: ExpInfoView? = null

            @SerializedName("ExplorationAddType")
            private val explorationAddType = 0

            @SerializedName("ExplorationCode")
            private val explorationCode = 0

            @SerializedName("Floor")
            private var floor = 0

            @SerializedName("FloorBase")
            private val floorBase: FloorBase? = null

            @SerializedName("SumFloorBase")
            private val sumFloorBase: FloorBase? = null

            @SerializedName("Grade")
            private var grade: Int = 0

            @SerializedName("GradeName")
            private var gradeName: String? = null

            @SerializedName("HouseNumBase")
            private val houseNumBase: HouseNumBase? = null

            @SerializedName("HouseNumCode")
            private var houseNumCode = 0

            @SerializedName("HouseSource")
            private val houseSource = 0

            @SerializedName("HouseSourceName")
            private val houseSourceName: String? = null

            /**
             * These flags stay Int. Gson's boolean adapter rejects numeric tokens, so a numeric
             * flag would fail to parse if the field were Boolean.
             */
            @SerializedName("IsAttention")
            private var isAttention = 0

            @SerializedName("IsCompare")
            private var isCompare = 0

            @SerializedName("IsBusinessPool")
            private val isBusinessPool = 0

            @SerializedName("IsCustomHouseNum")
            private var isCustomHouseNum = 0

            @SerializedName("IsHadNoUnit")
            private val isHadNoUnit = 0

            @SerializedName("IsLock")
            private val isLock = 0

            @SerializedName("IsSharePool")
            private val isSharePool = 0

            @SerializedName("IsShow")
            private val isShow = 0

            @SerializedName("IsShowAddress")
            private val isShowAddress = 0

            @SerializedName("IsTaoBaoPool")
            private val isTaoBaoPool = 0

            @SerializedName("IsVerifyTruth")
            private val isVerifyTruth: IsVerifyTruth? = null

            @SerializedName("LStatus")
            private val lStatus = 0

            @SerializedName("LabelList")
            private val labelList: List<String>? = null

            @SerializedName("LabelListForPC")
            private val labelListForPC: List<String>? = null

            /**
             * Area and money values are kept as String. Gson accepts a JSON number here and stores
             * its text, so the value is never rounded through a float.
             */
            @SerializedName("MJ")
            private var mJ: String? = null

            @SerializedName("MJUnit")
            private var mJUnit: String? = null

            @SerializedName("MonthlyRent")
            private val monthlyRent: String? = null

            @SerializedName("MonthlyRentUnit")
            private val monthlyRentUnit: String? = null

            @SerializedName("NewHouseCID")
            private val newHouseCID = 0

            @SerializedName("OfficeFeature")
            private var officeFeature: Int = 0

            /**
             * Elements parse with EditPropertyResultBean.Data.TagBean, so changing that class also
             * changes how this list parses.
             */
            @SerializedName("OfficeFeatureList")
            private var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>? = null


            @SerializedName("Orientation")
            private var orientation: Int = 0

            @SerializedName("OrientationName")
            private var orientationName: String? = null

            @SerializedName("OwnerPropertyCount")
            private val ownerPropertyCount = 0


            @SerializedName("Price")
            private var price: String? = null


            @SerializedName("PriceUnit")
            private val priceUnit: String? = null

            /**
             * JSON key "Private" maps here. toString labels the field "private".
             */
            @SerializedName("Private")
            private var private_: Int = 0

            @SerializedName("PrivateName")
            private val privateName: String? = null

            /**
             * Gson's Int adapter throws on a fractional or out-of-range number. One bad value
             * fails the whole response instead of just this field.
             */
            @SerializedName("PropertyCode")
            private var propertyCode: Int = 0

            @SerializedName("PropertyID")
            private val propertyID: String? = null

            @SerializedName("PropertyLawNo")
            private val propertyLawNo: String? = null

            @SerializedName("PropertyNo")
            private val propertyNo: String? = null

            @SerializedName("PropertyType")
            private val propertyType = 0


            @SerializedName("PropertyTypeName")
            private val propertyTypeName: String? = null

            @SerializedName("Purpose")
            private var purpose: Int = 0
            @SerializedName("PurposeName")
            private var purposeName: String? = null


            @SerializedName("RentSellPropertyMark")
            private val rentSellPropertyMark: RentSellPropertyMark? = null


            @SerializedName("RentType")
            private var rentType: Int = 0

            @SerializedName("RentTypeName")
            private val rentTypeName: String? = null

            @SerializedName("RetainedState")
            private val retainedState = 0

            @SerializedName("RetainedStateName")
            private val retainedStateName: String? = null


            @SerializedName("RidgepoleCode")
            private var ridgepoleCode: Int = 0

            /**
             * The element type is Any, so Gson builds the elements itself. JSON objects become
             * LinkedTreeMap and JSON numbers become Double, so any code reading the elements must
             * cast them to those types.
             */
            @SerializedName("PriceChangeInfoViewList")
            private val priceChangeInfoViewList: List<Any>? = null

        }


    }
}
