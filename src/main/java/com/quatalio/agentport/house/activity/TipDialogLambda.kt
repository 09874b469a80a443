/*
 * Private function object that shows each received string in a tip dialog on the activity, with
 * fixed arguments.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.baselibrary.utils.AndTipDialogUtils

private class TipDialogLambda(private val activity: AddHouseActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        AndTipDialogUtils.showTipDialogHandler(activity, it, 3, false, 2000)
    }
}
