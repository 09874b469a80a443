/*
 * Gson-mapped response carrying a status code, a message and a list of rooms, each room grouping
 * its images with a selection flag per image.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class HouseTypeImageBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<Data> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    data class Data(
        @SerializedName("ImageList")
        var imageList: List<Image> = listOf(),
        @SerializedName("RoomID")
        var houseTypeId: Int = 0,
        @SerializedName("RoomName")
        var houseTypeName: String = ""
    ) {
        data class Image(
            @SerializedName("BuildingImageCode")
            var buildingImageCode: Int = 0,
            @SerializedName("ImageUrl")
            var imageUrl: String = "",
            var OriginalImageUrl: String = "",//原始图片
            @SerializedName("RoomNum")
            var roomNum: Int = 0,
            var isSelecte: Boolean//是否是选中状态
        ) {
            /**
             * Forwards to OriginalImageUrl; the JvmName overrides keep these accessors from
             * clashing with the getOriginalImageUrl/setOriginalImageUrl methods Kotlin already
             * generates for that field.
             */
            @get:JvmName("getoriginalImageUrlAlias") @set:JvmName("setoriginalImageUrlAlias")
            var originalImageUrl: String
                get() = OriginalImageUrl
                set(value) { OriginalImageUrl = value }
        }
    }
}
