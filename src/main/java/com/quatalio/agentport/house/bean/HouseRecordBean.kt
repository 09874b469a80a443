/*
 * Wraps a single text string, which is empty when not given.
 */
package com.quatalio.agentport.house.bean

data class HouseRecordBean(
    val text: String = ""
)
