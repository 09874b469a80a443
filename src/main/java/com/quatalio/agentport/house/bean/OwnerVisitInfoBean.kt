package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * 查询业主看房信息
 */
data class OwnerVisitInfoBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val `data`: OwnerVisitInfo? = null,
    @SerializedName("Msg") val msg: String? = ""
) {

}
