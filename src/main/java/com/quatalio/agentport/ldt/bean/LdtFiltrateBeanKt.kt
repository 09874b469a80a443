@file:JvmName("LdtFiltrateBeanKt")

package com.quatalio.agentport.ldt.bean

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.utils.toIntNum

/**
 * 将BaseOptionBean LIst 转SubParam类型List
 */
fun List<BaseOptionBean>.getSubParamList():List<AddHouseOptionsBean.Data.SubParam>{
    val list = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
    // Input order is kept, text is copied as is and value goes through toIntNum; empty input gives
    // an empty list.
    this.forEach {
        val param = AddHouseOptionsBean.Data.SubParam()
        param.text = it.text
        param.value = it.value.toIntNum()
        list.add(param)
    }
    return list
}
