/*
 * Reuses the whole sale-list screen for rentals, changing only `trade` to 3, which picks rent
 * price, rent quick search, lease expiry and rent sorting.
 */
package com.quatalio.agentport.house.fragment

import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean

class HouseRentFragment(bean: PropertyListOptionsResultBean.Data?, type: Int) : HouseSaleFragment(bean, type) {

    constructor() : this(null, PropertyListRequestBean.Type.HouseList.type)

    override val trade: Int
        get() = 3
}

fun newHouseRentFragmentInstance(bean: PropertyListOptionsResultBean.Data?, type: Int = PropertyListRequestBean.Type.HouseList.type) = HouseRentFragment(bean, type)
