package com.quatalio.agentport.network.sproperty.requestbean

/**
 * Description: 附件
 */
data class Accessory(
    /** 附件名 */
    var AccessoryName: String = "",
    /** 附件路径 */
    var AccessoryUrl: String = "",
    var AccessoryCode: Int = 0
)
