/*
 * Holds a city ID, loan amount, rate and year count as strings, and copies each one unchanged into
 * HttpParams under a key matching its property name.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 利息
 */
data class InterestDetailRequestBean(
    val CityID: String,
    val LoanMoney: String,
    val Rate: String,
    val Year: String
) {

    /**
     * 将VO变成HttpParams
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("CityID", CityID)
        httpParams.put("LoanMoney", LoanMoney)
        httpParams.put("Rate", Rate)
        httpParams.put("Year", Year)
        return httpParams
    }
}
