/*
 * Gson-mapped response envelope whose Data holds a TencentCloudSignature string; the default
 * values fill in any key that is absent from the JSON.
 */
package com.quatalio.agentport.videoupload

import com.google.gson.annotations.SerializedName

data class SignatureBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: Data = Data(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    var pM: Any = Any()
) {
    data class Data(
        @SerializedName("TencentCloudSignature")
        var tencentCloudSignature: String = ""
    )
}
