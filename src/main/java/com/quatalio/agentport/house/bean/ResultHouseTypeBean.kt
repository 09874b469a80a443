package com.quatalio.agentport.house.bean

//编辑房源--->获取房屋户型(获取)
data class ResultHouseTypeBean(
        var htName: String = "",
        var htSId: Int = 0,
        var htTId: Int = 0,
        var htWId: Int = 0,
        var htYTId: Int = 0
)
