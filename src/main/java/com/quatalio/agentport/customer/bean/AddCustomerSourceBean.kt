package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class AddCustomerSourceBean(
    @field:SerializedName("InquiryCode") //客户编号 默认0
    var inquiryCode: Int = 0,

    @field:SerializedName("AreaStr") //面积要求（如90-1512）
    var areaStr: String = "",

    @field:SerializedName("BuildingStr") //楼盘名称（多个以逗号隔开）
    var buildingStr: String = "",

    @field:SerializedName("BuyHousePurpose") //购房目的 默认0
    var buyHousePurpose: Int = 0,

    @field:SerializedName("CountFStr") //数量要求 （如1316）
    var countFStr: String = "",

    @field:SerializedName("CountT") //客户分类 默认0
    var countT: Int = 0,

    @field:SerializedName("CountWStr") //房型要求（如1室1厅1卫)
    var countWStr: String = "",

    @field:SerializedName("Decoration") //装修 默认0
    var decoration: Int = 0,

    @field:SerializedName("Direction") //朝向  默认0
    var direction: Int = 0,

    @field:SerializedName("ElevatorRequires")//电梯要求 默认0
    var elevatorRequires: Int = 0,

    @field:SerializedName("FloorRequires") //楼层要求 默认0
    var floorRequires: Int = 0,

    @field:SerializedName("Grade") //跟进等级 默认0
    var grade: Int = 0,

    @field:SerializedName("HousePropery") //房子产权(默认0 传页面下标)
    var housePropery: Int = 0,

    @field:SerializedName("InitialPayment") //首付预算
    var initialPayment: Double = 0.0,

    @field:SerializedName("InquiryContactWayStr") //联系电话 分号隔开 11234;121343
    var inquiryContactWayStr: String = "",

    @field:SerializedName("IsPsychoNewHouse") //现房期房(默认0 传页面下标)
    var isPsychoNewHouse: Int = 0,

    @field:SerializedName("MaxMJ") //面积要求 最大面积 默认String 0
    var maxMJ: String = "0",

    @field:SerializedName("MinMJ") //面积要求 最小面积 默认String 0
    var minMJ: String = "0",

    @field:SerializedName("PaymentWay") //付款方式(默认0 传页面下标)
    var paymentWay: Int = 0,

    @field:SerializedName("PsychoMaxPrice") //总价预算 最高预算 默认String 0
    var psychoMaxPrice: String = "0",

    @field:SerializedName("PsychoMinPrice") //总价预算 最低预算 默认String 0
    var psychoMinPrice: String = "0",

    @field:SerializedName("Purpose") //需求(默认0 传页面下标)
    var purpose: Int = 0,

    @field:SerializedName("RegisteredType") //客户标识  默认0
    var registeredType: Int = 0,

    @field:SerializedName("Remark") //带看记录（备注）
    var remark: String = "",

    @field:SerializedName("ShangQuanStr") //商圈名称（多个以逗号隔开）
    var shangQuanStr: String = "",

    @field:SerializedName("Source") //默认0  带看新增跟进客户 传 带看ID
    var source: Int = 0,

    @field:SerializedName("Trade") //行业(默认0 传页面下标)
    var trade: Int = 0,

    @field:SerializedName("WHDepartCode") //部门编号 默认0
    var wHDepartCode: Int = 0,

    @field:SerializedName("WHDepartName") //部门名称
    var wHDepartName: String = "",

    @field:SerializedName("WHEmpCode") //员工CODE
    var wHEmpCode: String = "",

    @field:SerializedName("WHEmpName") //员工姓名
    var wHEmpName: String = "",

    @field:SerializedName("NextStepID") //默认0
    var nextStepID: Int = 0,

    @field:SerializedName("SetAuditEmpCode") //默认0
    var setAuditEmpCode: Int = 0,

    @field:SerializedName("SetAuditEmpName") //默认""
    var setAuditEmpName: String = "",

    @field:SerializedName("RelationId") //默认""
    var relationId:String = "",
    var IsRepeat:Int = 1, //默认是1 不重复

)
