/*
 * Carries the form data for booking viewings of one or more properties for an inquiry. The caller
 * fills the fields, then calls toHttpParams to build the request parameters.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

/**
 * The only required argument is property; every other field has a default. A field left unset
 * still gets its key in toHttpParams, with the default value.
 */
data class AddAboutToSeeRequestBean(
    //约看房源
    var property: List<Property>,
    var InquiryCode: String = "",
    //约看时间
    var AbouyTime: String = "",
    //约看备注
    var AboutContent: String = "",
    //下次提醒时间
    var RemindTime: String = "",
    //提醒内容
    var Context: String = "",
    var InquiryName: String? = "",
    var InquiryNo: String? = "",
    var EncryptTel: String? = "",
    var InquirySystemTag: String? = "",
    var EscortDepartEmpName: String? = "",
    var SetAuditEmpCode: String? = "",
    var SetAuditEmpName: String? = "",
    var NextStepID: String? = "",
){
    /**
     * Each entry describes one property in the booking. The two flags default to 0, so callers may
     * leave them out.
     */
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
        /**
         * The whole property list goes out as one JSON string under the AboutToSeeInfo key, not as
         * separate form fields.
         */
        params.put("AboutToSeeInfo", GsonUtils.toJson(property))
        params.put("InquiryCode", InquiryCode)
        /**
         * The keys given here set what the server receives. Several differ from the field names:
         * AbouyTime is sent as AboutToSeeDate, AboutContent as Remark, and Context as
         * ReminderContent.
         */
        params.put("AboutToSeeDate", AbouyTime)
        params.put("Remark", AboutContent)
        params.put("ReminderTime", RemindTime)
        params.put("ReminderContent", Context)
        params.put("InquiryName", InquiryName)
        params.put("InquiryNo", InquiryNo)
        params.put("EncryptTel", EncryptTel)
        /**
         * InquirySystemTag goes out under the shorter key SystemTag.
         */
        params.put("SystemTag", InquirySystemTag)
        params.put("EscortDepartEmpName", EscortDepartEmpName)
        params.put("SetAuditEmpCode", SetAuditEmpCode)
        params.put("SetAuditEmpName", SetAuditEmpName)
        params.put("NextStepID", NextStepID)
        return params
    }
}
