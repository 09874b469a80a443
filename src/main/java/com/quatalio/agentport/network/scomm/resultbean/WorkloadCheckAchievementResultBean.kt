/*
 * Gson maps a performance-report response onto these immutable data classes: the outer bean
 * carries the status code, the message and an optional nested Data block, and Data holds the
 * monthly, in-transit and yearly figures. Amounts are Long and counts are Int. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and a key missing
 * from the JSON keeps its default value.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

/**
 * 战报业绩（金额单位：分）
 */
data class WorkloadCheckAchievementResultBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: Data? = null,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * byMonthOfNumber defaults to 1, unlike the other numbers, which default to 0. A response
     * without that key therefore still yields a non-zero day count.
     */
    data class Data(
        //本月发生业绩
        @SerializedName("OccursAmount")
        val occursAmount: Long = 0,
        //本月发生单数
        @SerializedName("OccursVolume")
        val occursVolume: Int = 0,
        //在途业绩
        @SerializedName("OnTheAmount")
        val onTheAmount: Long = 0,
        //在途单数
        @SerializedName("OnTheNuber")
        val onTheNuber: Int = 0,
        //日均业绩
        @SerializedName("OccursPerDay")
        val occursPerDay: Long = 0,
        //本月发生笔数
        @SerializedName("OccursNuberByMonth")
        val occursNuberByMonth: Int = 0,
        //本月天数
        @SerializedName("ByMonthOfNumber")
        val byMonthOfNumber: Int = 1,
        //年度目标业绩
        @SerializedName("OccursYearTargetAmount")
        val occursYearTargetAmount: Long = 0,
        //年度完成业绩
        @SerializedName("OccursYearCompletedAmount")
        val occursYearCompletedAmount: Long = 0,
        //年度目标单数
        @SerializedName("OccursYearTargetVolume")
        val occursYearTargetVolume: Int = 0,
        //年度完成单数
        @SerializedName("YearOfVolume")
        val yearOfVolume: Int = 0
    )
}
