/*
 * Builds the params for handing a customer to a new maintainer. The properties start empty and are
 * set one by one before toHttpParams is called.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

class ChangeMaintainerRequestBean {
    var InquiryCode = ""
    var WHEmpCode = ""
    var WHDepartCode = ""
    var EmpName = ""
    var DepartName = ""
    var Remark = ""

    /**
     * Every key is added each time, so any property left unset is sent as an empty string.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("InquiryCode", InquiryCode)
        params.put("WHEmpCode", WHEmpCode)
        params.put("WHDepartCode", WHDepartCode)
        params.put("EmpName", EmpName)
        params.put("DepartName", DepartName)
        params.put("Remark", Remark)
        return params
    }
}
