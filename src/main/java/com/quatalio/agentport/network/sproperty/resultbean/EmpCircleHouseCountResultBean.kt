/*
 * A Gson response envelope where each Data entry pairs a trade, as code and name, with a count and
 * a limit.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmpCircleHouseCountResultBean(
    @SerializedName("Data")
    val data: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) : Serializable {
    /**
     * The outer bean is Serializable, so this nested type must be too, or Java serialization of
     * its data list fails.
     */
    data class Data(
        @SerializedName("Count")
        val count: Int = 0,
        @SerializedName("Limit")
        val limit: Int = 0,
        @SerializedName("Trade")
        val trade: Int = 0,
        @SerializedName("TradeName")
        val tradeName: String = ""
    ) : Serializable
}
