package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.house.adapter.HouseCallMobileAdapter

fun newHouseCallMobileFragmentDialog(houseCallMobileAdapter: HouseCallMobileAdapter): HouseCallMobileFragment {
    return HouseCallMobileFragment(houseCallMobileAdapter)
}
