package com.quatalio.agentport.utils.constants

/**
 * The three ChangeMaintainer values drop their prefix ("EmpCode", "FollowCode", "PropertyCode").
 * Both sides must use these constants, not the property names.
 */
object KeyConsts {
    /** 公共池类型  */
    const val PublicPoolType = "PublicPoolType"

    /**
     * 查询类型  1:品宣公盘 2：板块公盘  设置楼盘
     */
    const val QueryScene = "QueryScene"

    /** 商机管理 楼盘带过来的参数  */
    const val CommercialOpportunityAddCust = "CommercialOpportunityAddCust"

    /** 商机管理 楼盘带过来的参数  */
    const val CommercialOpportunityBean = "CommercialOpportunityBean"

    /**
     * 更换维护人 维护经纪人选号返回员工号
     */
    const val ChangeMaintainerEmpCode = "EmpCode"

    /**
     * 更换维护人 维护经纪人选号返回跟进方式
     */
    const val ChangeMaintainerFollowCode = "FollowCode"

    /**
     * 更换维护人 房源需要logcode
     */
    const val ChangeMaintainerPropertyCode = "PropertyCode"
}
