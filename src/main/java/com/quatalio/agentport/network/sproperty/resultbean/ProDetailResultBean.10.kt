package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson bean for the property detail response. It implements Serializable so it can be passed
 * through Java serialization. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or removing a field makes copies serialized earlier fail to load.
 */
class ProDetailResultBean : Serializable {

    /**
     * Nested classes are not serializable just because the outer one is. Data and every type held
     * in its fields must each implement Serializable.
     */
    class Data : Serializable {
        /**
         * Gson fills these private fields by reflection, including the val ones. Kotlin's
         * initializers run first, so a key missing from the JSON keeps its default of 0, "", an
         * empty list or null. A key sent as explicit JSON null overwrites the default with null,
         * even where the Kotlin type is non-null.
         */
        class ProInfoView : Serializable {
            @SerializedName("AreaID")
            private var areaID: Int = 0
            @SerializedName("AreaName")
            private var areaName: String = ""
            @SerializedName("BuildingCode")
            private var buildingCode: Int = 0
            @SerializedName("BuildingName")
            private var buildingName: String = ""
            @SerializedName("ChangePriceType")
            private val changePriceType: Int = 0
            @SerializedName("CityID")
            private val cityID: Int = 0
            /**
             * Gson takes the element type from the field's generic signature, so each entry is
             * parsed as a ContactWayResultBean.
             */
            @SerializedName("ContactWayViewList")
            private var contactWayViewList: List<ContactWayResultBean> = listOf()
            @SerializedName("CountF")
            private var countF: Int = 0
            @SerializedName("CountT")
            private var countT: Int = 0
            @SerializedName("CountW")
            private var countW: Int = 0
            @SerializedName("CountY")
            private var countY: Int = 0
            @SerializedName("CurrentSituation")
            private val currentSituation: Int = 0
            @SerializedName("DataPropertyCode")
            private var dataPropertyCode: Int = 0
            @SerializedName("Decorate")
            private var decorate: Int = 0
            @SerializedName("DecorateName")
            private var decorateName: String = ""
            @SerializedName("EntrustType")
            private val entrustType: Int = 0
            @SerializedName("EntrustTypeName")
            private val entrustTypeName: String = ""
            /**
             * Nullable, unlike the String and Int fields: an absent ExpInfoView object stays null
             * rather than defaulting to an empty instance.
             */
            @SerializedName("ExpInfoView")
            private val expInfoView: ExpInfoView? = null
            @SerializedName("ExplorationAddType")
            private val explorationAddType: Int = 0
            @SerializedName("ExplorationCode")
            private val explorationCode: Int = 0
            @SerializedName("Floor")
            private var floor: Int = 0
            @SerializedName("FloorBase") //具体的楼层
            private val floorBase: FloorBase? = null
            @SerializedName("SumFloorBase")//总楼层
            private val sumFloorBase: FloorBase? = null
            @SerializedName("Grade")
            private var grade: Int = 0
            @SerializedName("GradeName")
            private var gradeName: String = ""
            @SerializedName("HouseNumBase")
            private val houseNumBase: HouseNumBase? = null
            @SerializedName("HouseNumCode")
            private var houseNumCode: Int = 0
            @SerializedName("HouseSource")
            private val houseSource: Int = 0
            @SerializedName("HouseSourceName")
            private val houseSourceName: String = ""
            @SerializedName("IsAttention")
            private var isAttention: Int = 0
            @SerializedName("IsCompare")
            private var isCompare: Int = 0
            @SerializedName("IsBusinessPool")
            private val isBusinessPool: Int = 0
            @SerializedName("IsCustomHouseNum")
            private var isCustomHouseNum: Int = 0
            @SerializedName("IsHadNoUnit")
            private val isHadNoUnit: Int = 0
            @SerializedName("IsLock")
            private val isLock: Int = 0
            @SerializedName("IsSharePool")
            private val isSharePool: Int = 0
            @SerializedName("IsShow")
            private val isShow: Int = 0
            @SerializedName("IsShowAddress")
            private val isShowAddress: Int = 0
            @SerializedName("IsTaoBaoPool")
            private val isTaoBaoPool: Int = 0
            @SerializedName("IsVerifyTruth")
            private val isVerifyTruth: IsVerifyTruth? = null
            @SerializedName("LStatus")
            private val lStatus: Int = 0
            @SerializedName("LabelList")
            private val labelList: List<String> = listOf()
            @SerializedName("LabelListForPC")
            private val labelListForPC: List<String> = listOf()
            /**
             * Area and its unit are kept as raw strings, so no numeric parsing or rounding happens
             * here.
             */
            @SerializedName("MJ")
            private var mJ: String = ""
            @SerializedName("MJUnit")
            private var mJUnit: String = ""
            /**
             * Rent, like Price, is kept as text with a separate unit field, so comparisons on it
             * are textual.
             */
            @SerializedName("MonthlyRent")
            private val monthlyRent: String = ""
            @SerializedName("MonthlyRentUnit")
            private val monthlyRentUnit: String = ""
            @SerializedName("NewHouseCID")
            private val newHouseCID: Int = 0
            @SerializedName("OfficeFeature")
            private var officeFeature: Int = 0
            /**
             * Reuses the tag type declared in EditPropertyResultBean. Changing that class changes
             * both how this list parses and how equals and hashCode treat it.
             */
            @SerializedName("OfficeFeatureList")
            private var officeFeatureList: List<EditPropertyResultBean.Data.TagBean> = listOf()
            @SerializedName("Orientation")
            private var orientation: Int = 0
            @SerializedName("OrientationName")
            private var orientationName: String = ""
            @SerializedName("OwnerPropertyCount")
            private val ownerPropertyCount: Int = 0
            @SerializedName("Price")
            private var price: String = ""
            /**
             * With List<Any>, Gson maps each JSON object to a map, each number to Double and each
             * string to String. Equality on this list therefore compares those generic values.
             */
            @SerializedName("PriceChangeInfoViewList")
            private val priceChangeInfoViewList: List<Any> = listOf()
            @SerializedName("PriceUnit")
            private val priceUnit: String = ""
            /**
             * The JSON key "Private" is supplied by the annotation, so the property name is free
             * to differ from it.
             */
            @SerializedName("Private")
            private var private_: Int = 0
            @SerializedName("PrivateName")
            private val privateName: String = ""
            @SerializedName("PropertyCode")
            private var propertyCode: Int = 0
            @SerializedName("PropertyID")
            private val propertyID: String = ""
            @SerializedName("PropertyLawNo")
            private val propertyLawNo: String = ""
            @SerializedName("PropertyNo")
            private val propertyNo: String = ""
            @SerializedName("PropertyType")
            private val propertyType: Int = 0
            @SerializedName("PropertyTypeName")
            private val propertyTypeName: String = ""
            @SerializedName("Purpose")
            private var purpose: Int = 0
            @SerializedName("PurposeName")
            private var purposeName: String = ""
            @SerializedName("RentSellPropertyMark")
            private val rentSellPropertyMark: RentSellPropertyMark? = null
            @SerializedName("RentType")
            private var rentType: Int = 0
            @SerializedName("RentTypeName")
            private val rentTypeName: String = ""
            @SerializedName("RetainedState")
            private val retainedState: Int = 0
            @SerializedName("RetainedStateName")
            private val retainedStateName: String = ""
            @SerializedName("RidgepoleCode")
            private var ridgepoleCode: Int = 0

