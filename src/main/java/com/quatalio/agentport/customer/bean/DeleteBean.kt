/*
 * Holds an inquiry's number, code and name plus codes and names of linked employees; every
 * property, even IsLeave and IsOpen, is a String.
 */
package com.quatalio.agentport.customer.bean

data class DeleteBean(
    val InquiryNo: String,
    val InquiryCode: String,
    val Name: String,
    val NextEmpCode: String,
    val NextEmpName: String,
    val CreateEmpName: String,
    val CreateEmpCode: String,
    val TypeName: String,
    val IsLeave: String,
    val IsOpen: String,
    val WHEmpCode: String,
    val WHEmpName: String,
    val CreatorEmpCode: String,
    val CreatorEmpName: String
)
