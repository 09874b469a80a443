/*
 * Gson maps a JSON reply with the keys Data, Code and Msg onto these nested read-only classes:
 * each Data entry holds one schedule record and its own list of Property items. Every field is
 * nullable, so callers must check for null even where a default is given.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Describe:询盘排期请求返回数据
 */
data class InquirySchedResultBean(
    @SerializedName("Data")
    val `data`: List<Data>? = listOf(),
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Msg")
    val msg: String? = ""
) {
    /**
     * One schedule record. The numeric BeltWatchTimes comes alongside a separate text field,
     * BeltWatchTimesText.
     */
    data class Data(
        @SerializedName("BeltWatchCode")
        val beltWatchCode: Int? = 0,
        @SerializedName("BeltWatchDate")
        val beltWatchDate: String? = "",
        @SerializedName("BeltWatchTimes")
        val beltWatchTimes: Int? = 0,
        @SerializedName("BeltWatchTimesText")
        val beltWatchTimesText: String? = "",
        @SerializedName("ContractNo")
        val contractNo: String? = "",
        @SerializedName("PropertyList")
        val propertyList: List<Property>? = listOf()
    ) {
        /**
         * The backticks around private are needed because it is a Kotlin keyword. The JSON value
         * is read as an Int, not a Boolean.
         */
        data class Property(
            @SerializedName("Private")
            val `private`: Int? = 0,
            @SerializedName("Name")
            val name: String? = "",
            @SerializedName("PropertyCode")
            val propertyCode: Int? = 0
        )
    }
}
