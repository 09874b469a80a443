package com.quatalio.agentport.house.bean

//请访页-搜索页bean
data class SearchHouseBean(
        var houseName: String,
        var houseNum: String)
