/*
 * Holds one call entry as decoded from JSON by Gson, with each annotated name giving the exact
 * JSON key read into the property below it. Because every parameter has a default, Kotlin also
 * emits a no-argument constructor, which Gson uses, so any key absent from the JSON keeps its
 * default instead of becoming null.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON value arrives, such as a string, number, map or list,
 * and Gson reads numbers there as Double. Their Any() defaults are compared by identity, so two
 * Records built only from defaults are not equal.
 */
data class Record(
    @SerializedName("BuildName")
    var buildName: String = "",
    @SerializedName("BusinessID")
    var businessID: Any? = Any(),
    @SerializedName("BusinessName")
    var businessName: String = "",
    @SerializedName("BusinessType")
    var businessType: Int = 0,
    @SerializedName("CallAgent")
    var callAgent: String = "",
    @SerializedName("CallPlat")
    var callPlat: Int = 0,
    @SerializedName("CallPlatName")
    var callPlatName: String = "",
    @SerializedName("CallSeconds")
    var callSeconds: Int = 0,
    @SerializedName("CallStatus")
    var callStatus: Int = 0,
    @SerializedName("CallStatusName")
    var callStatusName: String = "",
    @SerializedName("CallType")
    var callType: Int = 0,
    @SerializedName("CallTypeName")
    var callTypeName: String = "",
    @SerializedName("CallUrl")
    var callUrl: String = "",
    @SerializedName("Called")
    var called: Any? = Any(),
    @SerializedName("Calling")
    var calling: Any? = Any(),
    @SerializedName("CreateDate")
    var createDate: String = "",
    @SerializedName("CreateDateStr")
    var createDateStr: String = "",
    @SerializedName("CustomerId")
    var customerId: Any? = Any(),
    @SerializedName("DepartName")
    var departName: Any? = Any(),
    @SerializedName("EmpName")
    var empName: Any? = Any(),
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("EndTimeStr")
    var endTimeStr: Any? = Any(),
    @SerializedName("EntryName")
    var entryName: String = "",
    @SerializedName("InquiryCode")
    var inquiryCode: Int = 0,
    @SerializedName("IsEntry")
    var isEntry: Int = 0,
    @SerializedName("PropertyID")
    var propertyID: String = "",
    @SerializedName("PropertyUrl")
    var propertyUrl: String = "",
    @SerializedName("ReleaseDirection")
    var releaseDirection: Int = 0,
    @SerializedName("ReleaseDirectionName")
    var releaseDirectionName: String = "",
    @SerializedName("StartTime")
    var startTime: String = "",
    @SerializedName("StartTimeStr")
    var startTimeStr: String? = "",
    @SerializedName("ISLUYin")
    var isCanRecord: Int = 0
)
