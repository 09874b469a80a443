/*
 * Wraps a building search response whose Data list holds entries with area, ShangQuan and building
 * ids and names plus an isSelecte flag; entries compare by building only.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class SearchBuildingBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: MutableList<Data> = ArrayList(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    var pM: Any = Any()
) {
    data class Data(
        @SerializedName("AreaID")
        var areaID: Int = 0,
        @SerializedName("AreaName")
        var areaName: String = "",
        @SerializedName("BuildingID")
        var buildingID: Int = 0,
        @SerializedName("BuildingName")
        var buildingName: String = "",
        @SerializedName("ShangQuanID")
        var shangQuanID: Int = 0,
        @SerializedName("ShangQuanName")
        var shangQuanName: String = "",
        var isSelecte: Boolean = false
    ) {
        // Entries are considered equal when they refer to the same building
        override fun equals(other: Any?): Boolean {
            // Area, ShangQuan and isSelecte are left out, so toggling selection keeps an entry
            // matching its copy in lists and sets.
            if (this === other) return true
            if (other !is Data) return false
            if (buildingID != other.buildingID) return false
            if (buildingName != other.buildingName) return false
            return true
        }
        /**
         * Equal entries must hash alike, so only the fields used by equals feed in: id 5 with name
         * "A" gives 31*5+65 = 220.
         */
        override fun hashCode(): Int {
            // The hash is built from buildingID and buildingName only.
            var result = buildingID
            result = 31 * result + buildingName.hashCode()
            return result
        }
    }
}
