/*
 * Two nullable flags read from FacialIsOpen and IsHaveUrl, both false when built without
 * arguments.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

data class FacStatus(
        @SerializedName("FacialIsOpen")
        val facialIsOpen: Boolean? = false,
        @SerializedName("IsHaveUrl")
        val isHaveUrl: Boolean? = false
)
