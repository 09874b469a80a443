/*
 * Describes one sign record parsed by Gson, which maps capitalized JSON keys such as SignStartTime
 * onto camel-case fields; the start and end times and their URLs arrive as strings.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle null as well as the empty-string or zero
 * defaults.
 */
data class VisitRecord(
    @SerializedName("DepartName")
    val departName: String?="",
    @SerializedName("LargeSignEndUrl")
    val largeSignEndUrl: String?="",
    @SerializedName("LargeSignStartUrl")
    val largeSignStartUrl: String?="",
    @SerializedName("Name")
    val name: String?="",
    @SerializedName("ObjectCode")
    val objectCode: Int?=0,
    @SerializedName("SignCode")
    val signCode: Int?=0,
    @SerializedName("SignEndTime")
    val signEndTime: String?="",
    @SerializedName("SignEndUrl")
    val signEndUrl: String?="",
    @SerializedName("SignRemarks")
    val signRemarks: String?="",
    @SerializedName("SignStartTime")
    val signStartTime: String?="",
    @SerializedName("SignStartUrl")
    val signStartUrl: String?=""
)
