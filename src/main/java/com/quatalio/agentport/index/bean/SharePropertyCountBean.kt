/*
 * Describes a JSON response that Gson fills through the `@SerializedName` keys, which match the
 * capitalized JSON field names. The outer class carries the status code, the message, the untyped
 * `PM` value and the nested `Data` payload. `Data` holds visitor, fan and listing counts plus
 * store text fields. Neither class checks or converts any values after parsing.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Callers reach the payload through `data`. Because `pM` is declared `Any`, Gson's default
 * handling puts a generic value there, such as a map, list, string or double, so any use of it
 * needs a type check first.
 */
data class SharePropertyCountBean (
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val data: Data,
    @SerializedName("Message")
    val message: String,
    @SerializedName("PM")
    val pM: Any //todo 不知道什么类型
) {
    /**
     * Flags such as `isQrCode`, `isShare` and `jJWIsOpen` are kept as raw `Int` values, so callers
     * must compare the numbers themselves. The two `Any` image fields arrive as Gson's generic
     * structures, not as typed lists.
     */
    data class Data (
        @SerializedName("AllVisitorNum")
        val allVisitorNum: Int,
        @SerializedName("ComeTelNum")
        val comeTelNum: Int,
        @SerializedName("CzfMaxNum")
        val czfMaxNum: Int,
        @SerializedName("CzfNum")
        val czfNum: Int,
        @SerializedName("EsfMaxNum")
        val esfMaxNum: Int,
        @SerializedName("EsfNum")
        val esfNum: Int,
        @SerializedName("FansNum")
        val fansNum: Int,
        @SerializedName("HouseNums")
        val houseNums: Int,
        @SerializedName("HouseVisitorNum")
        val houseVisitorNum: Int,
        @SerializedName("IsQrCode")
        val isQrCode: Int,
        @SerializedName("IsShare")
        val isShare: Int,
        @SerializedName("JJWIsOpen")
        val jJWIsOpen: Int,
        @SerializedName("LatelyVisitorUserImgs")
        val latelyVisitorUserImgs: Any, //todo 不知道类型是什么
        @SerializedName("MarketingShareAlert")
        val marketingShareAlert: String,
        @SerializedName("MaxVisitorUserImgs")
        val maxVisitorUserImgs: Any,
        @SerializedName("NewMaxNum")
        val newMaxNum: Int,
        @SerializedName("NewNum")
        val newNum: Int,
        @SerializedName("SevenVisitorNum")
        val sevenVisitorNum: Int,
        @SerializedName("SharePropertyCount")
        val sharePropertyCount: Int,
        @SerializedName("StoreManageDocuments")
        val storeManageDocuments: String,
        @SerializedName("StoreURL")
        val storeURL: String,
        @SerializedName("StoryVisitorNum")
        val storyVisitorNum: Int,
        @SerializedName("SumVisitorNum")
        val sumVisitorNum: Int,
        @SerializedName("ThirtyVisitorNum")
        val thirtyVisitorNum: Int,
        @SerializedName("TodayVisitorNum")
        val todayVisitorNum: Int,
        @SerializedName("VisitorNum")
        val visitorNum: Int,
    )


}
