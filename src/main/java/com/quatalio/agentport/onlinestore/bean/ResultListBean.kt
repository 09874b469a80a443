/*
 * Generic Gson-mapped response wrapping a list of T, whose message comes from the Msg key rather
 * than Message.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class ResultListBean<T>(@SerializedName("StatusCode") var code: Int = 0,
                             @SerializedName("Data") var data: List<T>,
                             @SerializedName("Msg") var msg: String = "")
