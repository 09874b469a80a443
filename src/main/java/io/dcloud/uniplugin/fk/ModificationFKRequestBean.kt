package io.dcloud.uniplugin.fk

/**
 * Lists default to empty rather than null; ExplorationType defaults to 1.
 */
data class ModificationFKRequestBean(
//房勘编号
    var ExplorationCode:Int =0,
    var ExplorationType:Int =1,
    var ImageList: List<FangKanImage> = listOf(),
    var PropertyCode:Int =0,
    var Remark:String ="",
    var AccessoryList: List<Accessory> = listOf()
)
