/*
 * Describes a listing's title attributes in two forms: Gson uses the @SerializedName keys when
 * writing JSON, and toHttpParams writes the same capitalised keys as form parameters.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName
import com.zhouyou.http.model.HttpParams

/**
 * Every property is a var with a zero or empty default, so an instance can be built empty and
 * filled in later.
 */
data class HouseTittleRequest(
    @SerializedName("BuildingName") var buildingName: String = "",
    @SerializedName("CountF") var countF: Int = 0,
    @SerializedName("CountT") var countT: Int = 0,
    @SerializedName("Decorate") var decorate: Int = 0,
    @SerializedName("LookHouse") var lookHouse: Int = 0,
    @SerializedName("MJ") var mJ: Double = 0.0,
    @SerializedName("Orientation") var orientation: Int = 0
)
{
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            // BuildingName goes in as is; every other value is converted with toString.
            put("BuildingName", buildingName)
            put("CountF", countF.toString())
            put("CountT", countT.toString())
            put("Decorate", decorate.toString())
            put("LookHouse", lookHouse.toString())
            // MJ is a Double, so 85.0 is sent as "85.0", not "85".
            put("MJ", mJ.toString())
            put("Orientation", orientation.toString())
        }
    }
}
