/*
 * Holds one customer's call record as Gson reads it from JSON, with each property bound to its
 * JSON key by @SerializedName. Many facts come as a pair: a raw value and a ready-to-show string,
 * such as Area and AreaStr, Budget and BudgetStr, or CreateDate and CreateDateStr. Call history
 * comes in RecordList, and intention and mark data come in nested objects.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.index.bean.MarkUserDetails

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson to
 * use. Keys missing from the JSON then keep their defaults: empty strings, zeros, an empty record
 * list, a new MarkUserDetails, and null for userIntentionInfoByAPP. auditEmpName is typed Any?, so
 * Gson fills it with whatever JSON type arrives, such as a string, a Double, a map or a list.
 */
data class CallCustomerDetails(

    @SerializedName("Area")
    var area: Int = 0,
    @SerializedName("AreaStr")
    var areaStr: String = "",//面积
    @SerializedName("AuditDate")
    var auditDate: String = "",
    @SerializedName("AuditDateStr")
    var auditDateStr: String = "",
    @SerializedName("AuditEmpName")
    var auditEmpName: Any? = Any(),
    @SerializedName("Budget")
    var budget: Int = 0,
    @SerializedName("BudgetStr")
    var budgetStr: String = "",
    @SerializedName("CreateDate")
    var createDate: String = "",
    @SerializedName("CreateDateStr")
    var createDateStr: String = "",//创建日期
    @SerializedName("EmpName")
    var empName: String = "",//员工姓名
    @SerializedName("EntryName")
    var entryName: String = "",//录入人

    @SerializedName("Fitment")
    var fitment: String = "",//装修
    @SerializedName("FitmentStr")
    var fitmentStr: String = "",//装修
    @SerializedName("InquiryCode")
    var inquiryCode: Int = 0,
    @SerializedName("InquiryName")
    var inquiryName: String = "",
    @SerializedName("InquiryRelationId")
    var inquiryRelationId: Int = 0,
    @SerializedName("Intention")
    var intention: Int = 0,
    @SerializedName("IntentionName")
    var intentionName: String = "",
    @SerializedName("IsEntry")
    var isEntry: Int = 0,
    @SerializedName("Mobile")
    var mobile: String = "",
    @SerializedName("MobileEncrypt")
    var mobileEncrypt: String = "",
    @SerializedName("NewFloor")
    var newFloor: String = "",
    @SerializedName("NewFloorStr")
    var newFloorStr: String = "",//新楼盘名称
    @SerializedName("NewLayout")
    var newLayout: String = "",
    @SerializedName("NewLayoutStr")
    var newLayoutStr: String = "",
    @SerializedName("Platrom")
    var platrom: Int = 0,
    @SerializedName("PlatromName")
    var platromName: String = "",
    @SerializedName("RecordList")
    var recordList: List<Record>? = ArrayList(),
    @SerializedName("RelationFrom")
    var relationFrom: Int = 0,
    @SerializedName("RelationFromName")
    var relationFromName: String = "",
    @SerializedName("State")
    var state: Int = 0,
    @SerializedName("StateRemark")
    var stateRemark: String = "",
    @SerializedName("UserType")
    var userType: Int = 0,
    @SerializedName("UserTypeName")
    var userTypeName: String = "",
    @SerializedName("PlatName")
    var platName: String = "",
    @SerializedName("userIntentionInfoByAPP")
    var userIntentionInfoByAPP: UserIntentionInfoByAPP? = null,
    @SerializedName("MarkUserDetails")
    var markUserDetails: MarkUserDetails? = MarkUserDetails(),
    @SerializedName("Iscall")
    var iscall: Int = 0
)
