/*
 * Maps a response whose Data holds a FirstPage string, a Fun entry list and an untyped Nav list,
 * beside Code and Msg.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName

data class EmpNavMenuListRequestBean(
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * The Fun key lands in funX; Nav is typed Any, so Gson builds generic maps, lists or
     * primitives for it.
     */
    data class Data(
        @SerializedName("FirstPage")
        val firstPage: String = "",
        @SerializedName("Fun")
        val funX: List<Fun> = listOf(),
        @SerializedName("Nav")
        val nav: List<Any> = listOf()
    ) {
        /**
         * All Fun fields default to empty strings or zero.
         */
        data class Fun(
            @SerializedName("Blank")
            val blank: Int = 0,
            @SerializedName("Code")
            val code: String = "",
            @SerializedName("Name")
            val name: String = "",
            @SerializedName("PModuleCode")
            val pModuleCode: String = "",
            @SerializedName("Style")
            val style: String = "",
            @SerializedName("Url")
            val url: String = ""
        )
    }
}
