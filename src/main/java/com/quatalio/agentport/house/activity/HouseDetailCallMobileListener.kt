/*
 * Reloads the property detail through the activity's getDetail whenever HouseCallMobileFragment
 * asks for onRefresh.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.utils.fragment.HouseCallMobileFragment

/**
 * @description: HouseDetailActivity close HouseCallMobileFragment.CallMobile
 */
class HouseDetailCallMobileListener(private val activity: HouseDetailActivity) : HouseCallMobileFragment.CallMobile {
    override fun onRefresh() {
        activity.getDetail()
    }
}
