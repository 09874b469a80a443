/*
 * A no-argument callback that, when invoked, passes the property's trade and its code, converted
 * to a string, to startContrastWebActivity.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

/**
 * 加入对比成功、确认提示后，打开这套房源的对比网页
 */
class HouseDetailActivityCompareResultCallback(private val data: PropertyDetailResultBean.Data) : Function0<Unit> {

    override fun invoke() {
        startContrastWebActivity(data.trade, data.propertyCode.toString())
    }
}
