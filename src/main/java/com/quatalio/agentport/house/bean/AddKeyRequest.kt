package com.quatalio.agentport.house.bean

/**
 * 新增钥匙请求参数
 */
data class AddKeyRequest(
    /** 过程码 */
    var KeyCode: Int = 0,

    /** 楼盘名称 */
    var BuildingName: String = "",

    /** 楼盘CODE */
    var BuildingCode: Int = 0,

    /** 录入经纪人所属部门CODE */
    var DepartCode: Int = 0,

    /** 录入经纪人所属部门名称 */
    var DepartName: String = "",

    /** 录入经纪人CODE */
    var EmpCode: Int = 0,

    /** 录入经纪人姓名 */
    var EmpName: String = "",

    /** 钥匙柜编号 */
    var KeyCabinet: String = "",

    /** 钥匙存放部门CODE */
    var KeyDepartCode: Int = 0,

    /** 钥匙编号 */
    var KeyNo: String = "",

    /** 钥匙凭证信息集合 */
    var KeyReceiptList: MutableList<KeyReceipt> = ArrayList(),

    /** 钥匙来源 */
    var KeySource: Int = 0,

    /** 钥匙状态 */
    var KeyStatus: Int = 0,

    /** 钥匙柜名称 */
    var KeyStoreName: String = "",

    /** 钥匙类型 */
    var KeyType: Int = 0,

    /** 下一操作步骤ID */
    var NextStepID: Int = 0,

    /** 楼盘物业CODE */
    var PropertyCode: Int = 0,

    /** 备注 */
    var Remark: String = "",

    /** 对比审批经纪人CODE */
    var SetAuditEmpCode: Int = 0,

    /** 对比审批经纪人姓名 */
    var SetAuditEmpName: String = "",

    /** 交易类型 */
    var Trade: Int = 0,

    /** 入柜审核人CODE */
    var WHEmpCode: Int = 0
) {
    /**
     * 钥匙凭证信息
     */
    data class KeyReceipt(
        /** 过程码 */
        var AccessoryCode: Int = 0,

        /** 钥匙凭证名称 */
        var AccessoryName: String = "",

        /** 图片类型 */
        var AccessorySubType: Int = 0,

        /** 钥匙凭证地址 */
        var AccessoryUrl: String = ""
    )
}
