/*
 * Gson maps this reply envelope, which carries MarketDataHouseBean records and a status code.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON fields that are missing keep these values.
 */
data class MarketDataHouseResponse (
    @SerializedName("Data")
    val data: List<MarketDataHouseBean> = ArrayList(),
    @SerializedName("Message")
    val message: Any = Any(),
    @SerializedName("PM")
    val pM: Any = Any(),
    @SerializedName("StatusCode")
    val statusCode: Int = 0
)
