/*
 * Maps a JSON response whose Data is a single boolean, read by Gson through the SerializedName
 * keys.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class ResultDataBool(@SerializedName("Data") val data: Boolean = false,
                          @SerializedName("Message") val message: String = "",
                          @SerializedName("StatusCode") val statusCode: Int = 0)
