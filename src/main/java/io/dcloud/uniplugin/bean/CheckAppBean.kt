/*
 * Describes the JSON reply of an app-version check for Gson: a status code and message wrap a Data
 * object holding build details, download links and the flags that say whether a newer or forced
 * update exists.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call;
 * JSON keys absent from the reply then keep these defaults, such as code 0.
 */
data class CheckAppBean(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("message")
    val message: String = ""
) {
    /**
     * Version values and the file size arrive as strings, so comparing them needs parsing first;
     * only buildHaveNewVersion and needForceUpdate are typed Boolean, and they default to false
     * when absent.
     */
    data class Data(
        @SerializedName("appKey")
        val appKey: String = "",
        @SerializedName("appURl")
        val appURl: String = "",
        @SerializedName("buildBuildVersion")
        val buildBuildVersion: String = "",
        @SerializedName("buildDescription")
        val buildDescription: String = "",
        @SerializedName("buildFileKey")
        val buildFileKey: String = "",
        @SerializedName("buildFileSize")
        val buildFileSize: String = "",
        @SerializedName("buildHaveNewVersion")
        val buildHaveNewVersion: Boolean = false,
        @SerializedName("buildIcon")
        val buildIcon: String = "",
        @SerializedName("buildKey")
        val buildKey: String = "",
        @SerializedName("buildName")
        val buildName: String = "",
        @SerializedName("buildUpdateDescription")
        val buildUpdateDescription: String = "",
        @SerializedName("buildVersion")
        val buildVersion: String = "",
        @SerializedName("buildVersionNo")
        val buildVersionNo: String = "",
        @SerializedName("downloadURL")
        val downloadURL: String = "",
        @SerializedName("forceUpdateVersion")
        val forceUpdateVersion: String = "",
        @SerializedName("forceUpdateVersionNo")
        val forceUpdateVersionNo: String = "",
        @SerializedName("needForceUpdate")
        val needForceUpdate: Boolean = false
    )
}
