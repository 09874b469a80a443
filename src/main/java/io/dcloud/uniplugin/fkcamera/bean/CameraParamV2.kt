/*
 * Describes a JSON response read with Gson: an envelope carrying Code, Message and an untyped PM
 * value wraps Data, which holds one Configs object and a list of Param entries.
 */
package io.dcloud.uniplugin.fkcamera.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property by its SerializedName key, so Kotlin names can change freely but the
 * annotation strings must match the JSON exactly.
 */
data class CameraParamV2(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Message")
    val message: String,
    @SerializedName("PM")
    val pM: Any
) {
    data class Data(
        @SerializedName("Configs")
        val configs: Configs,
        @SerializedName("Params")
        val params: List<Param>
    ) {
        data class Configs(
            @SerializedName("SketchEqualHouseTypePicRent")
            val sketchEqualHouseTypePicRent: Int,
            @SerializedName("SketchEqualHouseTypePicSale")
            val sketchEqualHouseTypePicSale: Int
        )

        /**
         * Three fields are Double so fractional JSON numbers parse; the rest are Int.
         */
        data class Param(
            @SerializedName("CameraParams")
            val cameraParams: Int,
            @SerializedName("DeviceType")
            val deviceType: Int,
            @SerializedName("ID")
            val iD: Int,
            @SerializedName("IsDel")
            val isDel: Int,
            @SerializedName("IsStart")
            val isStart: Int,
            @SerializedName("MaxInterval")
            val maxInterval: Double,
            @SerializedName("MinInterval")
            val minInterval: Double,
            @SerializedName("ParamValue")
            val paramValue: Double
        )
    }
}
