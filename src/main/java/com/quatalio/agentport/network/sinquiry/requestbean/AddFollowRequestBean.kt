/*
 * Carries one follow-up record and turns it into HttpParams for a request. Each value is sent
 * under a key equal to its property name, and the image list is first made into one JSON text.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

/**
 * 添加跟进
 */
data class AddFollowRequestBean(val InquiryCode: String,//客户代号
                                val FollowType: String,//跟进方式
                                val FollowPurpose: String,//跟进目的
                                val Remark: String,//备注
                                val ReminderTime: String,//下次跟进时间
                                val ReminderContent: String,//下次跟进内容
                                val InquiryImages: MutableList<List> = mutableListOf(),//上传图片
                                val ForceCode: String = "",
                                val CallFollowCode: String = ""//通话跟进代码
){
    /**
     * Inside this class the name List means this nested type, not Kotlin's collection List. So
     * InquiryImages holds these image entries.
     */
    data class List(val ImageName: String,val ImageUrl: String)
    fun toHttpParams(): HttpParams{
        val params = HttpParams()
        params.put("InquiryCode",InquiryCode)
        params.put("FollowType",FollowType)
        params.put("FollowPurpose",FollowPurpose)
        params.put("Remark",Remark)
        params.put("ReminderTime",ReminderTime)
        params.put("ReminderContent",ReminderContent)
        /**
         * The images go as a single JSON string through GsonUtils, not as separate params. An
         * empty list still sends the key.
         */
        params.put("InquiryImages",GsonUtils.toJson(InquiryImages))
        params.put("ForceCode",ForceCode)
        params.put("CallFollowCode",CallFollowCode)
        return params
    }
}
