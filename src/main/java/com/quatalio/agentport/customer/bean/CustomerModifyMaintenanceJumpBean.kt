package com.quatalio.agentport.customer.bean

import java.io.Serializable

/**
 *    参数类 ： 客户修改维护
 */
data class CustomerModifyMaintenanceJumpBean(
    val customerName: String,
    val customerNo: String,
    //客户Code
    val customerCode: String,
    val cityID: Int,
    val systemTag: String

    ): Serializable {
}
