/*
 * Maps the response that supplies the property log list's filter options, with Code and Msg for
 * status and Data as the payload.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseCVBean

/**
 * @Description: 房源日志列表选项接口返回结果
 * @Path: com.quatalio.agentport.network.sproperty.resultbean
 */
data class PropertyLogListOptionResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * A single option made of a Text label, a Value and its BaseCVBean sub-parameters, each empty
     * by default.
     */
    data class Data(
        @SerializedName("SubParam")
        val subParam: List<BaseCVBean> = listOf(),
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Value")
        val value: String = ""
    )
}
