package com.quatalio.agentport.customer.bean

/**
 * 客源搜索历史记录; a data class so equal texts count as one record.
 */
data class CustomerRecordBean(
    val text: String = ""
)
