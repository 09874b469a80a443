/*
 * Handles the add-follow click on the house detail screen: it passes the "fy-foll-addfollow" key
 * and a FollowPermissionAction to PermissionConsts.isFlagNextToast, which begins the follow-up
 * permission chain.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class AddFollowClickListener(private val activity: HouseDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.run {
            // propertyDetailBean is lateinit; ignore clicks until the detail has loaded
            if (runCatching { propertyDetailBean }.isSuccess) {
                PermissionConsts.isFlagNextToast("fy-foll-addfollow", FollowPermissionAction(this))
            }
        }
    }
}
