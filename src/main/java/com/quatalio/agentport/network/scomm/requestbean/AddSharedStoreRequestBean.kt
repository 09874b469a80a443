/*
 * Collects the employee, department, platform and channel of a shared-store record and copies them
 * into HttpParams under matching keys.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

data class AddSharedStoreRequestBean(
    val EmpID: String = "",
    val DeptID: String = "",
    val PlatForm: Int = 0,
    val Channel: String = ""
) {
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("EmpID", EmpID)
        params.put("DeptID", DeptID)
        params.put("PlatForm", PlatForm.toString())
        // Channel is a String here, while the material request has an Int Channel.
        params.put("Channel", Channel.toString())
        return params
    }
}
