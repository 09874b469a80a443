/*
 * Holds a mobile number, an SMS code type and the code itself, and copies them into HttpParams
 * under keys spelled exactly like the properties, including "SmSCode".
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 校验短信验证码
 */
data class CheckSMSCodeRequestBean(
    /**
     * 手机号码
     */
    val Mobile: String,
    /**
     * 短信验证码类型编号
     */
    val Type: Int,
    /**
     * 短信校验码
     */
    val SmSCode: String
) {

    /**
     * 将VO变成HttpParams
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Mobile", Mobile)
        // The Int type goes in as its decimal string, for example 2 becomes "2".
        httpParams.put("Type", Type.toString())
        httpParams.put("SmSCode", SmSCode)
        return httpParams
    }
}
