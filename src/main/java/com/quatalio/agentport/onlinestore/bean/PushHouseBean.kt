/*
 * Gson model for one recommended house listing, mapping the server's PascalCase JSON keys onto
 * camelCase properties. Every property defaults to an empty string or zero, so a key missing from
 * the JSON leaves that default in place. The three getters in the body build display text from the
 * stored fields on each read. Because they are declared in the body, they take no part in equals,
 * hashCode or toString.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * 已推荐
 */
data class PushHouseBean(
        @SerializedName("Area")
        val area: String = "",
        @SerializedName("BuildingName")
        val buildingName: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("CreateTimeStr")
        val createTimeStr: String = "",
        @SerializedName("Creator")
        val creator: String = "",
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("GlanceCount")
        val glanceCount: Int = 0,
        @SerializedName("HouseLayout")
        val houseLayout: String = "",
        @SerializedName("HouseSysCode")
        val houseSysCode: String = "",
        @SerializedName("HouseType")
        val houseType: Int = 0,
        @SerializedName("ID")
        val iD: Int = 0,
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Price")
        val price: String = "",
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("PropertyNo")
        val propertyNo: String = "",
        @SerializedName("PushCount")
        val pushCount: Int = 0,
        @SerializedName("PushRate")
        val pushRate: String = "",
        @SerializedName("ShareCount")
        val shareCount: Int = 0,
        @SerializedName("ShouldPushCount")
        val shouldPushCount: Int = 0,
        @SerializedName("VisitorCount")
        val visitorCount: Int = 0,
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("UnitPrice")
        val unitPrice: String = ""
) {

    // Joins layout and area with a slash; for example, layout "3室" and area "89㎡" give "3室/89㎡".
    // If both are empty, the result is just "/".
    val houseBaseInfo: String get() {
        return "$houseLayout/$area"
    }

    // Labels glanceCount with two spaces after the label; for example, 12 gives "访问  12".
    val visitNumStr: String get() {
        return "访问  $glanceCount"
    }

    // Reads visitorCount, not a separate follow count; for example, 5 gives "关注  5".
    val attentionNumStr: String get() {
        return "关注  $visitorCount"
    }
}
