/*
 * Packs the pass or fail result of a call-recording check for one customer into HttpParams, with
 * one key per property.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 通话录音是否通过或不通过的接口
 */
data class CallVerificatRequestBean(val InquiryCode: String,//客户ID
                                    val Type: String,//审核状态
                                    val FlagPrivate: String,//私客标记
                                    val SystemTag: String//首页标签


){
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("InquiryCode",InquiryCode)
        params.put("Type",Type)
        params.put("FlagPrivate",FlagPrivate)
        // Calling toString on a String returns the same text, so this put works like the others.
        params.put("SystemTag",SystemTag.toString())
        return params
    }
}
