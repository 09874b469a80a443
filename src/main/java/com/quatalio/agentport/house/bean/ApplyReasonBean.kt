/*
 * Holds a Value and a Text string, each defaulting to empty.
 */
package com.quatalio.agentport.house.bean

data class ApplyReasonBean(
        val Value: String = "",
        val Text: String = ""
)
