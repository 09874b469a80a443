/*
 * One filter option with display Text, a Value and a SubParam of extra flags; all fields are var,
 * so options can be edited in place.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description : 筛选
 */
data class OptionBean(
    @SerializedName("SubParam")
    var subParam: SubParamBean = SubParamBean(),
    @SerializedName("Text")
    var text: String = "",
    @SerializedName("Value")
    var value: String = ""
) : Serializable {
    /**
     * The video flag is kept as a String, not a Boolean.
     */
    data class SubParamBean(
        @SerializedName("VideoSign")
            //是否有小区视频
        var videoSign: String = ""
    ) : Serializable
}
