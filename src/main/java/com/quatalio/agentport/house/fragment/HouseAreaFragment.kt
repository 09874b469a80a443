package com.quatalio.agentport.house.fragment

//下拉框option的数值
val HouseOptionAreaText = "区域"

val HouseOptionDeptText = "门店"

val HouseOptionMetroText = "地铁"

/**
 * Each value goes with the text of the same option: area 0, metro 1, store 2.
 */
val HouseOptionDeptValue = "2"
val HouseOptionAreaValue = "0"
val HouseOptionMetroValue = "1"



fun newAreaFragmentInstance(): HouseAreaFragment {
    return HouseAreaFragment()
}
