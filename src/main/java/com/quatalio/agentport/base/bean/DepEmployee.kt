/*
 * Maps one department record from JSON through Gson, using the capitalized keys in each
 * SerializedName. DepartmentListZtree decodes into a list of this same type, so one record can
 * hold a tree of nested departments.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * isCheck is the only mutable field and has no SerializedName, so Gson matches it by the name
 * isCheck.
 */
data class DepEmployee(
    @SerializedName("DepartCode")
    val departCode: Int? = 0,
    @SerializedName("DepartLevel")
    val departLevel: Int? = 0,
    @SerializedName("DepartName")
    val departName: String? = "",
    @SerializedName("DepartNo")
    val departNo: String? = "",
    @SerializedName("DepartStatus")
    val departStatus: Int? = 0,
    @SerializedName("DepartStatusName")
    val departStatusName: String? = "",
    @SerializedName("DepartType")
    val departType: Int? = 0,
    @SerializedName("DepartmentListZtree")
    val departmentList: List<DepEmployee>? = emptyList(),
    @SerializedName("FirstName")
    val firstName: String? = "",
    @SerializedName("IsPrivilege")
    val isPrivilege: Int? = 0,
    @SerializedName("SystemTag")
    val systemTag: Int? = 0,
    var isCheck: Boolean =false
)
