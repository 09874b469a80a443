/*
 * Gson-mapped response carrying an integer result code, a message and an optional payload with the
 * current inquiry status value plus its list of status options, all Serializable.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, and fields missing
 * from the JSON keep these defaults.
 */
data class CheckInquiryApplyStatus(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data? = Data(),
    @SerializedName("Msg")
    val msg: String = ""
) :Serializable {
    data class Data(
        @SerializedName("InquiryStatus")
        val inquiryStatus: Int = 0,
        @SerializedName("InquiryStatusList")
        val inquiryStatusList: MutableList<BaseOptionBean> = mutableListOf()

    ):Serializable
}
