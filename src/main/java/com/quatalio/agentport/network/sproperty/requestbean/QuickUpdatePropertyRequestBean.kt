/*
 * Collects the values for a quick property update as strings and flattens them into an HttpParams
 * form for the request, with one entry per field and each key spelled exactly like its property
 * name.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * The last three fields default to "0", so a caller that leaves them out still sends those keys
 * with that value; every other field must be passed in.
 */
data class QuickUpdatePropertyRequestBean(
    val EditBranchType: String,
    val PropertyCode: String,
    val Trade: String,
    val Purpose: String,
    val Price: String,
    val RentType: String,
    val MJ: String,
    val CountF: String,
    val CountT: String,
    val CountW: String,
    val CountY: String,
    val Decorate: String,
    val Orientation: String,
    val PropertyType: String,
    val HouseRate: String,
    val OfficeFloorType: String = "0",
    val OfficeStartFloor: String = "0",
    val FloorNum: String = "0"
) {
    /**
     * Each call builds a new HttpParams from the current field values and puts all eighteen fields
     * in it, with no checks or skipping of empty strings.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("EditBranchType", EditBranchType)
        params.put("PropertyCode", PropertyCode)
        params.put("Trade", Trade)
        params.put("Purpose", Purpose)
        params.put("Price", Price)
        params.put("RentType", RentType)
        params.put("MJ", MJ)
        params.put("CountF", CountF)
        params.put("CountT", CountT)
        params.put("CountW", CountW)
        params.put("CountY", CountY)
        params.put("Decorate", Decorate)
        params.put("Orientation", Orientation)
        params.put("PropertyType", PropertyType)
        params.put("HouseRate", HouseRate)
        params.put("OfficeFloorType", OfficeFloorType)
        params.put("OfficeStartFloor", OfficeStartFloor)
        params.put("FloorNum", FloorNum)
        return params
    }
}
