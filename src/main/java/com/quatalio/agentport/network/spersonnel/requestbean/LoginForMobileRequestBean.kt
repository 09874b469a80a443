/*
 * Holds the login credentials and an SMS code, and copies all three strings unchanged into
 * HttpParams under keys equal to the property names.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams
import java.io.Serializable

data class LoginForMobileRequestBean(
    val EmpNo: String,
    val Pwd: String,
    val SmsCode: String
) : Serializable {
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("EmpNo", EmpNo)
            put("Pwd", Pwd)
            put("SmsCode", SmsCode)
        }
    }
}
