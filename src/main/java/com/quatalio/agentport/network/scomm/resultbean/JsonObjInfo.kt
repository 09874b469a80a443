/*
 * Carries one CallFollowCode string, which stays settable after parsing because the field is a
 * var.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class JsonObjInfo(
    @SerializedName("CallFollowCode")
    var callFollowCode: String
)
