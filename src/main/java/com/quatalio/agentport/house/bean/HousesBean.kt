/*
 * Holds one building's ID and name with its area, shangQuan and purpose IDs beside their display
 * names, plus property codes; every field is mutable and defaulted.
 */
package com.quatalio.agentport.house.bean

import java.io.Serializable

data class HousesBean (
    var buildingID :Int = 0,
    var buildingName : String ="",
    var areaID :Int = 0,
    var areaName :String = "",
    var shangQuanID :Int = 0,
    var shangQuanName :String ="",
    var isCustomHouseNum :Int =0,
    var DataPropertyCode :Int = 0,
    var PropertyCode :Int =0,
    var Purpose :Int = 0,
    var PurposeName :String =""
) : Serializable
