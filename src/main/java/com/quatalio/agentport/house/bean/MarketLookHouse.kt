/*
 * Describes one market house-viewing record parsed by Gson, with theme, creation time, house count
 * and look count.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * HouseType reads the JSON key Trade and falls back to 2 when it is absent.
 */
data class MarketLookHouse(
    @SerializedName("CreateTime")
    val createTime: String = "",
    @SerializedName("HouseNum")
    val houseNum: Int = 0,
    @SerializedName("ID")
    val iD: Int = 0,
    @SerializedName("LookNum")
    val lookNum: Int = 0,
    @SerializedName("Theme")
    val theme: String = "",
    @SerializedName("Trade")
    val HouseType: Int =2
)
