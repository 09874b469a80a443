/*
 * One employee sign record read by capitalized JSON keys; every field is nullable, so callers must
 * null-check even though defaults cover absent keys.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class EmployeeSign(
        @SerializedName("DepartName")
        val departName: String? = "",
        @SerializedName("Name")
        val name: String? = "",
        @SerializedName("PropertyCode")
        val propertyCode: Int? = 0,
        @SerializedName("SignCode")
        val signCode: Int? = 0,
        @SerializedName("SignTime")
        val signTime: String? = ""
)
