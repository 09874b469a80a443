/*
 * Gson maps this market-task reply envelope. Data is nullable, so callers must handle an absent
 * list.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * PM reuses the nested PM type of StoreHouseResponse.
 */
data class MarketTaskResponse(
    @SerializedName("Data")
    val `data`: List<MarketTaskBean>?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("PM")
    val pM: StoreHouseResponse.PM,
    @SerializedName("StatusCode")
    val statusCode: Int
)
