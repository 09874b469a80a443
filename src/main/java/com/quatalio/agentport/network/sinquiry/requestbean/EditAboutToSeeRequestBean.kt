package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 编辑待看请求参数
 * @param InquiryCode 询价号
 * @param AboutToSeeDate 待看日期
 * @param Remark 待看备注
 * @param ReminderTime 提醒时间
 * @param ReminderContent 提醒内容
 * @param AboutToSeeCode 待看代码
 */
data class EditAboutToSeeRequestBean(
    val InquiryCode: String,
    val AboutToSeeDate: String,
    val Remark: String,
    val ReminderTime: String,
    val ReminderContent: String,
    val AboutToSeeCode: String
) {
    fun toHttpParams(): HttpParams {
        // Keys are spelled exactly like the properties. They are the request's field names, so
        // renaming a property does not change these literals, and they must be kept in step by
        // hand.
        return HttpParams().apply {
            put("InquiryCode", InquiryCode)
            put("AboutToSeeDate", AboutToSeeDate)
            put("Remark", Remark)
            put("ReminderTime", ReminderTime)
            put("ReminderContent", ReminderContent)
            put("AboutToSeeCode", AboutToSeeCode)
        }
    }
}
