/*
 * This is the response envelope for the store summary. If the Data key is missing, data keeps a
 * fresh all-zero OnLineStoreMini.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class OnLineStoreMiniDo(
    @SerializedName("Data")
    var `data`: OnLineStoreMini = OnLineStoreMini(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("StatusCode")
    var statusCode: Int = 0,
)
