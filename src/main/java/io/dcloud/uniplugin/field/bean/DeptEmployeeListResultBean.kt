/*
 * Gson maps a response's Data, Code and Msg keys onto BaseOptionBean entries, a status code and a
 * message.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName
import io.dcloud.uniplugin.bean.BaseOptionBean

data class DeptEmployeeListResultBean(
    @SerializedName("Data")
    val `data`: List<BaseOptionBean>,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
)
