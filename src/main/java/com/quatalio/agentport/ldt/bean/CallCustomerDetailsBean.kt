/*
 * Gson fills this response wrapper from the JSON keys Data, Message, PM and StatusCode.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can construct it without arguments and missing keys keep
 * these defaults.
 */
data class CallCustomerDetailsBean (

    @SerializedName("Data")
    var `data`: CallCustomerDetails = CallCustomerDetails(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("PM")
    var pM: Any? = Any(),
    @SerializedName("StatusCode")
    var statusCode: Int = 0
)
