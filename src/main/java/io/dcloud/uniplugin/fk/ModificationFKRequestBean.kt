/*
 * Gson request body for changing an existing exploration record, identified by explorationCode.
 * modificationFangKanRequest fills it and sets explorationType to 2 for video.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

data class ModificationFKRequestBean(
//房勘编号
    @SerializedName("ExplorationCode") var explorationCode:Int =0,
    @SerializedName("ExplorationType") var explorationType:Int =1,
    @SerializedName("ImageList") var imageList: List<FangKanImage> = listOf(),
    @SerializedName("PropertyCode") var propertyCode:Int =0,
    @SerializedName("Remark") var remark:String ="",
    @SerializedName("AccessoryList") var accessoryList: List<Accessory> = listOf()
)
