package com.quatalio.agentport.customer.bean

data class FootPrintCountBean(
    val Code: Int = 0,
    val Data: Data=Data(),
    val Msg: String = ""
)
