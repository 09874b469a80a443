/*
 * Starts the follow flow: after the guard on propertyDetailBean, PermissionConsts.isFlagNextToast
 * checks the fy-follow flag with HouseDetailActivityFollowPermission as its next action.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

class HouseDetailActivityFollowClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            PermissionConsts.isFlagNextToast("fy-follow", HouseDetailActivityFollowPermission(activity))
        }
    }
}
