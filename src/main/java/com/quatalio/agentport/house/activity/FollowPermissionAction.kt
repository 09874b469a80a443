/*
 * Second step of the add-follow chain: it checks the Follow permission name and hands off to
 * ForceWriteFollowPermissionCallback.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class FollowPermissionAction(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        PermissionConsts.isContainsToast(PropertyPermission.Follow.name, ForceWriteFollowPermissionCallback(activity))
    }

}
