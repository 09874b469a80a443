/*
 * Gson maps the JSON keys Code, Data and Msg onto these lowercase properties, reading Data as a
 * list of strings.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class PropertyPermissionBean(

    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<String> = mutableListOf(),
    @SerializedName("Msg")
    var msg: String = ""
)
