/*
 * Models a JSON response as nested Gson-mapped data classes: an outer envelope with a code, a
 * message and a Data payload. The payload holds visitor and listing counters, text fields and two
 * lists of small nested entry objects. Each property's @SerializedName gives the exact JSON key,
 * so the Kotlin property names can change while the key strings must stay as written. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor that
 * Gson can use, and keys absent from the JSON keep those defaults.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

/**
 * The outer envelope. `data` defaults to an empty Data, so reading counters from a response that
 * lacks a Data key yields zeros instead of failing.
 */
data class GetOnlineStoreIndexBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Msg")
    val msg: String = ""
)
{
    /**
     * The counters default to 0 and the strings to empty, so a zero cannot be told apart from a
     * missing key. The two list fields default to empty lists, which callers can iterate without a
     * null check.
     */
    data class Data(
        @SerializedName("AllVisitorNum")
        val allVisitorNum: Int = 0,
        @SerializedName("ComeTelNum")
        val comeTelNum: Int = 0,
        @SerializedName("CzfMaxNum")
        val czfMaxNum: Int = 0,
        @SerializedName("CzfNum")
        val czfNum: Int = 0,
        @SerializedName("EmpName")
        val empName: String = "",
        @SerializedName("EsfMaxNum")
        val esfMaxNum: Int = 0,
        @SerializedName("EsfNum")
        val esfNum: Int = 0,
        @SerializedName("FansNum")
        val fansNum: Int = 0,
        @SerializedName("HouseNums")
        val houseNums: Int = 0,
        @SerializedName("HouseVisitorNum")
        val houseVisitorNum: Int = 0,
        @SerializedName("IsQrCode")
        val isQrCode: Int = 0,
        @SerializedName("IsShare")
        val isShare: Int = 0,
        @SerializedName("JJWIsOpen")
        val jJWIsOpen: Int = 0,
        @SerializedName("LatelyVisitorUserImgs")
        val latelyVisitorUserImgs: List<LatelyVisitorUserImg> = arrayListOf(),
        @SerializedName("MarketingShareAlert")
        val marketingShareAlert: String = "",
        @SerializedName("MaxVisitorUserImgs")
        val maxVisitorUserImgs: List<MaxVisitorUserImg> = arrayListOf(),
        @SerializedName("NewMaxNum")
        val newMaxNum: Int = 0,
        @SerializedName("NewNum")
        val newNum: Int = 0,
        @SerializedName("SevenVisitorNum")
        val sevenVisitorNum: Int = 0,
        @SerializedName("SharePropertyCount")
        val sharePropertyCount: Int = 0,
        @SerializedName("StoreManageDocuments")
        val storeManageDocuments: String = "",
        @SerializedName("StoreURL")
        val storeURL: String = "",
        @SerializedName("StoryVisitorNum")
        val storyVisitorNum: Int = 0,
        @SerializedName("StrCzfNum")
        val strCzfNum: String = "",
        @SerializedName("StrEsfNum")
        val strEsfNum: String = "",
        @SerializedName("SumVisitorNum")
        val sumVisitorNum: Int = 0,
        @SerializedName("ThirtyVisitorNum")
        val thirtyVisitorNum: Int = 0,
        @SerializedName("TodayVisitorNum")
        val todayVisitorNum: Int = 0,
        @SerializedName("VisitorNum")
        val visitorNum: Int = 0
    ) {
        // Both fields are plain strings that default to empty when their keys are missing.
        data class LatelyVisitorUserImg(
            @SerializedName("LatelyCreateTime")
            val latelyCreateTime: String = "",
            @SerializedName("LatelyVisitorUser")
            val latelyVisitorUser: String = ""
        )

        data class MaxVisitorUserImg(
            @SerializedName("MaxVisitorUser")
            val maxVisitorUser: String = ""
        )
    }
}
