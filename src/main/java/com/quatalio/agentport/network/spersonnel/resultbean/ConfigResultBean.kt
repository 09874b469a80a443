package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName

/**
 * 配置接口的数据实体类
 * @property data 配置项数据集合（可能为空列表）
 * @property code 状态码
 * @property msg 接口返回消息
 */
data class ConfigResultBean(
    @SerializedName("Data")
    val data: List<Data> = emptyList(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * 单个配置项详情
     * @property c 配置项字段名
     * @property v 配置项的值
     */
    data class Data(
        @SerializedName("C")
        val c: String = "",
        @SerializedName("V")
        val v: String = ""
    )
    /**
     * Reads the same C and V keys as Data but as Int; each defaults to 0 when its key is missing.
     */
    data class Camera(
        @SerializedName("C")
        val c: Int = 0,
        @SerializedName("V")
        val v: Int = 0
    )
}
