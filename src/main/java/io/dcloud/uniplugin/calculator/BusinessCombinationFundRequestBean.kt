/*
 * Holds the six string inputs for a combined business and fund loan calculation and turns them
 * into HttpParams for a request.
 */
package io.dcloud.uniplugin.calculator

import com.zhouyou.http.model.HttpParams

data class BusinessCombinationFundRequestBean(
    val CityID: String,
    val BusinessLoanMoney: String,
    val BusinessRate: String,
    val FundLoanMoney: String,
    val FundRate: String,
    val Year: String

) {

    /**
     * Each key matches its property name exactly and every value is sent as a string, unvalidated.
     */
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("CityID", CityID)
            put("BusinessLoanMoney", BusinessLoanMoney)
            put("BusinessRate", BusinessRate)
            put("FundLoanMoney", FundLoanMoney)
            put("FundRate", FundRate)
            put("Year", Year)

        }
    }
}
