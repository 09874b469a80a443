/*
 * Gson maps each capitalised JSON field onto the matching property through its SerializedName
 * annotation.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so fields
 * missing from the JSON keep zero or an empty string.
 */
data class AddKeyResponse(
    @SerializedName("CityID")
    val cityID: Int = 0,
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("DepartCode")
    val departCode: Int = 0,
    @SerializedName("DepartType")
    val departType: Int = 0,
    @SerializedName("KeyCode")
    val keyCode: Int = 0,
    @SerializedName("NextSelectRange")
    val nextSelectRange: String = "",
    @SerializedName("NextStepID")
    val nextStepID: Int = 0,
    @SerializedName("SetAuditEmpCode")
    val setAuditEmpCode: Int = 0,
    @SerializedName("SetAuditEmpName")
    val setAuditEmpName: String = ""
)
