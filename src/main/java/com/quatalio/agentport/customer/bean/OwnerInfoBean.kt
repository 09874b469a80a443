/*
 * Holds a customer's name, plain and encrypted phone numbers, relation to the house, and handling
 * department and employee, all as mutable fields with empty or zero defaults.
 */
package com.quatalio.agentport.customer.bean

data class OwnerInfoBean(
    var customerName: String = "",  //客户姓名
    var customerPhoneNum: String = "", //客户手机号码
    var encryptTel: String = "", //加密的客户手机号
    var isCustom: Boolean = false,//是否自定义
    var customerRelation: ParameterBean = ParameterBean(), //与房屋关系
    var policymaker: Boolean = false,//是否决策人
    var contactWayCode: Int = 0,//业主联系方式
    var deptCode: String = "",
    var deptName: String = "",
    var empCode: String = "",
    var empName: String = "",
    var remark: String = "",
    var isEditCreator: Int = 0//是否有权限
)
