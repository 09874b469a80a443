/*
 * Holds a tip text and a text with one boolean flag, all required.
 */
package com.quatalio.agentport.house.bean

data class HouseDetailBaseBean(
    val textTips: String,
    val text: String,
    val lightStatus: Boolean
)
