/*
 * Models a response envelope made of a code, a message and a nested record of the customer inquiry
 * just added. Each @SerializedName maps a capitalized JSON key onto a lower-camel Kotlin property.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; when that
 * constructor is used, any key missing from the parsed JSON keeps its default value, such as an
 * empty Data instead of null.
 */
data class AddCustomerSucceedBean (
        @SerializedName("Code")
        var code: Int = 0,
        @SerializedName("Data")
        var `data`: Data = Data(),
        @SerializedName("Msg")
        var msg: String = ""
) {
    /**
     * Numbers default to 0 and text to empty, except SystemTag and EncryptTel, which default to
     * the string "0"; every property is var, so it can be reassigned after parsing.
     */
    data class Data(
        @SerializedName("CityID")
        var cityID: Int = 0,
        @SerializedName("Creator")
        var creator: Int = 0,
        @SerializedName("CreatorEmpName")
        var creatorEmpName: String = "",
        @SerializedName("InquiryCode")
        var inquiryCode: Int = 0,
        @SerializedName("InquiryNo")
        var inquiryNo: String = "",
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("SystemTag")
        var systemTag: String = "0",
        @SerializedName("EncryptTel")
        var encryptTel: String = "0",
        @SerializedName("SetAuditEmpCode")
        var setAuditEmpCode: Int = 0,
        @SerializedName("SetAuditEmpName")
        var setAuditEmpName: String = "",
        @SerializedName("DepartCode")
        var departCode: Int = 0,
        @SerializedName("DepartType")
        var departType: Int = 0,
        @SerializedName("NextSelectRange")
        var nextSelectRange: String = "",
        @SerializedName("NextStepID")
        var nextStepID: Int = 0,
        @SerializedName("Status")
        var status: Int = 0,
        @SerializedName("WHDepartCode")
        var wHDepartCode: Int = 0
    )
}
