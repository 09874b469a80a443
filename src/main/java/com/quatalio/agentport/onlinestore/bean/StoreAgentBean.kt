/*
 * Wraps one StoreAgentInfo under Data, with code and message read from the StatusCode and Msg
 * keys.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class StoreAgentBean (@SerializedName("StatusCode") var code : Int =0,
                           @SerializedName("Data") var data : StoreAgentInfo,
                           @SerializedName("Msg") var msg:String = "")
