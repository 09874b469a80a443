package com.quatalio.agentport.customer.bean

/**
 * Every parameter has a default, so an empty instance needs no arguments.
 */
data class MostInterestRegion(
    val AreaId: Int = 0,
    val AreaName: String = "",
    val DistrictId: Int = 0,
    val DistrictName: String = ""
)
