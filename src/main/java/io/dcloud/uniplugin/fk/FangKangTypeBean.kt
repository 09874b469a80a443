/*
 * Gson maps the Code, Data and Msg keys of a response onto these fields, and any missing key keeps
 * its default.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FangKangTypeBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<FangKangBean> = emptyList(),
    @SerializedName("Msg")
    var msg: String = ""
) : Serializable
