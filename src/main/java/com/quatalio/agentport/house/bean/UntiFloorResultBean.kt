package com.quatalio.agentport.house.bean

import java.io.Serializable

//栋座、单元、楼层、楼号
data class UntiFloorResultBean(
    //栋座
    var donZuoName: String ="",
    var donZuoId: Int = 0,//栋座ID
    //单元
    var unitName: String ="",
    var unitId: Int=0,
    //楼层
    var floorName: String ="",
    var floorId: Int = 0,
    //楼号
    var houseNumName: String ="",
    var houseNumId: Int = 0,

    var sumFloor: Int = 0,//楼层总览的高层

    var customFloor: String = "",
    var customHouseNum: String = ""

): Serializable
