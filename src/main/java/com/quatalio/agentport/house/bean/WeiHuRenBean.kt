package com.quatalio.agentport.house.bean

/**
 * 维护人实体类
 */
class WeiHuRenBean(
        var WHDepartCode: Int = 0,
        var WHDepartName: String = "",
        var WHEmpCode: Int = 0,
        var WHEmpName: String = "")
