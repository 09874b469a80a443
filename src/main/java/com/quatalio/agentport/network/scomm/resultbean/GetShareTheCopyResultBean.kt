/*
 * Gson response model for a share-the-copy result: an envelope holding a code, a message and a
 * Data payload with a title, a string content and a list of description, emoji and explain items.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetShareTheCopyResultBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val `data`: Data? = Data(),
    @SerializedName("Msg") val msg: String? = "",
    @SerializedName("PM") val pM: Any? = Any()
) {
    data class Data(
        @SerializedName("Content") val content: List<Content>? = listOf(),
        @SerializedName("StrContent") val strContent: String? = "",
        @SerializedName("Title") val title: String? = ""
    ) {
        data class Content(
            @SerializedName("Description") val description: String? = "",
            @SerializedName("Emoji") val emoji: String? = "",
            @SerializedName("Explain") val explain: String? = ""
        )
    }
}
