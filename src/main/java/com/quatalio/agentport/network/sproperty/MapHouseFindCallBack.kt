/*
 * Works exactly like MapCircleSelectHouseCallBack: the response becomes a MapFindHouseBean and its
 * data reaches the lambda as a new mutable list, with no progress dialog.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.MapFindHouseBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 地图找房
 */
class MapHouseFindCallBack(private val callBack: (MutableList<MapFindHouse>) -> Unit) :
    BaseCallBack<String>() {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, MapFindHouseBean::class.java)
        callBack(bean.data.toMutableList())
    }

}
