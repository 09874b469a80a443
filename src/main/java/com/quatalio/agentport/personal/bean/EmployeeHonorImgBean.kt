/*
 * Models the honor image response, with defaults for every field, so a missing key gives 0, an
 * empty list or an empty string.
 */
package com.quatalio.agentport.personal.bean

import com.google.gson.annotations.SerializedName

data class EmployeeHonorImgBean(
    @SerializedName("Code")
    val code: Int=0,
    @SerializedName("Data")
    val `data`: List<Data> = ArrayList(),
    @SerializedName("Msg")
    val msg: String=""
) {
    data class Data(
        @SerializedName("HonorImageUrl")
        val honorImageUrl: String=""
    )
}
