/*
 * Holds the input for a combined business-and-fund loan calculation and turns it into request
 * parameters. The constructor has no defaults, so the caller must supply all six values.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

//商贷组合贷款
data class BusinessCombinationFundRequestBean(
        val CityID: String,
        val BusinessLoanMoney: String,
        val BusinessRate: String,
        val FundLoanMoney: String,
        val FundRate: String,
        val Year: String,
) {
    /**
     * Each value is put in exactly as given, with no parsing or checking. For example, Year "30"
     * goes out as "30", so any number format has to be right before the bean is built.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("CityID", CityID)
        params.put("BusinessLoanMoney", BusinessLoanMoney)
        params.put("BusinessRate", BusinessRate)
        params.put("FundLoanMoney", FundLoanMoney)
        params.put("FundRate", FundRate)
        params.put("Year", Year)
        return params
    }
}
