package com.quatalio.agentport.ldt.bean

/**
 * 无效类型
 */
data class InvalidTypeBean(
    var text: String = "",
    var isSelect: Boolean = false,
)
