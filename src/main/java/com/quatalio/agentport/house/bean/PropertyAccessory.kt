/*
 * Carries a name, URL and photo date, device and address, each defaulting to an empty string.
 */
package com.quatalio.agentport.house.bean

data class PropertyAccessory(
    val AccessoryName: String = "",
    val AccessoryUrl: String = "",
    val PhotoDate: String = "",
    val PhotoDevice: String = "",
    val PhotoAddress: String = ""
)
