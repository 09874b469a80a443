/*
 * Maps a Gson response of Code, Data and Msg, where Data carries a building ranking and a house
 * ranking that share one RankBean shape. Every field has a default, so Kotlin gives each class a
 * no-argument constructor and keys absent from the JSON keep those defaults.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class FootPrintBrowseRankBean(
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Data")
        val data: Data=Data(),
        @SerializedName("Msg")
        val msg: String = ""
) {
    data class Data(
            @SerializedName("BuildingRank")
            val buildingRank: List<RankBean> = emptyList(),
            @SerializedName("HouseRank")
            val houseRank: List<RankBean> = emptyList()
    ) {
        /**
         * LastBrowseTime stays a raw string with no parsing, and the property has both an integer
         * PropertyCode and a string PropertyID.
         */
        data class RankBean(
                @SerializedName("BrowseCount")
                val browseCount: Int = 0,
                @SerializedName("BuildingName")
                val buildingName: String = "",
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("LastBrowseTime")
                val lastBrowseTime: String = "",
                @SerializedName("PropertyCode")
                val propertyCode: Int = 0,
                @SerializedName("PropertyID")
                val propertyID: String = ""
        )
    }
}
