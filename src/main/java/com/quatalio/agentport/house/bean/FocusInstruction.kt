/*
 * Gson model of one focus record: who created it, when and why, an optional template string, and a
 * nested object of property fields, all held as text.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and a key absent
 * from the JSON keeps its default; only FocusTemplateJson is typed to accept null.
 */
data class FocusInstruction(
    @SerializedName("CreateDate")
    val createDate: String = "",
    @SerializedName("CreatorName")
    val creatorName: String = "",
    @SerializedName("FocusReason")
    val focusReason: String = "",
    @SerializedName("FocusTemplateJson")
    val focusTemplateJson: String? = "",
    @SerializedName("FocusTime")
    val focusTime: String = "",
    @SerializedName("PropertyJson")
    val propertyJson: PropertyJson = PropertyJson()
) {
    /**
     * PropertyJson is read as a nested object, while its TransLabelList stays one raw string.
     */
    data class PropertyJson(
        @SerializedName("DecorateName")
        val decorateName: String = "",
        @SerializedName("Floor")
        val floor: String = "",
        @SerializedName("HX")
        val hX: String = "",
        @SerializedName("KeyNo")
        val keyNo: String = "",
        @SerializedName("MJ")
        val mJ: String = "",
        @SerializedName("OrientationName")
        val orientationName: String = "",
        @SerializedName("Price")
        val price: String = "",
        @SerializedName("TransLabelList")
        val transLabelList: String = ""
    )
}
