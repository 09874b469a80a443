/*
 * Models one option with text, value and a nested video-sign parameter, mapped by Gson from
 * capitalized JSON keys and Java-Serializable.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionBean(
    @SerializedName("SubParam")
    var subParam: SubParamBean = SubParamBean(),
    @SerializedName("Text")
    var text: String = "",
    @SerializedName("Value")
    var value: String = ""
) : Serializable {
    data class SubParamBean(
        @SerializedName("VideoSign")
        var videoSign: String = ""
    ) : Serializable
}
