/*
 * Holds a record decoded from JSON, with each property tied to a capitalized key by
 * @SerializedName. Start and end times are kept as hour and minute strings, and the nested types
 * are read in the same pass.
 */
package com.quatalio.agentport.field.bean

import com.google.gson.annotations.SerializedName

/**
 * 外访网络请求：字段名称和网络返回json中字段名对应
 */
data class FieldSystemConfig(
    @SerializedName("EndHour")
    val endHour: String = "",
    @SerializedName("EndMinute")
    val endMinute: String = "",
    @SerializedName("FieldClockin")
    val fieldClockin: FieldClockin = FieldClockin(),
    @SerializedName("IsRemind")
    val isRemind: Int = 0,
    @SerializedName("PositionType")
    val positionType: String = "",
    @SerializedName("StartHour")
    val startHour: String = "",
    @SerializedName("StartMinute")
    val startMinute: String = "",
    @SerializedName("StorClockin")
    val storClockin: StorClockin = StorClockin(),
    @SerializedName("WorkItem")
    val workItem: List<WorkItem> = emptyList()
) {
    /**
     * Read from the FieldClockin object. It has the same two integer keys, C and V, as
     * StorClockin.
     */
    data class FieldClockin(
        @SerializedName("C")
        val c: Int = 0,
        @SerializedName("V")
        val v: Int = 0
    )

    data class StorClockin(
        @SerializedName("C")
        val c: Int = 0,
        @SerializedName("V")
        val v: Int = 0
    )

    /**
     * Unlike the clock-in types, V here is a string and an extra integer key N is read.
     */
    data class WorkItem(
        @SerializedName("C")
        val c: Int = 0,
        @SerializedName("N")
        val n: Int = 0,
        @SerializedName("V")
        val v: String = ""
    )
}
