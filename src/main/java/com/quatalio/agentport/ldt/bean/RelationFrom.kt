package com.quatalio.agentport.ldt.bean

/**
 * Codes are 2 and 4, not consecutive, so never derive them from ordinal.
 */
enum class RelationFrom(val code:Int) {
    //关联类型
    CallAuto(2),//自动通话点击打电话进入
    CallManual(4);//手动电话点击打电话进入
}
