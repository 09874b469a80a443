/*
 * Holds the property code, contact-way code, phone number and validity flag, and turns them into
 * string-valued HttpParams form fields keyed by the property names.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 设置联系信息是否有效请求bean类
 */
data class SetContactWayInvalidRequestBean(
    val PropertyCode: String,
    val ContactWayCode: String,
    val Tel: String,
    val IsValid: Int = 0
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("PropertyCode", PropertyCode)
        httpParams.put("ContactWayCode", ContactWayCode)
        httpParams.put("Tel", Tel)
        // If IsValid is not passed, it defaults to 0 and is sent as the text "0".
        httpParams.put("IsValid", IsValid.toString())
        return httpParams
    }
}
