/*
 * Holds a customer and related contacts, which SApproval.getToNewHouse turns into query parameters
 * for the new-house transfer page.
 */
package com.quatalio.agentport.network.approval.requestbean

data class ToNewHouseBean(
    val relationArr: List<Person>,
    val customerId: String,
    val type: Int,
    val trade: Int,
    val level: Int,
    val customerNo: String,
) {
    data class Person(
        val name: String,
        val phone: String,
        val relationship: String,
    )
}
