/*
 * Holds one agent record decoded by Gson from the Data object of a StoreAgentBean response:
 * strings for identity fields, and integers for daily and monthly counts and the Is-prefixed
 * fields.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use, leaving keys absent from the JSON as empty strings or zero.
 */
data class StoreAgentInfo (@SerializedName("AgentSysCode") val agentSysCode : String = "",
                           @SerializedName("Name") val name : String = "",
                           @SerializedName("DepartName") val departName: String = "",
                           @SerializedName("HeadImg") val headImg: String = "",

                           @SerializedName("DayLockNum") val dayLockNum : Int = 0,
                           @SerializedName("DayFollowsNum") val dayFollowsNum : Int = 0,
                           @SerializedName("MonthLockNum") val monthLockNum : Int = 0,
                           @SerializedName("MonthFollowsNum") val monthFollowsNum : Int = 0,

                           @SerializedName("IsLook") val isLook : Int = 0,
                           @SerializedName("IsMobile") val isMobile: Int = 0,
                           @SerializedName("IsTask")val isTask : Int = 0,
                           @SerializedName("LookCount")val lookCount : Int = 0,
                           @SerializedName("MobileCount")val mobileCount : Int = 0
                           )
