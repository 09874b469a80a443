/*
 * Exposes the activity's tip dialog as a (String) -> Unit, so a message can be passed as a
 * callback.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.baselibrary.utils.AndTipDialogUtils

//showTip
class ShowTipFunction constructor(
    private val activity: AddHouseActivity
) : (String) -> Unit {
    override  fun invoke(it: String) {
        AndTipDialogUtils.showTipDialogHandler(activity, it, 3, false, 2000)
    }
}
