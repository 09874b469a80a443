/*
 * Holds one editable row with a required flag, a type key and label, a value and its display text,
 * an optional unit, and an option list that callers can change.
 */
package com.quatalio.agentport.customer.bean

import com.quatalio.agentport.base.bean.BaseOptionBean

data class HouseQuickModifyBean(
    val isRequired:Boolean=false,
    val typeValue: String= "",
    val typeName: String= "",
    var contentValue: String="",
    var content: String= "",
    var unit:String="",
    var unitValue:String= "0",
    val showArrow: Boolean = false,
    //是否显示单位
    val showUnit: Boolean =false,
    val list: MutableList<BaseOptionBean> = mutableListOf(),
) {
    /**
     * Prints every constructor property in declaration order, and shows the option list through
     * the list's own toString.
     */
    override fun toString(): String {
        return "HouseQuickModifyBean(isRequired=$isRequired, typeValue='$typeValue', typeName='$typeName', contentValue='$contentValue', content='$content', unit='$unit', unitValue='$unitValue', showArrow=$showArrow, showUnit=$showUnit, list=$list)"
    }
}
