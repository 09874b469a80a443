/*
 * Decides the edit action from the property's privilege: an editProperty value of 1 opens the edit
 * screen with JumpEditCode, and any other value toasts its text.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils

class HouseDetailActivityEditPermissionResult(private val activity: HouseDetailActivity) : Function1<Boolean, Unit> {

    override fun invoke(flag: Boolean) {
        if (activity.propertyDetailBean.data.privilege.editProperty.value == 1){
            jumpEditHouseActivity(activity, activity.propertyDetailBean,activity.JumpEditCode)
        }else{
            ToastUtils.showShort(activity.propertyDetailBean.data.privilege.editProperty.text)
        }
    }
}
