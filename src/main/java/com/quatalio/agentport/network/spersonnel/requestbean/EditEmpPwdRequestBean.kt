/*
 * Packs an employee code and a password into form parameters for a password edit.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams

data class EditEmpPwdRequestBean(
    val StrEmpCode: String,
    val Pwd: String
) {

    /**
     * Both values are copied unchanged, so any encoding must happen before construction.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams();
        params.put("StrEmpCode", StrEmpCode)
        params.put("Pwd", Pwd)
        return params
    }
}
