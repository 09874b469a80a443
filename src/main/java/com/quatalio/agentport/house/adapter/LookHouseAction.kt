package com.quatalio.agentport.house.adapter

/**
 * Action taken on a look-house entry: add, edit or view details.
 */
enum class LookHouseAction {
    // 新增
    Add,
    // 编辑
    Edit,
    // 详情
    Details


}
