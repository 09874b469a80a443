/*
 * Decodes the response into MapFindHouseBean and hands its data to the lambda as a new mutable
 * list; built on BaseCallBack, it takes no progress dialog.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.MapFindHouseBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 房源查找，根据圆选择
 */
class MapCircleSelectHouseCallBack(private val callBack: (MutableList<MapFindHouse>) -> Unit) :
    BaseCallBack<String>() {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, MapFindHouseBean::class.java)
        callBack(bean.data.toMutableList())
    }
}
