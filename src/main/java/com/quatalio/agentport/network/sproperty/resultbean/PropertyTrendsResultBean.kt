/*
 * Gson model of a property-trend reply: a Code and Msg envelope around a Data block of counts,
 * display texts, a BaseCVBean list and an optional EmployeeSign.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseCVBean

/**
 * Every parameter has a default, so JSON keys that are absent keep these values.
 */
data class PropertyTrendsResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * The list is read from WHFollow or, failing that, from Privilege; an explicit JSON null
     * replaces its empty default.
     */
    data class Data(
        @SerializedName("IsOpen")
        val isOpen: Int = 0,
        @SerializedName("BeltTimes")
        val beltTimes: Int = 0,
        @SerializedName("BeltWatchText")
        val beltWatchText: String = "",
        @SerializedName("CallText")
        val callText: String = "",
        @SerializedName("CertificateText")
        val certificateText: String = "",
        @SerializedName("FollowText")
        val followText: String = "",
        @SerializedName("LastBeltTimes")
        val lastBeltTimes: Int = 0,
        @SerializedName("OwerPropertyText")
        val owerPropertyText: String = "",
        @SerializedName(value = "WHFollow", alternate = ["Privilege"])
        val wHFollow: MutableList<BaseCVBean>? = mutableListOf(),
        @SerializedName("EmployeeSign")
        val employeeSign: EmployeeSign? = null
    )

}
