/*
 * Third step of the add-follow chain: it checks the writeFollow privilege from the loaded detail
 * and then requests the forced follow-ups for the property, showing a progress dialog while the
 * request runs.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseIProgressDialog

internal class ForceWriteFollowPermissionCallback(private val activity: HouseDetailActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.run {
            // The Boolean argument is ignored, so only the privilege value decides whether the
            // request is sent.
            if (propertyDetailBean.data.privilege.writeFollow.value == 1) {
                // The property's systemTag goes with the request, and ForceWriteFollowCallback
                // handles the result.
                HttpSComm.httpGetForceWriteFollow(1, propertyDetailBean.data.propertyCode, 3,
                        propertyDetailBean.data.systemTag, ForceWriteFollowCallback(activity, BaseIProgressDialog(activity)))
            } else {
                ToastUtils.showShort(propertyDetailBean.data.privilege.writeFollow.text)
            }
        }
    }

}
