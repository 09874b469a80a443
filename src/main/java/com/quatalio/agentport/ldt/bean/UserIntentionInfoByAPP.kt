/*
 * Holds a user's stated intention, parsed by Gson from keys Price, HX, Area, QY, SQ and XQ, with
 * every field defaulting to an empty string.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

data class UserIntentionInfoByAPP(
    @SerializedName("Price")
    var price: String = "",
    @SerializedName("HX")
    var houseType: String = "",
    @SerializedName("Area")
    var area: String = "",
    @SerializedName("QY")
    var qy: String = "",
    @SerializedName("SQ")
    var sq: String = "",
    @SerializedName("XQ")
    var xq: String = ""
) {
    /**
     * True only when all six fields are blank, so whitespace-only values also count as empty.
     */
    fun isEmpty() =
        price.isBlank() &&houseType.isBlank() && area.isBlank() &&
                qy.isBlank() && sq.isBlank()  && xq.isBlank()
}
