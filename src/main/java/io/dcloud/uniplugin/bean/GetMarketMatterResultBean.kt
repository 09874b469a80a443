/*
 * Models a Gson-parsed JSON response whose capitalized keys map onto a code, a message, an untyped
 * PM value and a list of Data groups. Each Data group pairs a text and value with a list of
 * SubParam poster entries. Every nested class implements Serializable, so the whole tree can
 * travel as one object.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so missing keys fall back to zero, empty string or empty list.
 */
data class GetMarketMatterResultBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val `data`: List<Data>? = listOf(),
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
