/*
 * Gson model of an update reply: a status code and message wrapping a payload with a file path,
 * package, version and document value.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class AppUpdateByTypeResultBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val data: Data? = Data(),
    @SerializedName("Message")
    val message: String? = ""
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts
     * from these defaults, letting absent JSON keys keep them.
     */
    data class Data(
        @SerializedName("FilePath")
        val filePath: String? = "",//下载链接
        @SerializedName("Package")
        val packageX: String = "",
        @SerializedName("Version")
        val version: String? = "",
        @SerializedName("Document")
        val document: String? = ""
    )
}
