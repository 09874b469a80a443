/*
 * Gson-mapped response with a status code, a message and entries that each pair a type name with a
 * text count and an integer sort key.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

data class JourneyBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<Data> = emptyList(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    data class Data(
        @SerializedName("Count")
        var count: String = "",
        @SerializedName("Sort")
        var sort: Int = 0,
        @SerializedName("TypeName")
        var typeName: String = ""
    )
}
