/*
 * Checks the Edit property permission via PermissionConsts.isContainsToast, with
 * HouseDetailActivityEditPermissionResult as the callback taking its Boolean result.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.utils.constants.PermissionConsts

class HouseDetailActivityEditPermission(private val activity: HouseDetailActivity) : Function0<Unit> {

    override fun invoke() {
        PermissionConsts.isContainsToast(PropertyPermission.Edit.name, HouseDetailActivityEditPermissionResult(activity))
    }
}
