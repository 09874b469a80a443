/*
 * Flattens a property-update request into HttpParams, mapping each field to its server key and
 * sending numeric codes as decimal strings.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class UpdateWHPropertyRequestBean(
    val propertyCode: Int,
    //房源的SystemTag
    val buildingCode: String,
    val WHEmpCode: Int,
    val WHDepartCode: Int,
    //跟进项列表json
    val trackonList: String
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("PropertyCode", propertyCode.toString())
        httpParams.put("SystemTag", buildingCode)
        httpParams.put("WHEmpCode", WHEmpCode.toString())
        httpParams.put("WHDepartCode", WHDepartCode.toString())
        // trackonList goes out unchanged, so callers must pass already-serialized JSON.
        httpParams.put("WHFollowJson", trackonList)
        return httpParams

    }
}
