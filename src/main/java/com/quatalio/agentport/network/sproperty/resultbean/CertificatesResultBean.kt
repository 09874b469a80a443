/*
 * Holds the parsed reply listing certificate attachments, grouped by accessory type and subtype,
 * with each group carrying its images. Every field has a default, so each class can also be built
 * empty.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class CertificatesResultBean(
    @SerializedName("Data")
    var `data`: ArrayList<Data> = arrayListOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * One attachment group. ImgCount is a separate field from ImgList, so this class does not keep
     * the two in step. The subtype label and image list are var, so they can be reassigned after
     * parsing.
     */
    data class Data(
        @SerializedName("AccessorySubType")
        val accessorySubType: Int = 0,
        @SerializedName("AccessorySubTypeStr")
        var accessorySubTypeStr: String = "",
        @SerializedName("AccessoryType")
        val accessoryType: Int = 0,
        @SerializedName("ImgCount")
        val imgCount: Int = 0,
        @SerializedName("ImgList")
        var imgList: ArrayList<Img> = arrayListOf()
    ) {
        /**
         * One image, repeating its own type and subtype codes. Both the normal and the big URL are
         * var.
         */
        data class Img(
            @SerializedName("AccessoryName")
            val accessoryName: String = "",
            @SerializedName("AccessorySubType")
            val accessorySubType: Int = 0,
            @SerializedName("AccessoryType")
            val accessoryType: Int = 0,
            @SerializedName("AccessoryUrl")
            var accessoryUrl: String = "",
            @SerializedName("BigAccessoryUrl")
            var bigAccessoryUrl: String = ""
        )
    }
}
