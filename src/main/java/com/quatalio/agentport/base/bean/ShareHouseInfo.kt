/*
 * Carries shared house details (employee name, mobile, price and two short-keyed fields) that Gson
 * fills from capitalized JSON keys.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

data class ShareHouseInfo(
    @SerializedName("EmpMobile")
    val empMobile: String = "",
    @SerializedName("EmpName")
    val empName: String = "",
    @SerializedName("HX")
    val hX: String = "",
    @SerializedName("MJ")
    val mJ: String = "",
    @SerializedName("Price")
    val price: String = ""
)
