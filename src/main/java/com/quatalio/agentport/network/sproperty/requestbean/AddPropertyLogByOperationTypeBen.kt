/*
 * Pairs a log subtype with a parameter object that holds one property code.
 */
package com.quatalio.agentport.network.sproperty.requestbean

data class AddPropertyLogByOperationTypeBen(
    var LogSubType: String = "",
    var Param: MParam = MParam()
) {
    data class MParam(
        var PropertyCode:String = ""
    )
}
