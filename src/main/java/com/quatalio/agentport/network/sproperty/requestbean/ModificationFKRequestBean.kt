/*
 * Holds the request data for modifying a record: two codes, a type, images, a remark and
 * attachments. Every field has a default, so an empty instance can be built.
 */
package com.quatalio.agentport.network.sproperty.requestbean

data class ModificationFKRequestBean(
        var ExplorationCode: Int = 0, //探勘id
        var ExplorationType: Int = 1, //探勘类型
        var ImageList: List<FangKanImage> = emptyList(), //图片
        var PropertyCode: Int = 0, //房源id
        var Remark: String = "", //备注
        var AccessoryList: List<Accessory> = emptyList() //附件列表
) {
    /**
     * AccessoryList and this alias would both compile to getAccessoryList on the JVM, so JvmName
     * renames the alias accessors to avoid a signature clash. Reads and writes pass straight
     * through to AccessoryList.
     */
    @get:JvmName("getaccessoryListAlias") @set:JvmName("setaccessoryListAlias")
    var accessoryList: List<Accessory>
        get() = AccessoryList
        set(value) { AccessoryList = value }

    /**
     * This alias works the same way for ExplorationType, whose default is 1 rather than 0.
     */
    @get:JvmName("getexplorationTypeAlias") @set:JvmName("setexplorationTypeAlias")
    var explorationType: Int
        get() = ExplorationType
        set(value) { ExplorationType = value }
}
