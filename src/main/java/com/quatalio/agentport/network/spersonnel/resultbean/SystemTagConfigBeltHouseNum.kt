package com.quatalio.agentport.network.spersonnel.resultbean

data class SystemTagConfigBeltHouseNum(
    val RentNum: Int = 0,
    val SellNum: Int = 0
)
