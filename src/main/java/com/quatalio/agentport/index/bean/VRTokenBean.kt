/*
 * Gson model of a token response: a code, a message, and a nested Data holding a token and a
 * refresh token.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

data class VRTokenBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    data class Data(
        @SerializedName("Token")
        var token: String = "",
        @SerializedName("RefreshToken")
        var refreshToken: String = ""
    )
}
