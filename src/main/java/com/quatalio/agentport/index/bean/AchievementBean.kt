/*
 * Holds a JSON response that Gson fills: a status code, a message, an untyped PM value and a
 * nested block of today and month figures.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson, and absent
 * keys keep their defaults; because pM is typed Any, Gson fills it with a map, list, string or
 * double, depending on the JSON shape.
 */
data class AchievementBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Achievement = Achievement(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: Any = Any()
) {
    /**
     * Fields pair Today or Month with Czf or Esf; counts are Int, while Performance amounts and
     * pay are Double.
     */
    data class Achievement(
        @SerializedName("MonthCzfPerformance")
        val monthCzfPerformance: Double = 0.0,
        @SerializedName("MonthCzfSigning")
        val monthCzfSigning: Int = 0,
        @SerializedName("MonthCzfSigningNotCheck")
        val monthCzfSigningNotCheck: Int = 0,
        @SerializedName("MonthEsfPerformance")
        val monthEsfPerformance: Double = 0.0,
        @SerializedName("MonthEsfSigning")
        val monthEsfSigning: Int = 0,
        @SerializedName("MonthEsfSigningNotCheck")
        val monthEsfSigningNotCheck: Int = 0,
        @SerializedName("OrderNum")
        val orderNum: Int = 0,
        @SerializedName("Pay")
        val pay: Double = 0.0,
        @SerializedName("TodayCzfPerformance")
        val todayCzfPerformance: Double = 0.0,
        @SerializedName("TodayCzfSigning")
        val todayCzfSigning: Int = 0,
        @SerializedName("TodayCzfSigningNotCheck")
        val todayCzfSigningNotCheck: Int = 0,
        @SerializedName("TodayEsfPerformance")
        val todayEsfPerformance: Double = 0.0,
        @SerializedName("TodayEsfSigning")
        val todayEsfSigning: Int = 0,
        @SerializedName("TodayEsfSigningNotCheck")
        val todayEsfSigningNotCheck: Int = 0
    )
}
