/*
 * Maps a JSON response with Code, Msg and a Data object onto Kotlin classes through Gson's
 * SerializedName keys. Data groups several lists of Text/Value option pairs; three of them reuse
 * OptionBean, whose Value defaults to -1 and whose isSelecte flag is mutable, while the others use
 * their own per-list classes. Because every constructor parameter has a default, each class gets a
 * no-argument constructor, so keys absent from the JSON keep these defaults.
 */
package com.quatalio.agentport.fangkan.bean

import com.google.gson.annotations.SerializedName

/**
 * 实体类需要补类型默认值
 */
data class InquiryOptionResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * ExplorationCheckStatus, Trade and ExplorationType are MutableList so callers can change them
     * after parsing; the other lists are read-only List.
     */
    data class Data(
        @SerializedName("ExplorationCheckStatus")
        val explorationCheckStatus: MutableList<OptionBean> = mutableListOf(),
        @SerializedName("ExplorationStatus")
        val explorationStatus: List<ExplorationStatu> = emptyList(),
        @SerializedName("FloorPlan")
        val floorPlan: List<FloorPlan> = emptyList(),
        @SerializedName("IsDel")
        val isDel: List<IsDel> = emptyList(),
        @SerializedName("PropertyStatus")
        val propertyStatus: List<PropertyStatu> = emptyList(),
        @SerializedName("TimeType")
        val timeType: List<TimeType> = emptyList(),

        @SerializedName("Trade")
        val trade: MutableList<OptionBean> = mutableListOf(),
        @SerializedName("ExplorationType")
        val explorationType: MutableList<OptionBean> = mutableListOf(),
    ) {

        /**
         * A plain Text/Value pair; value is 0 when the key is missing.
         */
        data class TimeType(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        )

        /**
         * Unlike TimeType, this carries a var isSelecte that starts false and can be flipped after
         * parsing while text and value stay fixed.
         */
        data class ExplorationStatu(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0,
            var isSelecte: Boolean = false
        )

        data class FloorPlan(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        )

        data class IsDel(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        )

        /**
         * Same shape as ExplorationStatu, with its own selectable flag.
         */
        data class ExplorationCheckStatu(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0,
            var isSelecte: Boolean = false
        )

        data class PropertyStatu(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        )

        data class Trade(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0,
            var isSelecte: Boolean = false
        )

        //ExplorationCheckStatus, Trade ,ExplorationType合并
        data class OptionBean(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = -1,
            var isSelecte: Boolean = false
        )
    }
}
