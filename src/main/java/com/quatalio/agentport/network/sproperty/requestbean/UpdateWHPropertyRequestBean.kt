package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class UpdateWHPropertyRequestBean(
    val PropertyCode: Int,
    val SystemTag: String,
    val WHEmpCode: Int,
    val WHDepartCode: Int,
    val WHFollowJson: String
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("PropertyCode", PropertyCode.toString())
        httpParams.put("SystemTag", SystemTag.toString())
        httpParams.put("WHEmpCode", WHEmpCode.toString())
        httpParams.put("WHDepartCode", WHDepartCode.toString())
        // WHFollowJson is already JSON text, so it is sent unchanged. The numeric fields go
        // through toString() because every value is put into HttpParams as a string.
        httpParams.put("WHFollowJson", WHFollowJson)
        return httpParams

    }
}
