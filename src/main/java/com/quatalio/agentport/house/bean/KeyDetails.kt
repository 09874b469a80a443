/*
 * Holds one key record read from JSON by Gson, where each @SerializedName maps a capitalized JSON
 * field to a camelCase property. Status, source and type codes are kept beside their display
 * names, together with department and employee codes, property identifiers and a list of ImageBean
 * entries. Dates are kept as unparsed strings, and no value is checked here.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also creates a no-argument
 * constructor. So a field missing from the JSON keeps 0, an empty string or an empty list. Java
 * serialization of an instance succeeds only if the ImageBean objects in imageList are
 * serializable too.
 */
data class KeyDetails(
    @SerializedName("ApplyStatus")
	val applyStatus: Int = 0,
    @SerializedName("AuditDate")
	val auditDate: String = "",
    @SerializedName("Auditor")
	val auditor: Int = 0,
    @SerializedName("AuditorDepartCode")
	val auditorDepartCode: Int = 0,
    @SerializedName("BuildingName")
	val buildingName: String = "",
    @SerializedName("CityID")
	val cityID: Int = 0,
    @SerializedName("CreateDate")
	val createDate: String = "",
    @SerializedName("DepartCode")
	val departCode: Int = 0,
    @SerializedName("DepartName")
	val departName: String = "",
    @SerializedName("EmpCode")
	val empCode: Int = 0,
    @SerializedName("EmpName")
	val empName: String = "",
    @SerializedName("EmpStatus")
	val empStatus: Int = 0,
    @SerializedName("EmpStatusName")
	val empStatusName: String = "",
    @SerializedName("FlowID")
	val flowID: Int = 0,
    @SerializedName("InputDepartName")
	val inputDepartName: String = "",
    @SerializedName("InputName")
	val inputName: String = "",
    @SerializedName("IsDel")
	val isDel: Int = 0,
    @SerializedName("KeyCabinet")
	val keyCabinet: String = "",
    @SerializedName("KeyCode")
	val keyCode: Int = 0,
    @SerializedName("KeyDepartCode")
	val keyDepartCode: Int = 0,
    @SerializedName("KeyNo")
	val keyNo: String = "",
    @SerializedName("KeySource")
	val keySource: Int = 0,
    @SerializedName("KeySourceName")
	val keySourceName: String = "",
    @SerializedName("KeyStatus")
	val keyStatus: Int = 0,
    @SerializedName("KeyStatusName")
	val keyStatusName: String = "",
    @SerializedName("KeyStoreName")
	val keyStoreName: String = "",
    @SerializedName("KeyType")
	val keyType: Int = 0,
    @SerializedName("KeyTypeName")
	val keyTypeName: String = "",
    @SerializedName("ModifyDate")
	val modifyDate: String = "",
    @SerializedName("PropertyCode")
	val propertyCode: Int = 0,
    @SerializedName("PropertyNo")
	val propertyNo: String = "",
    @SerializedName("Remark")
	val remark: String = "",
    @SerializedName("SystemTag")
	val systemTag: Int = 0,
    @SerializedName("Trade")
	val trade: Int = 0,
    @SerializedName("KeySecret")
	val keySecret: String = "",
    @SerializedName("ImageList")
	val imageList: List<ImageBean> = listOf()
) : Serializable
