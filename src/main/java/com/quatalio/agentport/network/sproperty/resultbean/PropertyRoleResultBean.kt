/*
 * Gson fills this envelope from JSON with Data, Code and Msg keys, where Data is a list of person
 * entries. Every parameter has a default, so Kotlin emits a no-arg constructor, and keys absent
 * from the response keep those defaults.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

/**
 * 跟进人列表
 */
data class PropertyRoleResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * IsRole, SystemTag and IsEdit arrive as Int rather than Boolean, so callers compare numbers.
     * RoleTypeCode (text) and RoleCode (number) map two distinct keys.
     */
    data class Data(
        @SerializedName("DepartBrand")
        val departBrand: String = "",
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("Mobile")
        val mobile: String = "",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("RoleType")
        val roleType: String = "",
        // 角色Code
        @SerializedName("RoleTypeCode")
        val roleTypeCode: String = "",
        // 是否归属门店选中
        @SerializedName("IsRole")
        val isRole: Int = 0,
        // 角色Code
        @SerializedName("RoleCode")
        val roleCode: Int = 0,
        // 归属门店
        @SerializedName("RoleDepartCode")
        val roleDepartCode: Int = 0,
        // 是否系统标注
        @SerializedName("SystemTag")
        val systemTag: Int = 0,
        @SerializedName("IsEdit")
        val isEdit: Int = 0
    )
}
