/*
 * Holds an area and a district, each by id and name, mapped from capitalised JSON keys by Gson.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class MostInterestRegion(
    @SerializedName("AreaId")
    val areaId: Int = 0,
    @SerializedName("AreaName")
    val areaName: String = "",
    @SerializedName("DistrictId")
    val districtId: Int = 0,
    @SerializedName("DistrictName")
    val districtName: String = ""
)
