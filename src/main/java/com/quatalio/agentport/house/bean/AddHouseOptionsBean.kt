package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * 房源选项（录入/编辑房源的下拉选项）：the native twin of the plug-in's field.bean.AddHouseOptionsBean,
 * whose nested Data.SubParam the native screens and dialogs name; here the options list is mutable
 * because the native callers edit it in place.
 */
data class AddHouseOptionsBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<Data> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    data class Data(
        @SerializedName("SubParam")
        var subParam: MutableList<SubParam> = mutableListOf(),
        @SerializedName("Text")
        var text: String = "",
        @SerializedName("Value")
        var value: String = ""
    ) {
        /**
         * isSelecte has no SerializedName, so it maps to its own field name; it defaults to false
         * and drives highlighting.
         */
        data class SubParam(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0,
            var isSelecte: Boolean = false
        )
    }
}
