/*
 * Models a response that Gson fills from JSON: a Code, a Msg, an opaque PM value and a Data list
 * of records. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor, and Gson can leave keys missing from the JSON at these defaults.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetRoleChangeResultBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val `data`: List<Data>? = listOf(),
    @SerializedName("Msg")
    val msg: String? = "",
    @SerializedName("PM")
    val pM: Any? = Any()
) {
    /**
     * Each record pairs current and old employee and department fields around a role type, with
     * integer property and inquiry codes.
     */
    data class Data(
        @SerializedName("InquiryName")
        val inquiryName: String? = "",
        @SerializedName("BuildingName")
        val buildingName: String? = "",
        @SerializedName("BusinessType")
        val businessType: Int? = 0,
        @SerializedName("DepartCode")
        val departCode: Int? = 0,
        @SerializedName("EmpCode")
        val empCode: Int? = 0,
        @SerializedName("EmpName")
        val empName: String? = "",
        @SerializedName("OldDepartCode")
        val oldDepartCode: Int? = 0,
        @SerializedName("OldEmpCode")
        val oldEmpCode: Int? = 0,
        @SerializedName("OldEmpName")
        val oldEmpName: String? = "",
        @SerializedName("RoleType")
        val roleType: Int? = 0,
        @SerializedName("RoleTypeText")
        val roleTypeText: String? = "",
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("InquiryCode")
        val inquiryCode: Int = 0
    )
}
