package com.quatalio.agentport.house.bean

/** 绑定房间数量实体类 */
data class HouseTypeBean(
    var typeNum: Int = 0,
    var typeUnit: String = "室"
)
