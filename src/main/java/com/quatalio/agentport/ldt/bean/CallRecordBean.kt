/*
 * Holds the time text for one call record entry, empty by default.
 */
package com.quatalio.agentport.ldt.bean

data class CallRecordBean(
    val time: String = "",
)
