package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

//编辑房源--->动态加载-Roles
data class Role(
        @SerializedName("IsRequired")
        var isRequired: Int = 0,
        @SerializedName("Text")
        var text: String = "",
        @SerializedName("Value")
        var value: String = ""
)
