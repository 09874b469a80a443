/*
 * Maps a configuration reply for Gson whose capitalised keys Code, Msg and Data hold a status and
 * a list of C/V string pairs.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class ConfigResultBean(
    @SerializedName("Data")
    val data: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    data class Data(
        @SerializedName("C")
        val c: String = "",
        @SerializedName("V")
        val v: String = ""
    )

    /**
     * Uses the same C and V keys as Data, but reads them as integers that default to 0.
     */
    data class Camera(
        @SerializedName("C")
        val c: Int = 0,
        @SerializedName("V")
        val v: Int = 0
    )
}
