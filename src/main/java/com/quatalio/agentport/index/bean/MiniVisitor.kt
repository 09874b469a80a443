package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * 调用小程序的用户
 */
data class MiniVisitor(
    @SerializedName("UserID")
    var userID: String = "",
    @SerializedName("AvatarUrl")
    var avatarUrl: String = "",
    @SerializedName("CreateTime")
    var createTime: String = "",
    @SerializedName("CreateTimeStr")
    var createTimeStr: String = "",
    @SerializedName("ForwarderName")
    var forwarderName: String = "",
    @SerializedName("HouseImage")
    var houseImage: String = "",
    @SerializedName("HouseSysCode")
    var houseSysCode: String = "",
    @SerializedName("HouseTitle")
    var houseTitle: String = "",
    @SerializedName("HouseType")
    var houseType: Int = 0,
    @SerializedName("NickName")
    var nickName: String = "",
    @SerializedName("RemarkName")
    var remarkName: String = "",
    @SerializedName("Scene")
    var scene: Int = 0,
    @SerializedName("SceneStr")
    var sceneStr: String = "",
    @SerializedName("ShareSource")
    var shareSource: Int = 0,
    @SerializedName("ShareSourceStr")
    var shareSourceStr: String = "",
    @SerializedName("BrowsType")
    var browsType: Int = 0,
    @SerializedName("LookRoomBillID")
    var lookRoomBillId: Int,
    @SerializedName("EntranceStr")
    val entranceStr: String = ""
)
