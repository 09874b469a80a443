/*
 * Immutable value holding an inquiry's number, code, names, creator, previous status and
 * department code.
 */
package com.quatalio.agentport.customer.bean

data class ActivateBean(
    val InquiryNo: String,
    val InquiryCode: String,
    val Name: String,
    val ApplyName: String,
    val CreateEmpName: String,
    val CreateEmpCode: String,
    val OldStatus: Int,
    val WHDepartCode: Int
)
