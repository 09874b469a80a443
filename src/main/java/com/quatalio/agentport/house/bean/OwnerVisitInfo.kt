/*
 * Holds one owner viewing record decoded by Gson and decides whether its button may be clicked.
 * isClickBtn parses signStartTime and the current clock with one date pattern, turns the gap into
 * whole minutes, and tests that against the two configured minute bounds.
 */
package com.quatalio.agentport.house.bean

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.ldt.toStr
import java.text.ParseException

/**
 * 查询业主看房信息
 */
data class OwnerVisitInfo(
    @SerializedName("BuildingName") val buildingName: String? = "",
    @SerializedName("PropertyCode") val propertyCode: Int? = 0,
    @SerializedName("PropertyNo") val propertyNo: String? = "",
    @SerializedName("SignCode") val signCode: Int? = 0,
    @SerializedName("SignIntervalTimeConfiguration") val signIntervalTimeConfiguration: Int? = 0,
    @SerializedName("SignOvertimeConfiguration") val signOvertimeConfiguration: Int? = 0,
    @SerializedName("SignRemarksSmallCountConfiguration") val signRemarksSmallCountConfiguration: Int? = 0,
    @SerializedName("SignStartTime") val signStartTime: String? = "",
    @SerializedName("SignShortStartTime") val signShortStartTime: String? = "",
    @SerializedName("Trade") val trade: Int? = 0
) {
    /**
     * 是否可点击按钮
     */
    fun isClickBtn(): Boolean {
        var status = false
        val signStartTime = this.signStartTime.toStr()
        val format = TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss")
        val date1 = try {
            format.parse(signStartTime)
        } catch (e: ParseException) {
            // A start time that does not match the yyyy/MM/dd HH:mm:ss pattern leaves the button
            // disabled.
            return status
        }
        val date1Date = date1?.time ?: 0L
        val date2 =
            format.parse(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss")))
        val date2Date = date2?.time ?: 0L
        // Division truncates, so a gap of 119 seconds counts as 1 minute.
        val min = (date2Date - date1Date) / (60 * 1000)
        // The window is half-open: with interval 5 and overtime 30, minutes 5 through 29 pass. A
        // null bound counts as 0.
        if ((min >= signIntervalTimeConfiguration ?: 0) && (min < signOvertimeConfiguration ?: 0)) {
            status = true
        }
        return status
    }
}
