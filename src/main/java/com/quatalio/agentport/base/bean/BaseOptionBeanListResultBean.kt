package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * 选项列表结果
 *     data  数据List
 *     code  状态码
 *     msg  返回信息
 */
data class BaseOptionBeanListResultBean(
    @SerializedName("Data") val data : List<BaseOptionBean>,
    @SerializedName("Code") val code: Int,
    @SerializedName("Msg") val msg: String
)
