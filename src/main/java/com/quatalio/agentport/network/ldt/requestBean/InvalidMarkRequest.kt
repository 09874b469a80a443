/*
 * Carries a relation id and remark, which Gson writes under the capitalized keys RelationId and
 * Remark.
 */
package com.quatalio.agentport.network.ldt.requestBean

import com.google.gson.annotations.SerializedName

data class InvalidMarkRequest(
    @SerializedName("RelationId")
    var relationId: Int = 0,
    @SerializedName("Remark")
    var remark: String = ""
)
