package com.quatalio.agentport.house.fragment

import com.quatalio.agentport.customer.bean.OwnerInfoBean

/**
 * Arguments are forwarded in order. The defaults mean not adding a house, cityID 0, an empty
 * systemTag and not editing.
 */
fun newHouseAddContactFragment(
    bottom: String,
    custInfoBean: OwnerInfoBean?,
    isAddHouse: Boolean = false,
    cityID: Int = 0,
    systemTag: String = "",
    isEdit: Boolean = false
): HouseAddContactFragment {
    return HouseAddContactFragment(bottom, custInfoBean, isAddHouse, cityID, systemTag, isEdit)
}
