/*
 * Gson result for the property permission list. Every level is declared nullable, from Data
 * through the list and its entries down to each code and isPermit flag, so a reader must
 * null-check at each step.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

/**
 * 房源操作权限列表：isPermit为false的code不可操作
 */
data class PropertyPermissionResultBean(
    @SerializedName("Data")
    var data: Data? = null,
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Msg")
    var msg: String = ""
) {
    data class Data(
        @SerializedName("Permissions")
        var permissions: List<Permission?>? = null
    )

    data class Permission(
        @SerializedName("Code")
        var code: String? = null,
        @SerializedName("IsPermit")
        var isPermit: Boolean? = null
    )
}
