/*
 * Keeps the three values of a booking cancellation in private properties. It exposes them through
 * plain getters and converts them to HttpParams for the request.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 取消预约
 */
class CanceledAboutToSeeRequestBean(private val InquiryCode: String,//客户ID
                                    private val Remark: String,//备注
                                    private val AboutToSeeCode: String//到访预约代号
){
    /**
     * Being private hides the Kotlin property accessors, so these explicit getters are the only
     * read access.
     */
    fun getInquiryCode(): String{
        return InquiryCode
    }

    fun getRemark(): String{
        return Remark
    }

    fun getAboutToSeeCode(): String{
        return AboutToSeeCode
    }

    fun toHttpParams(): HttpParams{
        val params = HttpParams()
        params.put("InquiryCode",InquiryCode)
        params.put("Remark",Remark)
        params.put("AboutToSeeCode",AboutToSeeCode)
        return params
    }
}
