package com.quatalio.agentport.onlinestore.bean

/**
 * @param lookCount 看房次数
 * @param visitorTime 访问时间
 * @param imageUrl 照片
 * @param houseName 房源名称
 * @param houseTypeStr 户型
 * @param acreage 面积（套内）
 * @param orientation 朝向
 * @param price 总价（售价）（元/月）
 * @param unitPrice (元/㎡）
 * @param visitorDateStr 访问时间
 * @param houseSysCode 房源编码
 * @param isFollows 是否跟进
 * @param browsType 浏览类型
 * @param houseTitle 房源Title
 * @param lookHouseId 带看id
 * @param entranceStr 带看备注
 */
data class FinHouseTrackBean
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; browsType
 * alone defaults to 1, and houseTitle is the only field that can change afterwards.
 */
constructor(
    val lookCount: Int = 0,
    val visitorTime: String = "",

    val imageUrl: String = "",
    val houseName: String = "",
    val houseTypeStr: String = "",

    val acreage: String = "",
    val orientation: String = "",
    val price: String = "",
    val unitPrice: String = "",

    val visitorDateStr: String = "",
    val houseSysCode: String = "",

    val isFollows: Int = 0,
    val browsType: Int = 1,
    var houseTitle: String = "",
    val lookHouseId: Int = 0,
    val entranceStr: String = ""
)
