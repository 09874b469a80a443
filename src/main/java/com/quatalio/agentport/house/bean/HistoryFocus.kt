/*
 * Holds one property focus history record that Gson fills from the capitalised JSON keys in the
 * SerializedName annotations. Every parameter has a default, so Kotlin adds a no-argument
 * constructor and absent keys leave strings empty and numbers zero; dates, times and the price
 * stay unparsed strings.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class HistoryFocus(
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("CreatorName")
        val creatorName: String = "",
        @SerializedName("EffectiveBeltWatchNum")
        val effectiveBeltWatchNum: Int = 0,
        @SerializedName("FocusTime")
        val focusTime: String = "",
        @SerializedName("IsWriteReport")
        val isWriteReport: Int = 0,
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("PropertyFocusCode")
        val propertyFocusCode: Int = 0,
        @SerializedName("PropertyPrice")
        val propertyPrice: String = "",
        @SerializedName("RealityReservationNum")
        val realityReservationNum: Int = 0,
        @SerializedName("IsCancellation")
        val isCancellation: Int = 0,
)
