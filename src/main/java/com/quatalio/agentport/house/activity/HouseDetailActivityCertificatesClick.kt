/*
 * Opens the certificates screen for the current property when the fy-pro-idcardinfo permission
 * flag is set, otherwise shows a no-permission toast.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.utils.constants.PermissionConsts

class HouseDetailActivityCertificatesClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Nothing happens when reading propertyDetailBean throws.
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            if (PermissionConsts.isFlag("fy-pro-idcardinfo")) {
                // Passes code, system tag, number and building name from the detail data.
                jumpCertificatesActivity(activity, activity.propertyDetailBean.data.propertyCode, activity.propertyDetailBean.data.systemTag, activity.propertyDetailBean.data.propertyNo, activity.propertyDetailBean.data.buildingName)
            } else {
                ToastUtils.showShort("无权限操作")
            }
        }
    }
}
