package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * 1：公共的资源字段定义到bean里面
 * 2：同时为了防止数据为null 所有的字段统一赋值一个默认值 基本类型用0 字符串用""
 * 3：解析不一致的字段 使用@SerializedName注解解决
 * 4：解决不同接口 同一个字段不一致使用@SerializedName alternate属性 取第一个为主，
 *    然后alternate属性里面放其他同义字段 如@SerializedName(value = "CreateTime", alternate = ["LastTimeStr"])
 */
data class VisitedCustomerBean(
    @SerializedName(value = "AvatarUrl")
    val headPicUrl: String = "",

    @SerializedName(value = "NickName")
    val customerName: String = "",

    @SerializedName(value = "RemarkName")
    val remarkName: String = "",

    @SerializedName(value = "CreateTime", alternate = ["LastTimeStr"])
    val visitedDate: String = "",

    @SerializedName(value = "ClickNum", alternate = ["AgentCount"])
    val visitedCount: String = "",

    /**
     * 0 1 手机号是否认证
     */
    @SerializedName(value = "IsAuthMobile")
    val isAuthMobile: Int = 0,

    @SerializedName(value = "IsEntry")
    val isEntry: Int = 0,

    @SerializedName(value = "ShareSource")
    val shareSource: Int = 0,

    /**
     * 客人ID
     */
    @SerializedName(value = "UserID")
    val userID: Int = 0,

    /**
     * 关联id
     */
    @SerializedName(value = "RelationID")
    val relationID: Int = 0,

    /**
     * 询单信息code
     */
    @SerializedName(value = "InquiryCode")
    val inquiryCode: Int = 0
) {
    /** 有备注名时显示备注名，否则显示昵称 */
    val name: String
        get() = if (remarkName.isBlank()) customerName else remarkName
}
