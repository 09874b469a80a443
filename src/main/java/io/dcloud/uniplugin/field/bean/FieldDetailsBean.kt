/*
 * Gson response envelope mapping the Code, Data and Msg keys, with Data holding a FieldDetails
 * payload.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName

data class FieldDetailsBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: FieldDetails =  FieldDetails(),
    @SerializedName("Msg")
    val msg: String = ""
)
