package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.index.activity.newMortgageCalculatorInstance
import com.quatalio.agentport.utils.constants.PermissionConsts

/**
 * @description: HouseDetailActivity.initListener() -> mortgage calculator click close
 */
class HouseDetailCalcClick(private val activity: HouseDetailActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // propertyDetailBean is lateinit; do nothing until the detail has loaded
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            // The calculator opens only through the "sy-calc" permission check.
            PermissionConsts.isFlagNextToast("sy-calc") {
                // Seeds the calculator with the loaded price and MJ from the detail.
                newMortgageCalculatorInstance(
                    activity,
                    activity.propertyDetailBean.data.price,
                    activity.propertyDetailBean.data.MJ
                )
            }
        }
    }
}
