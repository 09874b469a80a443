/*
 * Holds a property-inspection feedback submission: attachment and photo lists, property,
 * appointment, employee and department codes, and remark, type and platform values. All fields are
 * mutable and have defaults, so an empty instance can be filled in step by step.
 */
package com.quatalio.agentport.network.sproperty.requestbean

/**
 * 提交房勘反馈
 */
data class SubmitFKRequestBean(
    var AccessoryList: List<Accessory> = emptyList(),   // 附件列表
    var AppealExplorationCode: Int = 0,                 // 房勘预约编码
    var AppealType: Int = 0,                            // 房勘申请类型
    var ImageList: List<FangKanImage> = emptyList(),    // 照片数组
    var PropertyCode: Int = 0,                          // 房源编码
    var Remark: String = "",                            // 备注
    var ExplorationType: Int = 1,                       // 房勘类型
    var ExplorationOrderCode: Int = 0,                  // 房勘预约申请id
    var PlatForm: Int = 1,                              // 平台渠道
    var FKEmpCode: Int = 0,                             // 员工编码
    var FKDepartCode: Int = 0                           // 部门编码
) {
    /**
     * Without these JvmName overrides, this alias's accessors would get the same JVM names as
     * AccessoryList's and clash, although both read and write the same value.
     */
    @get:JvmName("getaccessoryListAlias") @set:JvmName("setaccessoryListAlias")
    var accessoryList: List<Accessory>
        get() = AccessoryList
        set(value) { AccessoryList = value }

    @get:JvmName("getexplorationTypeAlias") @set:JvmName("setexplorationTypeAlias")
    var explorationType: Int
        get() = ExplorationType
        set(value) { ExplorationType = value }
}
