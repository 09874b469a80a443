/*
 * Holds one title and value pair for display.
 */
package com.quatalio.agentport.fangkan.bean

data class FangKangInfoBean(
    val tittle: String = "",
    val value: String = "",
)
