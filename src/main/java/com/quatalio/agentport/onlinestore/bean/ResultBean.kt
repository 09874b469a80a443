/*
 * Generic Gson wrapper pairing StatusCode and Msg with a Data payload of type T.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class ResultBean<T>(
        @SerializedName("StatusCode")
        var code: Int = 0,

        @SerializedName("Data")
        var data: T,

        @SerializedName("Msg")
        var msg: String = ""
)
