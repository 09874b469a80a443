/*
 * Mutable holder of an integer code and two text fields, defaulting to zero and empty strings.
 */
package com.quatalio.agentport.house.bean

data class PropertyJson(
    var PropertyCode: Int = 0,
    var HouseSysCode: String = "",
    var HouseHighlights: String = "",
)
