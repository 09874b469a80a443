/*
 * Holds one customer's detail fields, each defaulting to empty, false, zero or an empty list, so
 * an instance can be built with no arguments.
 */
package com.quatalio.agentport.customer.bean

/**
 * @Description: 客户详情
 */
data class CustomerInfoBean(
    var customerName:String="",
       var customerPhoneNum:String="",
       var ldtPhoneNum:String="",
       var encryptTel:String="",
       var isCustom:Boolean=false,
       var customerRelation:MutableList<CustomerRelation> = mutableListOf<CustomerRelation>(),
       var policymaker:Boolean = false,
       var contactWayCode: Int=0,
       var weChatCode:String="",
       var encryptWeChatCode:String="") {
    /**
     * Each related entry pairs a name with an integer id, both defaulted.
     */
    data class CustomerRelation(var name:String="",var id:Int=0)
}
