/*
 * Holds the nine string inputs of a tax calculation request and converts them into HttpParams.
 */
package io.dcloud.uniplugin.calculator

import com.zhouyou.http.model.HttpParams

data class EsfTaxesRequestBean(
    val CityID: String,
    val Area: String,
    val CalculatorWay: String,
    val CertificateAgeLimit: String,
    val First: String,
    val OriginalPrice: String,
    val TenementType: String,
    val TotalPrice: String,
    val Unique: String
) {

    /**
     * Every property goes under a key spelled like its name, so renaming a property leaves the
     * request unchanged unless its key string changes too.
     */
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("CityID", CityID)
            put("Area", Area)
            put("CalculatorWay", CalculatorWay)
            put("CertificateAgeLimit", CertificateAgeLimit)
            put("First", First)
            put("OriginalPrice", OriginalPrice)
            put("TenementType", TenementType)
            put("TotalPrice", TotalPrice)
            put("Unique", Unique)
        }
    }
}
