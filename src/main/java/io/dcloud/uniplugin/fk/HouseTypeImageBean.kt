/*
 * Gson model of the building image response: a Code/Msg envelope around a list of house types,
 * each holding its images.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

data class HouseTypeImageBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<Data> = listOf(),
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
            var OriginalImageUrl: String = "",
            @SerializedName("EnlargeImageUrl")
            var enlargeImageUrl: String = "",
            @SerializedName("RoomNum")
            var roomNum: Int = 0,
            var isSelecte: Boolean
        )
    }
}
