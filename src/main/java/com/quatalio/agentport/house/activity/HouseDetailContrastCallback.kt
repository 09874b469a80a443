/*
 * Opens the contrast web screen with the trade value and the property code as text, both taken
 * from the captured data.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

/**
 * @description: HouseDetailActivity.initListener() -> contrast callback close
 */
internal class HouseDetailContrastCallback(private val data: PropertyDetailResultBean.Data) : () -> Unit {
    override fun invoke() {
        startContrastWebActivity(data.trade, data.propertyCode.toString())
    }
}
