/*
 * Models a Gson-parsed response whose Data object carries image URLs in three sizes, next to a
 * status Code and Msg.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class VrImage(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: VrImageInfo? = null,
    @SerializedName("Msg")
    val msg: String = "",
) {
    data class VrImageInfo(
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("BigImageUrl")
        val bigImageUrl: String = "",
        @SerializedName("LargeImageUrl")
        val largeImageUrl: String = "",
    )
}
