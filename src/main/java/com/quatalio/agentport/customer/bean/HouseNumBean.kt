/*
 * Maps a Gson response whose Data is a mutable list of house-number entries, each carrying a
 * text/value pair, a floor and a number. PM is typed Any, so whatever JSON sits there is kept
 * without a fixed shape.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

class HouseNumBean(
        @SerializedName("Code")
        var code: Int = 0,
        @SerializedName("Data")
        var data: MutableList<Data> = mutableListOf<Data>(),
        @SerializedName("Msg")
        var msg: String = "",
        @SerializedName("PM")
        var pM: Any = Any()
) {
    data class Data(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0,
            @SerializedName("Floor")
            val floor: Int = 0,
            @SerializedName("HouseNum")
            val houseNum: String = "",
            @SerializedName("HouseNumCode")
            val houseNumCode: Int = 0,
            var isSelect: Boolean=false
    )
}
