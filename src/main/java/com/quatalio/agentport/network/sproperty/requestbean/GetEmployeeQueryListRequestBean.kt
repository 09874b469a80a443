/*
 * Bundles an employee search query and converts it into HTTP parameters through toHttpParams, one
 * key per property under the property's own name.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class GetEmployeeQueryListRequestBean(
    val CityID: Int,
    val DepartType: Int,
    val SystemTag: String,
    val Name: String,
    val DepartCode: Int,
    val SelPositionCode: String
    ) {
        fun toHttpParams(): HttpParams {
            return HttpParams().apply {
                // Int fields are sent as decimal text, e.g. CityID 12 becomes "12".
                put("CityID", CityID.toString())
                put("DepartType", DepartType.toString())
                put("SystemTag", SystemTag.toString())
                // Name and SelPositionCode are already strings and go in unchanged, without
                // toString.
                put("Name", Name)
                put("DepartCode", DepartCode.toString())
                put("SelPositionCode", SelPositionCode)
            }
    }
}
