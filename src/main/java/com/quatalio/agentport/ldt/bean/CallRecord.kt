/*
 * Holds one call record as Gson reads it from JSON, where each property's @SerializedName gives
 * the exact JSON key, which differs from the Kotlin name only in case. Numeric codes sit beside
 * display-name strings (platform, status, type, release direction), so either form can be shown
 * without a lookup. Start and end times are kept as the server's raw strings plus their refreshed
 * variants, and nothing here parses them. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor, and Gson uses it, so any key missing from the JSON keeps
 * its default: an empty string, or 0 for numbers.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so a parsed record can be edited in place, and they take part in equals,
 * hashCode and copy. callUrl is declared Any?, so Gson fills it with whatever JSON type arrives,
 * such as a String, a map, a list or null, and readers must check its type before using it.
 */
data class CallRecord (
    // BuildName：楼盘名称
    @SerializedName("BuildName")
    var buildName: String = "",
    
    // BusinessID：业务ID
    @SerializedName("BusinessID")
    var businessID: String = "",
    
    // BusinessName：业务名称
    @SerializedName("BusinessName")
    var businessName: String = "",
    
    // BusinessType：业务类型
    @SerializedName("BusinessType")
    var businessType: Int = 0,
    
    // CallAgent：通话座席
    @SerializedName("CallAgent")
    var callAgent: String = "",
    
    // CallPlat：来电平台
    @SerializedName("CallPlat")
    var callPlat: Int = 0,
    
    // CallPlatName：来电平台名称
    @SerializedName("CallPlatName")
    var callPlatName: String = "",
    
    // CallSeconds：通话时长-秒
    @SerializedName("CallSeconds")
    var callSeconds: Int = 0,
    
    // CallStatus：来电状态
    @SerializedName("CallStatus")
    var callStatus: Int = 0,
    
    // CallStatusName：来电状态名称
    @SerializedName("CallStatusName")
    var callStatusName: String = "",
    
    // CallType：来电类型
    @SerializedName("CallType")
    var callType: Int = 0,
    
    // CallTypeName：来电类型名称
    @SerializedName("CallTypeName")
    var callTypeName: String = "",
    
    // CallUrl：录音地址
    @SerializedName("CallUrl")
    var callUrl: Any? = Any(),
    
    // Called：被叫号码
    @SerializedName("Called")
    var called: String = "",
    
    // Calling：主叫号码
    @SerializedName("Calling")
    var calling: String = "",
    
    // CustomerId：用户ID
    @SerializedName("CustomerId")
    var customerId: String = "",
    
    // DepartName：部门名称
    @SerializedName("DepartName")
    var departName: String = "",
    
    // EmpName：录入人
    @SerializedName("EmpName")
    var empName: String = "",
    
    // EndTime：结束时间
    @SerializedName("EndTime")
    var endTime: String = "",
    
    // EndTimeStr：刷新后结束时间
    @SerializedName("EndTimeStr")
    var endTimeStr: String = "",
    
    // EntryName：录入人
    @SerializedName("EntryName")
    var entryName: String = "",
    
    // IsEntry：是否录入
    @SerializedName("IsEntry")
    var isEntry: Int = 0,
    
    // JustCode：归属区域代码
    @SerializedName("JustCode")
    var justCode: Int = 0,
    
    // PropertyID：房源ID
    @SerializedName("PropertyID")
    var propertyID: String = "",
    
    // PropertyUrl：房源Url
    @SerializedName("PropertyUrl")
    var propertyUrl: String = "",
    
    // ReleaseDirection：释放方向
    @SerializedName("ReleaseDirection")
    var releaseDirection: Int = 0,
    
    // ReleaseDirectionName：释放方向名称
    @SerializedName("ReleaseDirectionName")
    var releaseDirectionName: String = "",
    
    // StartTime：来电时间
    @SerializedName("StartTime")
    var startTime: String = "",
    
    // StartTimeStr：刷新后来电时间
    @SerializedName("StartTimeStr")
    var startTimeStr: String = "",
    
    @SerializedName("InquiryCode")
    var inquiryCode: Int = 0,
    
    @SerializedName("RelationID")
    var relationID: Int = 0
)
