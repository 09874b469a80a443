/*
 * Gson model for a response with a code, a message and a Data block that holds a remark and a list
 * of accessories, each with a name, a URL and a large URL.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class GetPropertyFollowDetailResultBean(
        @SerializedName("Code")
        val code: Int? = 0,
        @SerializedName("Data")
        val data: Data? = Data(),
        @SerializedName("Msg")
        val msg: String? = ""
) {
    data class Data(
            @SerializedName("PropertyAccessoryList")
            val propertyAccessoryList: List<PropertyAccessory>? = listOf(),
            @SerializedName("Remark")
            val remark: String? = ""
    ) {
        /**
         * Every field defaults to "", so a key missing from the JSON reads as an empty string,
         * while an explicit JSON null still gives null.
         */
        data class PropertyAccessory(
                @SerializedName("AccessoryName")
                val accessoryName: String? = "",
                @SerializedName("AccessoryUrl")
                val accessoryUrl: String? = "",
                @SerializedName("LargeAccessoryUrl")
                val largeAccessoryUrl: String? = ""
        )
    }
}
