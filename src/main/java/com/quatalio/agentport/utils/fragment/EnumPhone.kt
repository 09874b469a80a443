/*
 * Pairs each phone action with a fixed integer operationType, 0 or 1.
 */
package com.quatalio.agentport.utils.fragment

enum class EnumPhone(val operationType: Int) {
    CallPhone(0),//拨打电话
    SeePhone(1)//查看号码
}
