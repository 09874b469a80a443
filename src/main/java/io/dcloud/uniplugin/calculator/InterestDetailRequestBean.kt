/*
 * Bundles a city ID, loan amount, rate and term as strings and copies them into HTTP request
 * parameters under matching keys.
 */
package io.dcloud.uniplugin.calculator

import com.zhouyou.http.model.HttpParams

data class InterestDetailRequestBean(
    val CityID: String,
    val LoanMoney: String,
    val Rate: String,
    val Year: String
) {
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("CityID", CityID)
            put("LoanMoney", LoanMoney)
            put("Rate", Rate)
            put("Year", Year)
        }
    }
}
