/*
 * Keeps phone and SMS type in mutable properties, so they can be changed after construction;
 * toHttpParams reads their current values and sends Type as a decimal string.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

class SendSMSRequestBean (
    phone: String,
    smsType: Int
) {
    //手机号码
    var Mobile: String = phone
    //短信验证码类型
    var Type: Int = smsType

    /**
     * 将VO变成HttpParams
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Mobile", Mobile)
        httpParams.put("Type", Type.toString())
        return httpParams
    }
}
