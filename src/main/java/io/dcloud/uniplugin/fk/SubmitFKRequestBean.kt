package io.dcloud.uniplugin.fk

/**
 * ExplorationType and PlatForm default to 1; other codes default to 0.
 */
data class SubmitFKRequestBean(
    var AccessoryList: List<Accessory> = listOf(),
    var AppealExplorationCode: Int = 0,
    var AppealType: Int = 0,
    var ImageList: List<FangKanImage> = listOf(),
    var PropertyCode: Int = 0,
    var Remark: String = "",//备注
    var ExplorationType: Int = 1,
    var ExplorationOrderCode: Int = 0,//订单编号
    var PlatForm: Int = 1,
    var FKEmpCode: Int = 0,//房勘任看员编号
    var FKDepartCode: Int = 0//房勘任看员部门编号
)
