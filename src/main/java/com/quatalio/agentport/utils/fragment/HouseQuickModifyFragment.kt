package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

/**
 * Key names for the quick-modify fields; each value equals its constant's name.
 */
const val QuickType = "QuickType"
const val QuickStatus = "QuickStatus"
const val QuickCount = "QuickCount"
const val QuickRate = "QuickRate"
const val QuickSquare = "QuickSquare"
const val QuickFloor = "QuickFloor"
const val QuickDecoration = "QuickDecoration"
const val QuickOrientation = "QuickOrientation"
const val QuickPriceUnit = "QuickPriceUnit"
const val QuickPrice = "QuickPrice"
/**
 * 房源快速修改
 */
fun newHouseQuickModifyDialog(propertyBean: PropertyDetailResultBean.Data): HouseQuickModifyFragment {
    // The property data goes through the constructor rather than arguments.
    val dialog = HouseQuickModifyFragment(propertyBean)
    return dialog
}
