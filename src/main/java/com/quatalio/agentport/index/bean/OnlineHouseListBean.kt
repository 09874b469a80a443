/*
 * Describes the shape of a JSON response that Gson turns into Kotlin objects: an outer envelope
 * with a numeric code, a message, an untyped PM value and a Data array, where each array element
 * becomes one nested Data record for a single listed property. Every field is bound to its JSON
 * key through SerializedName, so the Kotlin property names can be renamed freely, but the key
 * strings must match the JSON exactly, including case. The code has no behaviour beyond what data
 * classes generate; it only carries parsed values to whatever reads them.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection and sets its fields directly instead of calling the primary
 * constructor, so Kotlin's non-null checks on these parameters do not run during parsing, and a
 * JSON null or a missing key reaches the field as null. The pM field is typed Any, so its runtime
 * class follows the JSON token: a number becomes a Double (7 arrives as 7.0), an object becomes a
 * LinkedTreeMap, an array an ArrayList and a string a String. The generated equals, hashCode and
 * copy cover all four properties, and equality compares the data list element by element.
 */
data class OnlineHouseListBean(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Message")
    val message: String,
    @SerializedName("PM")
    val pM: Any
) {
    /**
     * Each instance is one element of the Data array. Several values arrive in paired forms that
     * the code keeps independent: Price with PriceStr, PriceUnit with PriceUnitStr, Square with
     * SquareStr, and numeric codes beside names, such as PropertyUsageInt with PropertyUsageName.
     * Nothing here derives one value from its partner, so changing one does not update the other.
     * Flags such as IsDel, IsLock and IsVrHouse are Int rather than Boolean, so they take numeric
     * JSON values, while OnFocus is Boolean and expects a JSON boolean. The Any fields aboutCount,
     * beltCount, cityName and ownerLabel follow the same token-to-class rule as pM. The three tag
     * collections hold MessageTagBean items.
     */
    data class Data(
        @SerializedName("AboutCount")
        val aboutCount: Any,
        @SerializedName("AreaName")
        val areaName: String,
        @SerializedName("ShangQuanName")
        val shangQuanName: String,
        @SerializedName("BeltCount")
        val beltCount: Any,
        @SerializedName("BuildingCode")
        val buildingCode: Int,
        @SerializedName("CertificateDate")
        val certificateDate: String,
        @SerializedName("CheckTimes")
        val checkTimes: Int,
        @SerializedName("CityID")
        val cityID: Int,
        @SerializedName("CityName")
        val cityName: Any,
        @SerializedName("CommissionTagCollection")
        val commissionTagCollection:List<MessageTagBean>,
        @SerializedName("CompleteYear")
        val completeYear: String,
        @SerializedName("CountF")
        val countF: Int,
        @SerializedName("CountT")
        val countT: Int,
        @SerializedName("CountW")
        val countW: Int,
        @SerializedName("DeptCheckTimes")
        val deptCheckTimes: Int,
        @SerializedName("DeptName")
        val deptName: String,
        @SerializedName("DistrictName")
        val districtName: String,
        @SerializedName("EmpName")
        val empName: String,
        @SerializedName("EstateCode")
        val estateCode: Int,
        @SerializedName("EstateName")
        val estateName: String,
        @SerializedName("ExclusivePhotoCount")
        val exclusivePhotoCount: Int,
        @SerializedName("FlagDeleted")
        val flagDeleted: Int,
        @SerializedName("FlagTrashed")
        val flagTrashed: Int,
        @SerializedName("FocusEmpCode")
        val focusEmpCode: Int,
        @SerializedName("FocusEmpName")
        val focusEmpName: String,
        @SerializedName("FocusEndDate")
        val focusEndDate: String,
        @SerializedName("FocusMobile")
        val focusMobile: String,
        @SerializedName("FocusStartDate")
        val focusStartDate: String,
        @SerializedName("FocusTime")
        val focusTime: String,
        @SerializedName("FollowDate")
        val followDate: String,
        @SerializedName("HouseType")
        val houseType: String,
        @SerializedName("ImageUrl")
        val imageUrl: String,
        @SerializedName("IsBambooShoot")
        val isBambooShoot: Int,
        @SerializedName("IsDel")
        val isDel: Int,
        @SerializedName("IsLock")
        val isLock: Int,
        @SerializedName("IsOrderInt")
        val isOrderInt: Int,
        @SerializedName("IsShowJJW")
        val isShowJJW: Int,
        @SerializedName("IsVrHouse")
        val isVrHouse: Int,
        @SerializedName("JJWNo")
        val jJWNo: String,
        @SerializedName("KPDeptOnlyCode")
        val kPDeptOnlyCode: Int,
        @SerializedName("KPEmpCode")
        val kPEmpCode: Int,
        @SerializedName("KeyAndExclusiveTagCollection")
        val keyAndExclusiveTagCollection: List<MessageTagBean>,
        @SerializedName("KeyNum")
        val keyNum: Int,
        @SerializedName("LStatus")
        val lStatus: Int,
        @SerializedName("NewHouseCID")
        val newHouseCID: Int,
        @SerializedName("NoFollow")
        val noFollow: String,
        @SerializedName("OnFocus")
        val onFocus: Boolean,
        @SerializedName("OwnerLabel")
        val ownerLabel: Any,
        @SerializedName("OwnerTagCollection")
        val ownerTagCollection: List<MessageTagBean>,
        @SerializedName("NewHouseTagName")
        val newHouseTagName: List<String>,
        @SerializedName("PlatForm")
        val platForm: Int,
        @SerializedName("Price")
        val price: Double,
        @SerializedName("PriceStr")
        val priceStr: String,
        @SerializedName("PriceUnit")
        val priceUnit: Double,
        @SerializedName("PriceUnitStr")
        val priceUnitStr: String,
        @SerializedName("Privy")
        val privy: Int,
        @SerializedName("PropertyCode")
        val propertyCode: Int,
        @SerializedName("PropertyCommissionInt")
        val propertyCommissionInt: Int,
        @SerializedName("PropertyCommissionName")
        val propertyCommissionName: String,
        @SerializedName("PropertyDecorationInt")
        val propertyDecorationInt: Int,
        @SerializedName("PropertyDecorationName")
        val propertyDecorationName: String,
        @SerializedName("PropertyDirectionInt")
        val propertyDirectionInt: Int,
        @SerializedName("PropertyDirectionName")
        val propertyDirectionName: String,
        @SerializedName("PropertyID")
        val propertyID: String,
        @SerializedName("PropertyNo")
        val propertyNo: String,
        @SerializedName("PropertyUsageInt")
        val propertyUsageInt: Int,
        @SerializedName("PropertyUsageName")
        val propertyUsageName: String,
        @SerializedName("RoomNo")
        val roomNo: String,
        @SerializedName("Row")
        val row: Int,
        @SerializedName("RunningStatus")
        val runningStatus: Int,
        @SerializedName("ShareUrl")
        val shareUrl: String,
        @SerializedName("SmallTitleImgUrl")
        val smallTitleImgUrl: String,
        @SerializedName("Square")
        val square: Double,
        @SerializedName("SquareStr")
        val squareStr: String,
        @SerializedName("StatusInt")
        val statusInt: Int,
        @SerializedName("StatusName")
        val statusName: String,
        @SerializedName("TagDescription")
        val tagDescription: String,
        @SerializedName("Title")
        val title: String,
        @SerializedName("TitleImgUrl")
        val titleImgUrl: String,
        @SerializedName("TradeInt")
        val tradeInt: Int,
        @SerializedName("TradeName")
        val tradeName: String,
        @SerializedName("TradingArea")
        val tradingArea: Int,
        @SerializedName("TrustDate")
        val trustDate: String,
        @SerializedName("UnitCode")
        val unitCode: Int,
        @SerializedName("UnitName")
        val unitName: String,
        @SerializedName("VRUrl")
        val vRUrl: String,
        @SerializedName("WHDeptOnlyCode")
        val wHDeptOnlyCode: Int,
        @SerializedName("WHEmpCode")
        val wHEmpCode: Int,
        @SerializedName("ProjectState")
        val projectState: Int,
    )
}
