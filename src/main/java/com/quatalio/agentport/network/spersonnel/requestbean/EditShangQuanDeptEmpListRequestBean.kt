/*
 * Holds six integer filters, each defaulting to 0, and turns them into HttpParams whose keys
 * repeat the property names.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams

data class EditShangQuanDeptEmpListRequestBean(
    val AreaID : Int = 0,
    val ShangQuanID : Int = 0,
    val BuildingID : Int = 0,
    val Trade : Int = 0,
    val EntranceType : Int = 0,
    val UnitCode : Int = 0
) {
    fun toHttpParams(): HttpParams {
        // Each value is sent as its decimal string, so an unset filter goes out as "0" rather than
        // being left out.
        return HttpParams().apply {
            put("AreaID", AreaID.toString())
            put("ShangQuanID", ShangQuanID.toString())
            put("BuildingID", BuildingID.toString())
            put("Trade",Trade.toString())
            put("EntranceType",EntranceType.toString())
            put("UnitCode",UnitCode.toString())
        }
    }
}