            /**
             * Field-by-field equality covering every property, including those declared further
             * down. A field added to the class must be added here and to hashCode together.
             * Otherwise two objects that compare equal could hash differently and be lost in a
             * HashMap or HashSet.
             */
            override fun equals(other: Any?): Boolean {
                // Identity shortcut that skips the long comparison when both sides are the same
                // instance.
                if (this === other) return true
                // Also rejects null. The class is final, so a subclass cannot make equality
                // asymmetric.
                if (other !is ProInfoView) return false
                if (areaID != other.areaID) return false
                if (areaName != other.areaName) return false
                if (buildingCode != other.buildingCode) return false
                if (buildingName != other.buildingName) return false
                if (changePriceType != other.changePriceType) return false
                if (cityID != other.cityID) return false
                // List equality is element by element and order-sensitive. The same contacts in a
                // different order make the objects unequal.
                if (contactWayViewList != other.contactWayViewList) return false
                if (countF != other.countF) return false
                if (countT != other.countT) return false
                if (countW != other.countW) return false
                if (countY != other.countY) return false
                if (currentSituation != other.currentSituation) return false
                if (dataPropertyCode != other.dataPropertyCode) return false
                if (decorate != other.decorate) return false
                if (decorateName != other.decorateName) return false
                if (entrustType != other.entrustType) return false
                if (entrustTypeName != other.entrustTypeName) return false
                // Nested objects compare through their own equals. A null on both sides counts as
                // equal, and a null on one side counts as unequal.
                if (expInfoView != other.expInfoView) return false
                if (explorationAddType != other.explorationAddType) return false
                if (explorationCode != other.explorationCode) return false
                if (floor != other.floor) return false
                if (floorBase != other.floorBase) return false
                if (sumFloorBase != other.sumFloorBase) return false
                if (grade != other.grade) return false
                if (gradeName != other.gradeName) return false
                if (houseNumBase != other.houseNumBase) return false
                if (houseNumCode != other.houseNumCode) return false
                if (houseSource != other.houseSource) return false
                if (houseSourceName != other.houseSourceName) return false
                if (isAttention != other.isAttention) return false
                if (isCompare != other.isCompare) return false
                if (isBusinessPool != other.isBusinessPool) return false
                if (isCustomHouseNum != other.isCustomHouseNum) return false
                if (isHadNoUnit != other.isHadNoUnit) return false
                if (isLock != other.isLock) return false
                if (isSharePool != other.isSharePool) return false
                if (isShow != other.isShow) return false
                if (isShowAddress != other.isShowAddress) return false
                if (isTaoBaoPool != other.isTaoBaoPool) return false
                if (isVerifyTruth != other.isVerifyTruth) return false
                if (lStatus != other.lStatus) return false
                // Label lists compare in order, so two lists with the same labels in a different
                // order are not equal.
                if (labelList != other.labelList) return false
                if (labelListForPC != other.labelListForPC) return false
                if (mJ != other.mJ) return false
                if (mJUnit != other.mJUnit) return false
                if (monthlyRent != other.monthlyRent) return false
                if (monthlyRentUnit != other.monthlyRentUnit) return false
                if (newHouseCID != other.newHouseCID) return false
                if (officeFeature != other.officeFeature) return false
                if (officeFeatureList != other.officeFeatureList) return false
                if (orientation != other.orientation) return false
                if (orientationName != other.orientationName) return false
                if (ownerPropertyCount != other.ownerPropertyCount) return false
                if (price != other.price) return false
                if (priceChangeInfoViewList != other.priceChangeInfoViewList) return false
                if (priceUnit != other.priceUnit) return false
                if (private_ != other.private_) return false
                if (privateName != other.privateName) return false
                if (propertyCode != other.propertyCode) return false
                if (propertyID != other.propertyID) return false
                if (propertyLawNo != other.propertyLawNo) return false
                if (propertyNo != other.propertyNo) return false
                if (propertyType != other.propertyType) return false
                if (propertyTypeName != other.propertyTypeName) return false
                if (purpose != other.purpose) return false
                if (purposeName != other.purposeName) return false
                if (rentSellPropertyMark != other.rentSellPropertyMark) return false
                if (rentType != other.rentType) return false
                if (rentTypeName != other.rentTypeName) return false
                if (retainedState != other.retainedState) return false
                if (retainedStateName != other.retainedStateName) return false
                if (ridgepoleBase != other.ridgepoleBase) return false
                if (ridgepoleCode != other.ridgepoleCode) return false
                if (ridgepoleUnitBase != other.ridgepoleUnitBase) return false
                if (runningStatus != other.runningStatus) return false
                if (shangQuanID != other.shangQuanID) return false
                if (shangQuanName != other.shangQuanName) return false
                if (currentSituationName != other.currentSituationName) return false
                if (showTrustDate != other.showTrustDate) return false
                if (status != other.status) return false
                if (statusName != other.statusName) return false
                if (sumFloor != other.sumFloor) return false
                if (systemTag != other.systemTag) return false
                if (timeAxis != other.timeAxis) return false
                if (trade != other.trade) return false
                if (tradeName != other.tradeName) return false
                if (trustDate != other.trustDate) return false
                if (unitCode != other.unitCode) return false
                if (unitPrice != other.unitPrice) return false
                if (unitPriceUnit != other.unitPriceUnit) return false
                if (vRExplorationAddType != other.vRExplorationAddType) return false
                if (vRExplorationCode != other.vRExplorationCode) return false
                if (videoExplorationAddType != other.videoExplorationAddType) return false
                if (videoExplorationCode != other.videoExplorationCode) return false
                if (wHDepartBrand != other.wHDepartBrand) return false
                if (wHDepartBrandName != other.wHDepartBrandName) return false
                if (wHDepartCode != other.wHDepartCode) return false
                if (wHDepartName != other.wHDepartName) return false
                if (wHEmpCode != other.wHEmpCode) return false
                if (wHEmpID != other.wHEmpID) return false
                if (wHEmpName != other.wHEmpName) return false
                if (wHEmpTel != other.wHEmpTel) return false
                if (isOptimization != other.isOptimization) return false
                if (titleImgUrl != other.titleImgUrl) return false
                if (focusType != other.focusType) return false
                if (propertyTransactionTotal != other.propertyTransactionTotal) return false
                // Boxed-equality semantics: NaN equals NaN, 0.0 differs from -0.0
                if (longitude.compareTo(other.longitude) != 0) return false
                if (latitude.compareTo(other.latitude) != 0) return false

                return true
            }

