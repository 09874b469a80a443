/*
 * Models a JSON reply made of a Code, a Msg and a Data payload describing one property record,
 * with Gson filling each field from the key named in its @SerializedName annotation. Gson builds
 * the outer envelope first, then the nested Data, then the ExistsPropertyInfo inside Data, and
 * fills the contact and tag lists with beans from the sproperty result package. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use. A key
 * missing from the JSON therefore leaves its default in place. All fields are read-only vals, so a
 * changed record has to be made with copy().
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

/**
 * The default Data() means a reply with no "Data" key still gives a non-null payload full of
 * defaults, while code and msg fall back to 0 and an empty string.
 */
data class HouseInfoFromNumBean(
    @SerializedName("Data") val `data`: Data = Data(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = ""
) {
    /**
     * Many attributes come as a pair, an Int code plus a String with a Name suffix, such as
     * Orientation and OrientationName. Changing one half without the other can leave them out of
     * step. Room, Hall, Toilet and Balcony are Doubles, while Depth, Price, MJ and UseMJ stay as
     * the strings the server sends. PropertyCode and HouseSource default to -1 rather than 0, so a
     * missing key can be told apart from a real zero. Grade defaults to 2 together with GradeName
     * "B", keeping that pair's defaults matched. The lists default to empty, so callers can
     * iterate them without a null check.
     */
    data class Data(
        @SerializedName("Area") val area: Double = 0.0,//建筑面积
        @SerializedName("AreaID") val areaID: Int = 0,
        @SerializedName("AreaName") val areaName: String = "",
        @SerializedName("Balcony") val balcony: Double = 0.0,
        @SerializedName("BuildingCode") val buildingCode: Int = 0,
        @SerializedName("BuildingName") val buildingName: String = "",
        @SerializedName("CountF") val countF: Int = 0,
        @SerializedName("CountFName") val countFName: String = "",
        @SerializedName("CountT") val countT: Int = 0,
        @SerializedName("CountTName") val countTName: String = "",
        @SerializedName("CountW") val countW: Int = 0,
        @SerializedName("CountWName") val countWName: String = "",
        @SerializedName("CountY") val countY: Int = 0,
        @SerializedName("CountYName") val countYName: String = "",
        @SerializedName("CreateDate") val createDate: String = "",
        @SerializedName("Creator") val creator: Int = 0,
        @SerializedName("CurrentSituation") val currentSituation: Int = 0,
        @SerializedName("CurrentSituationName") val currentSituationName: String = "",
        @SerializedName("DataPropertyCode") val dataPropertyCode: Int = 0,
        @SerializedName("Decorate") val decorate: Int = 0,
        @SerializedName("DecorateName") val decorateName: String = "",
        @SerializedName("Depth") val depth: String = "",
        @SerializedName("DoorWidth") val doorWidth: String = "",
        @SerializedName("EncryptHouseNum") val encryptHouseNum: String = "",
        @SerializedName("EncryptRidgepoleName") val encryptRidgepoleName: String = "",
        @SerializedName("EncryptRidgepoleUnitName") val encryptRidgepoleUnitName: String = "",
        @SerializedName("Floor") val floor: Int = 0,
        @SerializedName("FloorHeight") val floorHeight: String = "",
        @SerializedName("FloorNum") val floorNum: String = "",
        @SerializedName("Hall") val hall: Double = 0.0,
        @SerializedName("HouseNum") val houseNum: String = "",
        @SerializedName("HouseNumCode") val houseNumCode: Int = 0,
        @SerializedName("IsDel") val isDel: Int = 0,
        @SerializedName("LStatus") val lStatus: Int = 0,
        @SerializedName("Location") val location: String = "",
        @SerializedName("LookHouse") val lookHouse: Int = 0,
        @SerializedName("LookHouseName") val lookHouseName: String = "",
        @SerializedName("MJ") val mJ: String = "",
        @SerializedName("ModifyDate") val modifyDate: String = "",
        @SerializedName("OfficeFeature") val officeFeature: Int = 0,
        @SerializedName("OfficeFeatureList") val officeFeatureList: List<EditPropertyResultBean.Data.TagBean> = emptyList(),
        @SerializedName("Orientation") val orientation: Int = 0,
        @SerializedName("OrientationName") val orientationName: String = "",
        @SerializedName("Price") val price: String = "",
        @SerializedName("PropertyCode") val propertyCode: Int = -1,
        @SerializedName("PropertyType") val propertyType: Int = 0,
        @SerializedName("PropertyTypeName") val propertyTypeName: String = "",
        @SerializedName("Purpose") val purpose: Int = 0,
        @SerializedName("PurposeName") val purposeName: String = "",
        @SerializedName("RentType") val rentType: Int = 0,
        @SerializedName("RentTypeName") val rentTypeName: String = "",
        @SerializedName("RidgepoleCode") val ridgepoleCode: Int = 0,
        @SerializedName("RidgepoleName") val ridgepoleName: String = "",
        @SerializedName("RidgepoleUnitCode") val ridgepoleUnitCode: Int = 0,
        @SerializedName("RidgepoleUnitName") val ridgepoleUnitName: String = "",
        @SerializedName("Room") val room: Double = 0.0,
        @SerializedName("RunningStatus") val runningStatus: Int = 0,
        @SerializedName("ShangQuanID") val shangQuanID: Int = 0,
        @SerializedName("ShangQuanName") val shangQuanName: String = "",
        @SerializedName("SumFloor") val sumFloor: Int = 0,
        @SerializedName("Title") val title: String = "",
        @SerializedName("Toilet") val toilet: Double = 0.0,
        @SerializedName("Trade") val trade: Int = 0,
        @SerializedName("UseMJ") val useMJ: String = "",
        @SerializedName("ContactWayList") val contactWayList: List<ContactWayResultBean> = emptyList(),
        @SerializedName("Grade") val grade: Int = 2,
        @SerializedName("GradeName") val gradeName: String = "B",
        @SerializedName("HouseSource") val houseSource: Int = -1,
        @SerializedName("HouseSourceName") val houseSourceName: String = "",
        @SerializedName("ExistsPropertyInfo") val existsPropertyInfo: ExistsPropertyInfo = ExistsPropertyInfo()
    ) {
        // This nested object has its own PropertyCode key, separate from the one on Data, and both
        // default to -1. ExistsType also defaults to -1, PropertyNo to an empty string and
        // HasPermissions to 0 when the "ExistsPropertyInfo" object or any of its keys is absent.
        data class ExistsPropertyInfo(
            @SerializedName("ExistsType") val existsType: Int = -1,
            @SerializedName("PropertyCode") val propertyCode: Int = -1,
            @SerializedName("PropertyNo") val propertyNo: String = "",
            @SerializedName("HasPermissions") val hasPermissions: Int = 0
        )
    }
}
