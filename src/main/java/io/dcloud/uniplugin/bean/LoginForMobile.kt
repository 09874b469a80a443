/*
 * Wraps a login response, mapping the Gson keys Data, Code and Msg onto non-null fields with
 * defaults.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class LoginForMobile(
    @SerializedName("Data") val data: LoginForMobileBean = LoginForMobileBean(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = ""
)