            /**
             * Standard 31-multiplier hash chained over the same fields as equals. With areaID = 2,
             * areaName = "" (hash 0) and buildingCode = 5 it runs 2, then 31*2+0 = 62, then
             * 31*62+5 = 1927. Int overflow wraps silently, which is expected. Several fields are
             * var, so changing one after the object is used as a hash key moves it to a different
             * bucket.
             */
            override fun hashCode(): Int {
                // An Int is its own hash, so Int fields are added directly without calling
                // hashCode().
                var result = areaID
                result = 31 * result + areaName.hashCode()
                result = 31 * result + buildingCode
                result = 31 * result + buildingName.hashCode()
                result = 31 * result + changePriceType
                result = 31 * result + cityID
                // A list's hash folds its elements in order, which matches the order-sensitive
                // list equality in equals.
                result = 31 * result + contactWayViewList.hashCode()
                result = 31 * result + countF
                result = 31 * result + countT
                result = 31 * result + countW
                result = 31 * result + countY
                result = 31 * result + currentSituation
                result = 31 * result + dataPropertyCode
                result = 31 * result + decorate
                result = 31 * result + decorateName.hashCode()
                result = 31 * result + entrustType
                result = 31 * result + entrustTypeName.hashCode()
                result = 31 * result + expInfoView!!.hashCode()
                result = 31 * result + explorationAddType
                result = 31 * result + explorationCode
                result = 31 * result + floor
                result = 31 * result + floorBase!!.hashCode()
                result = 31 * result + sumFloorBase!!.hashCode()
                result = 31 * result + grade
                result = 31 * result + gradeName.hashCode()
                result = 31 * result + houseNumBase!!.hashCode()
                result = 31 * result + houseNumCode
                result = 31 * result + houseSource
                result = 31 * result + houseSourceName.hashCode()
                result = 31 * result + isAttention
                result = 31 * result + isCompare
                result = 31 * result + isBusinessPool
                result = 31 * result + isCustomHouseNum
                result = 31 * result + isHadNoUnit
                result = 31 * result + isLock
                result = 31 * result + isSharePool
                result = 31 * result + isShow
                result = 31 * result + isShowAddress
                result = 31 * result + isTaoBaoPool
                result = 31 * result + isVerifyTruth!!.hashCode()
                result = 31 * result + lStatus
                // Hashed in the same order-dependent way as the list comparison, so two lists that
                // compare equal always produce the same contribution here.
                result = 31 * result + labelList.hashCode()
                result = 31 * result + labelListForPC.hashCode()
                result = 31 * result + mJ.hashCode()
                result = 31 * result + mJUnit.hashCode()
                result = 31 * result + monthlyRent.hashCode()
                result = 31 * result + monthlyRentUnit.hashCode()
                result = 31 * result + newHouseCID
                result = 31 * result + officeFeature
                result = 31 * result + officeFeatureList.hashCode()
                result = 31 * result + orientation
                result = 31 * result + orientationName.hashCode()
                result = 31 * result + ownerPropertyCount
                result = 31 * result + price.hashCode()
                result = 31 * result + priceChangeInfoViewList.hashCode()
                result = 31 * result + priceUnit.hashCode()
                result = 31 * result + private_
                result = 31 * result + privateName.hashCode()
                result = 31 * result + propertyCode
                result = 31 * result + propertyID.hashCode()
                result = 31 * result + propertyLawNo.hashCode()
                result = 31 * result + propertyNo.hashCode()
                result = 31 * result + propertyType
                result = 31 * result + propertyTypeName.hashCode()
                result = 31 * result + purpose
                result = 31 * result + purposeName.hashCode()
                result = 31 * result + rentSellPropertyMark!!.hashCode()
                result = 31 * result + rentType
                result = 31 * result + rentTypeName.hashCode()
                result = 31 * result + retainedState
                result = 31 * result + retainedStateName.hashCode()
                result = 31 * result + ridgepoleBase.hashCode()
                result = 31 * result + ridgepoleCode
                result = 31 * result + ridgepoleUnitBase.hashCode()
                result = 31 * result + runningStatus
                result = 31 * result + shangQuanID
                result = 31 * result + shangQuanName.hashCode()
                result = 31 * result + currentSituationName.hashCode()
                result = 31 * result + showTrustDate.hashCode()
                result = 31 * result + status
                result = 31 * result + statusName.hashCode()
                result = 31 * result + sumFloor
                result = 31 * result + systemTag
                result = 31 * result + timeAxis.hashCode()
                result = 31 * result + trade
                result = 31 * result + tradeName.hashCode()
                result = 31 * result + trustDate.hashCode()
                result = 31 * result + unitCode
                result = 31 * result + unitPrice.hashCode()
                result = 31 * result + unitPriceUnit.hashCode()
                result = 31 * result + vRExplorationAddType
                result = 31 * result + vRExplorationCode
                result = 31 * result + videoExplorationAddType
                result = 31 * result + videoExplorationCode
                result = 31 * result + wHDepartBrand
                result = 31 * result + wHDepartBrandName.hashCode()
                result = 31 * result + wHDepartCode
                result = 31 * result + wHDepartName.hashCode()
                result = 31 * result + wHEmpCode
                result = 31 * result + wHEmpID.hashCode()
                result = 31 * result + wHEmpName.hashCode()
                result = 31 * result + wHEmpTel.hashCode()
                result = 31 * result + isOptimization
                result = 31 * result + titleImgUrl.hashCode()
                result = 31 * result + focusType.hashCode()
                result = 31 * result + propertyTransactionTotal
                // Double.hashCode uses the canonical bit pattern. All NaNs hash alike, and 0.0 and
                // -0.0 hash differently, which matches the compareTo-based equality above.
                result = 31 * result + longitude.hashCode()
                // Must stay paired with the latitude check in equals. Hashing latitude any other
                // way would break the rule that equal objects have equal hashes.
                result = 31 * result + latitude.hashCode()
                return result
            }

        }
    }
}
