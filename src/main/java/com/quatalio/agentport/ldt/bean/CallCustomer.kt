package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

/**
 * LDT呼通电话自己的数据
 */
data class CallCustomer (

    @SerializedName("Agentcount")
    var agentcount: Int = 0,
    @SerializedName("Area")
    var area: String = "",
    @SerializedName("Budget")
    var budget: String = "",
    @SerializedName("CallCount")
    var callCount: Int = 0,
    @SerializedName("CreateDate")
    var createDate: String = "",
    @SerializedName("CreateDateStr")
    var createDateStr: String = "",
    @SerializedName("DepartName")
    var departName: String = "",
    @SerializedName("EmpName")
    var empName: String = "",
    @SerializedName("EntryName")
    var entryName: String = "",
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("InquiryCode")
    var inquiryCode: Int = 0,
    @SerializedName("Intention")
    var intention: Int = 0,
    @SerializedName("IntentionName")
    var intentionName: String = "",
    @SerializedName("IsEntry")
    var isEntry: Int = 0,
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("NewLayoutName")
    var newLayoutName: String = "",
    @SerializedName("NewLayout")
    var newLayout: String = "",
    @SerializedName("Platrom")
    var platrom: Int = 0,
    @SerializedName("PlatromName")
    var platromName: String = "",
    @SerializedName("RelationFrom")
    var relationFrom: Int = 0,
    @SerializedName("RelationFromName")
    var relationFromName: String = "",
    @SerializedName("RelationID")
    var relationID: Int = 0,
    @SerializedName("State")
    var state: Int = 0,

    @SerializedName("PlatName")
    var platName: String = "",
    @SerializedName("JustCode")
    var justCode: Int = 0,
    @SerializedName("Price")
    var price: String = ""
    

)
