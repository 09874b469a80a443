/*
 * Holds visit limits that Gson reads from the JSON keys MaxTime, MinTime and RemarkMinLength;
 * every field is nullable.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class VisitConfigBean(
    @SerializedName("MaxTime")
    val maxTime: Int? = 0,
    @SerializedName("MinTime")
    val minTime: Int? = 0,
    @SerializedName("RemarkMinLength")
    val remarkMinLength: Int? = 0
)
