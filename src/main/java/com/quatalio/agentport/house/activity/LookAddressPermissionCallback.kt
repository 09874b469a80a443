/*
 * Checks the lookAddress privilege from the loaded detail and then makes the activity's request
 * with HouseDetailActivityLookAddressAction, or shows the privilege text when access is denied.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils

internal class LookAddressPermissionCallback(private val activity: HouseDetailActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.run {
            // The Boolean argument is ignored, and only a value of 1 allows the request.
            if (propertyDetailBean.data.privilege.lookAddress.value == 1) {
                httpGetForceWriteFollow(HouseDetailActivityLookAddressAction(activity))
            } else {
                ToastUtils.showShort(propertyDetailBean.data.privilege.lookAddress.text)
            }
        }
    }

}
