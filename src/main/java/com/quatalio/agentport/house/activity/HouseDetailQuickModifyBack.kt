/*
 * Quick-modify dialog callback that reloads the house detail on every return, whatever the flag.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.utils.fragment.HouseQuickModifyFragment

class HouseDetailQuickModifyBack(private val activity: HouseDetailActivity) :
    HouseQuickModifyFragment.DialogBack {
    override fun onBack(flag: Boolean) {
        activity.getDetail()
    }
}
