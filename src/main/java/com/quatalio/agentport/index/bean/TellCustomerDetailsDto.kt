/*
 * Response envelope that maps the Data, Message and StatusCode keys to a MarkUserDetails payload,
 * a message and a status code.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so there is a no-arg constructor and absent keys keep these
 * defaults.
 */
data class TellCustomerDetailsDto(
    @SerializedName("Data")
    var data: MarkUserDetails = MarkUserDetails(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("StatusCode")
    var statusCode: Int = 0
)
