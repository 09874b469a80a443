/*
 * One option as a Text and Value pair from JSON, plus an isSelect flag.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class RadioSelecteBean(
    @SerializedName("Text")
    var text: String = "",
    @SerializedName("Value")
    var value: String = "",
    var isSelect:Boolean
)
