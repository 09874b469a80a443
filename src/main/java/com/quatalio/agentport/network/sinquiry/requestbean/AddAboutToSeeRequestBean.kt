package com.quatalio.agentport.network.sinquiry.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

data class AddAboutToSeeRequestBean(
    var AboutToSeeInfo: List<Property>,
    var InquiryCode: String = "",
    var AboutToSeeDate: String = "",
    var Remark: String = "",
    var ReminderTime: String = "",
    var ReminderContent: String = "",
    var InquiryName: String? = "",
    var InquiryNo: String? = "",
    var EncryptTel: String? = "",
    var SystemTag: String? = "",
    var EscortDepartEmpName: String? = "",
    var SetAuditEmpCode: String? = "",
    var SetAuditEmpName: String? = "",
    var NextStepID: String? = "",
){
    class Property(
        val PropertyCode: Int,
        val BuildingName: String,
        val Price: String,
        val Sort: Int,
        val IsSharePool: Int,
        val IsOptimizationHouse: Int = 0, //是否是优选房源
        val IsFocusHouse: Int = 0 //是否为逼定房源
    )

    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("AboutToSeeInfo", GsonUtils.toJson(AboutToSeeInfo))
        params.put("InquiryCode", InquiryCode)
        params.put("AboutToSeeDate", AboutToSeeDate)
        params.put("Remark", Remark)
        params.put("ReminderTime", ReminderTime)
        params.put("ReminderContent", ReminderContent)
        params.put("InquiryName", InquiryName)
        params.put("InquiryNo", InquiryNo)
        params.put("EncryptTel", EncryptTel)
        params.put("SystemTag", SystemTag)
        params.put("EscortDepartEmpName", EscortDepartEmpName)
        params.put("SetAuditEmpCode", SetAuditEmpCode)
        params.put("SetAuditEmpName", SetAuditEmpName)
        params.put("NextStepID", NextStepID)
        return params
    }
}
