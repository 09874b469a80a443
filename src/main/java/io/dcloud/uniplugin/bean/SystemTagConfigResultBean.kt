/*
 * Models a Gson-parsed response envelope: a Code and Msg status plus a Data list of C/V pairs.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class SystemTagConfigResultBean(
    @SerializedName("Data")
    val data: List<Data> = emptyList(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
) {
    /**
     * Each entry is one C key paired with its V value.
     */
    data class Data(
        @SerializedName("C")
        val c: String = "",
        @SerializedName("V")
        val v: String = "",
    )
}
