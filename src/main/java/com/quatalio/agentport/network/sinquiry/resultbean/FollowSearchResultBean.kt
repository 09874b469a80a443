/*
 * Gson-mapped response with a status Code and Msg, plus a Data object whose only content is the
 * follow-type options list, which defaults to empty.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import java.io.Serializable

data class FollowSearchResultBean(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
) : Serializable {
    data class Data(
        @SerializedName("FollowTypeCollection")
        val followTypeCollection: List<BaseOptionBean> = listOf(),
    ) : Serializable
}
