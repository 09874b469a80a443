/*
 * Holds one record read through Gson, with each property bound to a capitalized JSON key. Only ID
 * and State are integers; the times, durations and distances stay as text.
 */
package com.quatalio.agentport.field.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. When Gson builds the
 * object, a missing key therefore leaves the empty string or 0. An explicit JSON null is still
 * written in, despite the non-null types.
 */
data class FieldRecord(
    @SerializedName("Address")
    val address: String = "",
    @SerializedName("DepartName")
    val departName: String = "",
    @SerializedName("ETime")
    val eTime: String = "",
    @SerializedName("GoingoutDurationStr")
    val goingoutDurationStr: String = "",
    @SerializedName("GoingoutTimeStr")
    val goingoutTimeStr: String = "",
    @SerializedName("GoingoutType")
    val goingoutType: String = "",
    @SerializedName("ID")
    val iD: Int = 0,
    @SerializedName("LinearDistance")
    val linearDistance: String = "",
    @SerializedName("LinearDistance1")
    val linearDistance1: String = "",
    @SerializedName("LinearDistance2")
    val linearDistance2: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("PositionName")
    val positionName: String = "",
    @SerializedName("STime")
    val sTime: String = "",
    @SerializedName("SignInBackState")
    val signInBackState: String = "",
    @SerializedName("SignInOutState")
    val signInOutState: String = "",
    @SerializedName("State")
    val state: Int = 0,
    @SerializedName("StateRemark")
    val stateRemark: String = ""
)
