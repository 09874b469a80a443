/*
 * Holds nine tax-calculation inputs that are already strings, and copies each one unchanged into
 * HttpParams under a key spelled exactly like its property. No value is checked or converted, so
 * an empty or malformed value reaches the params as given.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 税费
 */
data class EsfTaxesRequestBean(
    /**
     * 城市ID
     */
    val CityID: String,
    /**
     * 面积
     */
    val Area: String,
    /**
     * 计算方式
     */
    val CalculatorWay: String,
    /**
     * 证满若干年
     */
    val CertificateAgeLimit: String,
    /**
     * 次数
     */
    val First: String,
    /**
     * 原值
     */
    val OriginalPrice: String,
    /**
     * 房屋类型
     */
    val TenementType: String,
    /**
     * 总价
     **/
    val TotalPrice: String,
    /**
     * 唯一
     */
    val Unique: String

) {

    /**
     * 将VO变成HttpParams
     */
    fun toHttpParams(): HttpParams {
        // Each call builds a new HttpParams, so repeated calls do not share or pile up entries.
        val httpParams = HttpParams()
        httpParams.put("CityID", CityID)
        httpParams.put("Area", Area)
        httpParams.put("CalculatorWay", CalculatorWay)
        httpParams.put("CertificateAgeLimit", CertificateAgeLimit)
        httpParams.put("First", First)
        httpParams.put("OriginalPrice", OriginalPrice)
        httpParams.put("TenementType", TenementType)
        httpParams.put("TotalPrice", TotalPrice)
        httpParams.put("Unique", Unique)
        return httpParams
    }
}
