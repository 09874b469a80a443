/*
 * Holds one customer-referral submission and copies its eight string fields unchanged into
 * HttpParams. Each field goes under a key that matches its property name.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 添加客户推荐
 */
data class AddInquiryRefer(val InquiryCode: String,//客户代号
                           val Trade: String,
                           val WHEmpCode: String,//经纪人代号
                           val WHEmpDepartCode: String,//部门代号
                           val ReceiveDeptCode: String,//收佣的部门代号
                           val ReceiveEmpCode: String,//收佣的经纪人代号
                           val ReceiveRate: String,//收佣比例
                           val InquiryContactWayStr: String//推荐报备的号码
){
    /**
     * No field is checked or given a default, so an empty string is sent as an empty value.
     * ReceiveRate goes out as the text given and is never parsed as a number.
     */
    fun toHttpParams(): HttpParams{
        val params = HttpParams()
        params.put("InquiryCode",InquiryCode)
        params.put("Trade",Trade)
        params.put("WHEmpCode",WHEmpCode)
        params.put("WHEmpDepartCode",WHEmpDepartCode)
        params.put("ReceiveDeptCode",ReceiveDeptCode)
        params.put("ReceiveEmpCode",ReceiveEmpCode)
        params.put("ReceiveRate",ReceiveRate)
        params.put("InquiryContactWayStr",InquiryContactWayStr)
        return params
    }
}
