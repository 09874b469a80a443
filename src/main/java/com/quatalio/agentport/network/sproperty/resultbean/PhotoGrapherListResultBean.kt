/*
 * Gson-mapped response that wraps a list of entries, each with an EmpCode, Mobile and Name, in a
 * Code, Data and Msg envelope.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class PhotoGrapherListResultBean(
    @SerializedName("Code")
    val code: Int?=0,
    @SerializedName("Data")
    val data: List<Data>?= emptyList(),
    @SerializedName("Msg")
    val msg: String?=""
):Serializable{
    data class Data(
        @SerializedName("EmpCode")
        val empCode: Int=0,
        @SerializedName("Mobile")
        val mobile: String="",
        @SerializedName("Name")
        val name: String=""
    ):Serializable
}
