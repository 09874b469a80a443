/*
 * Packs a bamboo-shoot setting request into HttpParams, with keys that match the property names;
 * the three Int fields are converted with toString and the five String fields pass through
 * unchanged.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class SetBambooshootRequestBean(
    val IsBambooShoot: Int,
    val Trade: Int,
    val PropertyCode: Int,
    val BuildingName: String,
    val CityID: String,
    val TrustDate: String,
    val CreateEmpCode: String,
    val Remark: String
) {
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        // Int values are sent in decimal, so an IsBambooShoot of 1 is posted as "1" and a negative
        // value keeps its minus sign.
        params.put("IsBambooShoot", IsBambooShoot.toString())
        params.put("Trade", Trade.toString())
        params.put("PropertyCode", PropertyCode.toString())
        params.put("BuildingName", BuildingName)
        params.put("CityID", CityID)
        params.put("TrustDate", TrustDate)
        params.put("CreateEmpCode", CreateEmpCode)
        params.put("Remark", Remark)
        return params
    }
}
