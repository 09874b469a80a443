/*
 * Holds a Gson-parsed update lookup result: a code and a message around a Data object that gives a
 * file path, package, version and document text.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class AppUpdateByTypeResultBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val `data`: Data? = Data(),
    @SerializedName("Message")
    val message: String? = ""
) {
    data class Data(
        @SerializedName("FilePath")
        val filePath: String? = "",
        @SerializedName("Package")
        val packageX: String = "",
        @SerializedName("Version")
        val version: String? = "",
        @SerializedName("Document")
        val document: String? = ""


    )
}
