/*
 * Department records arrive as a Data list inside the usual Code and Msg envelope; all fields are
 * non-null with defaults that Gson keeps when a key is absent.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class GetDepartmentViewResultBean(
    @SerializedName("Data")
    val data: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * Status comes both as the DepartStatus number and its display text in DepartStatusName;
     * SystemTag alone defaults to the string "0" rather than empty.
     */
    data class Data(
        @SerializedName("DepartCode")
        val departCode: Int = 0,
        @SerializedName("DepartLevel")
        val departLevel: Int = 0,
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("DepartNo")
        val departNo: String = "",
        @SerializedName("DepartStatus")
        val departStatus: Int = 0,
        @SerializedName("DepartStatusName")
        val departStatusName: String = "",
        @SerializedName("DepartType")
        val departType: Int = 0,
        @SerializedName("FirstName")
        val firstName: String = "",
        @SerializedName("SystemTag")
        val systemTag: String = "0"
    )
}
