/*
 * Holds one camera tag option that Gson reads from the one-letter JSON keys C, V, D and N.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class SystemTagConfigCameraSolid(
    @SerializedName("C")
    val Code: String,
    @SerializedName("V")
    val Value: String,
    @SerializedName("D")
    val Text: String = "",
    @SerializedName("N")
    val need: Int = 0
)
