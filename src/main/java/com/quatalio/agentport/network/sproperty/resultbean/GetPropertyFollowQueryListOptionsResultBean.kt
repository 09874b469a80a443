/*
 * Gson model for follow-query list options: under a code and message, Data holds a list of
 * follow-type options and one trade option, all BaseOptionBean, with empty defaults for absent
 * keys.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

data class GetPropertyFollowQueryListOptionsResultBean(
        @SerializedName("Data")
        val `data`: Data = Data(),
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Msg")
        val msg: String = ""
) {
    data class Data(
            @SerializedName("FollowType")
            val followType: List<BaseOptionBean> = listOf(),
            @SerializedName("Trade")
            val trade: BaseOptionBean = BaseOptionBean()
    )
}
