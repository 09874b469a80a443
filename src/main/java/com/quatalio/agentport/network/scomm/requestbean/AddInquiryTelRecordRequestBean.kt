/*
 * Holds five values for a telephone-record request and flattens them into HttpParams form fields.
 * The constructor properties are private and are read only through the explicit getters.
 * toHttpParams sends each number as its decimal string.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 脱敏电话记录新增
 */
data class AddInquiryTelRecordRequestBean(
    private val InquiryCode: Int,
    private val FlagPrivate: Int,
    private val Tel: String,
    private val callModule: Int,
    private val callEnter: Int
) {

    fun getInquiryCode(): Int {
        return InquiryCode
    }

    fun getFlagPrivate(): Int {
        return FlagPrivate
    }

    fun getTel(): String {
        return Tel
    }

    fun getCallModule(): Int {
        return callModule
    }

    fun getCallEnter(): Int {
        return callEnter
    }

    /**
     * Keys follow the capitalised property names, except callModule and callEnter, which are sent
     * as "CallModule" and "CallEnter".
     */
    fun toHttpParams(): HttpParams {
        val hParams = HttpParams()
        hParams.put("Tel", Tel)
        hParams.put("InquiryCode", InquiryCode.toString())
        hParams.put("FlagPrivate", FlagPrivate.toString())
        hParams.put("CallModule", callModule.toString())
        hParams.put("CallEnter", callEnter.toString())
        return hParams
    }
}
