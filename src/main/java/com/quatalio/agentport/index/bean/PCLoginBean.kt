/*
 * Gson maps a JSON reply's "Code", "Msg" and nested "Data" object onto these classes.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

data class PCLoginBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    /**
     * Defaults on every field give a no-arg constructor, so keys absent from the JSON leave zero
     * or empty values.
     */
    data class Data(
        @SerializedName("EmpCode")
        var empCode: Int = 0,
        @SerializedName("IsSucceed")
        var isSucceed: Int = 0,
        @SerializedName("LoginCodeNo")
        var loginCodeNo: String = "",
        @SerializedName("OCityID")
        var oCityID: Int = 0
    )
}
