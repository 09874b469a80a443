package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are PascalCase and JustCode fills inquiryCode. Every parameter has a default,
 * so there is a no-arg constructor and Gson keeps these defaults when a key is absent,
 * browsType included.
 */
data class TellCustomer(
    @SerializedName("AvatarUrl")
    var avatarUrl: String = "",
    @SerializedName("BuildingName")
    var buildingName: String? = "",
    @SerializedName("CountF")
    var countF: Int = 0,
    @SerializedName("CountT")
    var countT: Int = 0,
    @SerializedName("CountW")
    var countW: Int = 0,
    @SerializedName("CreateTime")
    var createTime: String = "",
    @SerializedName("CreateTimeStr")
    var createTimeStr: String = "",
    @SerializedName("HouseTitle")
    var houseTitle: String? = "",
    @SerializedName("HouseType")
    var houseType: Int = 0,
    @SerializedName("HouseTypeStr")
    var houseTypeStr: String = "",
    @SerializedName("NickName")
    var nickName: String = "",
    @SerializedName("RemarkName")
    var remarkName: String = "",
    @SerializedName("ProducingArea")
    var producingArea: String? = "",
    @SerializedName("ShareSourceTag")
    var shareSource: Int = 0,
    @SerializedName("ShareSourceStr")
    var shareSourceStr: String = "",
    @SerializedName("UserID")
    var userID: Int = 0,
    @SerializedName("RelationID")
    var relationID: Int = 0,
    @SerializedName("IsEntry")
    var isEntry: Int = 0,
    @SerializedName("JustCode")
    var inquiryCode: Int = 0,
    @SerializedName("BrowsType")
    var browsType: Int = 1
)
