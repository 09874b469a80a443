/*
 * Gson models the exploration record response: a code, a message and a list of log entries. The
 * JSON keys are capitalised.
 */
package com.quatalio.agentport.fangkan.bean

import com.google.gson.annotations.SerializedName

data class FangKangRecordBean(

    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<Data> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    /**
     * Every field has a default, so Kotlin gives a no-argument constructor. Keys absent from the
     * JSON therefore keep these empty values.
     */
    data class Data(
        @SerializedName("CreateDate")
        var createDate: String = "",
        @SerializedName("CreatorDepartName")
        var creatorDepartName: String = "",
        @SerializedName("CreatorName")
        var creatorName: String = "",
        @SerializedName("LogContent")
        var logContent: String = "",
        @SerializedName("LogTypeSubName")
        var logTypeSubName: String = "",
        @SerializedName("LogSubType")
        var logSubType: Int = 0
    )
}
