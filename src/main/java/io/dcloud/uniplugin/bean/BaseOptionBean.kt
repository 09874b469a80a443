/*
 * Models a selectable option parsed by Gson, with display text, value, nested sub-options,
 * selection state and coordinates, and implements Serializable. BaseAreaAdapter reads flag to
 * color chosen rows.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseOptionBean(
    @SerializedName("SubParam")
    var subParam: List<BaseOptionBean> = ArrayList(),
    @SerializedName("Text")
    var text: String = "",
    @SerializedName("Value")
    var value: String = "",
    var flag: Boolean = false,
    @SerializedName("IsSelected")
    var isSelected: Int = 0,
    @SerializedName("Latitude")
    val lat: Double = 0.0,
    @SerializedName("Longitude")
    val lon: Double = 0.0
) : Serializable {
    /**
     * Declared in the body, so they are left out of equals, hashCode, copy and toString, and
     * neither constructor sets them.
     */
    var parentValue: String = ""
    var parentText: String = ""

    // Builds an option without coordinates; lat and lon stay 0.0
    constructor(
        subParam: List<BaseOptionBean>,
        Text: String,
        Value: String,
        flag: Boolean,
        isSelected: Int
    ) : this() {
        this.subParam = subParam
        this.text = Text
        this.value = Value
        this.flag = flag
        this.isSelected = isSelected
    }
}
