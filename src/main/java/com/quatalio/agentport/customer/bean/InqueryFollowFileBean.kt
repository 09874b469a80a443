/*
 * Gson maps a response with Code, Msg and a Data list onto these classes, and each Data entry
 * pairs an image name with its URL.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class InqueryFollowFileBean(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Msg")
    val msg: String
) {
    data class Data(
        @SerializedName("ImageName")
        val imageName: String,
        @SerializedName("ImageUrl")
        val imageUrl: String
    )
}
