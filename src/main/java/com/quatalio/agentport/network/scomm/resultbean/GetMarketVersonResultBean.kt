/*
 * Maps a JSON response through Gson's SerializedName keys into a code, a message and a Data list,
 * each entry pairing a market type with a title and an integer version number.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetMarketVersonResultBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val data: List<Data>? = listOf(),
    @SerializedName("Msg") val msg: String? = ""
) {
    data class Data(
        @SerializedName("MarketType") val marketType: Int? = 0,
        @SerializedName("Title") val title: String? = "",
        @SerializedName("VersionNo") val versionNo: Int? = 0
    )
}
