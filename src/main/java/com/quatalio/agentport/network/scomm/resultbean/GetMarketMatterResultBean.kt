/*
 * Maps a JSON response through Gson's SerializedName keys into a code, a message, an untyped PM
 * value and a list of Data entries. Each entry holds text, a value and a list of poster-style
 * SubParam records. All three levels implement Serializable, so the parsed tree can go through
 * Java serialization.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor Gson can use:
 * keys missing from the JSON keep these defaults, while an explicit JSON null still gives null.
 */
data class GetMarketMatterResultBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val data: List<Data>? = listOf(),
    @SerializedName("Msg") val msg: String? = "",
    @SerializedName("PM") val pM: Any? = null
):Serializable {
    data class Data(
        @SerializedName("SubParam") val subParam: List<SubParam>? = listOf(),
        @SerializedName("Text") val text: String? = "",
        @SerializedName("Value") val value: String? = ""
    ):Serializable {
        data class SubParam(
            @SerializedName("ContentHtml") val contentHtml: String? = "",
            @SerializedName("ID") val iD: Int? = 0,
            @SerializedName("PosterBgImg") val posterBgImg: String? = "",
            @SerializedName("PosterContent") val posterContent: String? = "",
            @SerializedName("PosterShowPosition") val posterShowPosition: Int? = 0,
            @SerializedName("PosterShowPositionName") val posterShowPositionName: String? = "",
            @SerializedName("PosterTheme") val posterTheme: String? = "",
            @SerializedName("PosterType") val posterType: Int? = 0,
            @SerializedName("ShareTimes") val shareTimes: Int? = 0,
            @SerializedName("Sort") val sort: Int? = 0,
            @SerializedName("StrPosterBgImg") val strPosterBgImg: String? = "",
            @SerializedName("Type") val type: Int? = 0
        ):Serializable
    }
}
