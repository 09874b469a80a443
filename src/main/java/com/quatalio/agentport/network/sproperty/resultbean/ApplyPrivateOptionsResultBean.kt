/*
 * Holds the parsed reply to a request for delegation options: a numeric code, a message and a Data
 * payload. Gson fills each field from the JSON key named in its SerializedName annotation, and the
 * nested classes mirror the nested JSON objects.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

data class ApplyPrivateOptionsResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
) {
    /**
     * Payload that pairs choice lists with the unit address. When built in Kotlin without
     * arguments, each field falls back to an empty list, an empty string or zero.
     */
    data class Data(
        @SerializedName("Private")
        val `private`: List<BaseOptionBean> = listOf(),
        @SerializedName("Address")
        val address: String = "",//楼栋单元户
        @SerializedName("ApplyPrivateList")
        val applyPrivateList: List<ApplyPrivate> = listOf(),//已委托记录
        @SerializedName("PrivateApplyWordCount")
        val privateApplyWordCount: Int = 0,  //申请信息填写长度
        @SerializedName("Reason")
        val reason: List<String> = listOf(),//拒绝原因
        @SerializedName("RotaryReason")
        val rotaryReason: List<String> = listOf(),//取消原因

        ) {
        /**
         * One existing delegation record. Its creation and validity dates stay as the raw strings
         * received, with no parsing here.
         */
        data class ApplyPrivate(
            @SerializedName("CreateDate")
            val createDate: String,
            @SerializedName("PropertyCode")
            val propertyCode: Int,
            @SerializedName("PropertyNo")
            val propertyNo: String,
            @SerializedName("Remark")
            val remark: String,
            @SerializedName("ValidEnd")
            val validEnd: String,
            @SerializedName("ValidStart")
            val validStart: String
        )
    }
}
