package com.quatalio.agentport.house.bean

//编辑房源--->朝向-装修-请访
class ResultOrientationBean( var orientationName: String = "",
                             var orientationId: Int = 0,
                             var zhuangXiuName: String = "",
                             var zhuangXiuId: Int = 0,
                             var lookHouseName: String = "",
                             var lookHouseId: Int = 0)
