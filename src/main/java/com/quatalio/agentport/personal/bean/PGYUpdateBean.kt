/*
 * Holds a parsed update-check response read by Gson, with a status code, a message and a nested
 * payload describing the latest build, whether a newer one exists, and where to fetch it.
 */
package com.quatalio.agentport.personal.bean

import com.google.gson.annotations.SerializedName

/**
 * @desc 蒲公英更新
 *
 */
data class PGYUpdateBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * Payload of the response; buildHaveNewVersion is the flag for a newer build, and the version
     * strings and URLs describe that build.
     */
    data class Data(
        @SerializedName("buildBuildVersion")
        val buildBuildVersion: String,
        @SerializedName("buildHaveNewVersion")
        val buildHaveNewVersion: Boolean,
        @SerializedName("buildShortcutUrl")
        val buildShortcutUrl: String,
        @SerializedName("buildUpdateDescription")
        val buildUpdateDescription: String,
        @SerializedName("buildVersion")
        val buildVersion: String,
        @SerializedName("buildVersionNo")
        val buildVersionNo: String,
        @SerializedName("downloadURL")
        val downloadURL: String
    )
}
