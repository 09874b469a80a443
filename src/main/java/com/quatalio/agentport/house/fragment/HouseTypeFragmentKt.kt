package com.quatalio.agentport.house.fragment

/**
 * Returns a new instance on every call, with no arguments bundle set.
 */
fun newHouseTypeFragmentInstance(): HouseTypeFragment {
    return HouseTypeFragment()
}
