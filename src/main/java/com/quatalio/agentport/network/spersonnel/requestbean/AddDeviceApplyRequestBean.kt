/*
 * Carries the fields of a device application and flattens them into form parameters for the
 * device-apply request. Numeric identifiers become text, and the optional fields default to empty
 * strings, so an unset value is sent as "". The class is Serializable, so an instance can go
 * through Java serialization as one object.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams

import java.io.Serializable

// 申请设备
data class AddDeviceApplyRequestBean(
    val CityID: Int,
    val SystemTag: Int,
    val EmpCode: Int,
    val Name: String,
    val DepartCode: String,
    val DepartName: String,
    var DeviceID: String = "",
    var DeviceName: String = "",
    var Remark: String = "",
    var SetAuditEmpCode: String? = "",
    var SetAuditEmpName: String? = "",
    var NextStepID: String? = ""
) : Serializable {

    /**
     * Builds a fresh HttpParams on each call and puts the same twelve keys every time, named
     * exactly as the properties.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        // Int fields are converted to decimal text, for example a CityID of 12 is sent as "12".
        params.put("CityID", CityID.toString())
        params.put("SystemTag", SystemTag.toString())
        params.put("EmpCode", EmpCode.toString())
        params.put("Name", Name)
        params.put("DepartCode", DepartCode)
        params.put("DepartName", DepartName)
        params.put("DeviceID", DeviceID)
        params.put("DeviceName", DeviceName)
        params.put("Remark", Remark)
        // These three nullable values go in without conversion, and they are "" unless a caller
        // sets null.
        params.put("SetAuditEmpCode", SetAuditEmpCode)
        params.put("SetAuditEmpName", SetAuditEmpName)
        params.put("NextStepID", NextStepID)
        return params
    }

}
