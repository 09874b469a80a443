/*
 * Handles a phone tap on the detail screen by choosing an action from the click type.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.utils.showTipDialog

class CallTypeClickAction(private val activity: CustomerBeltSeeDetailActivity) : (String, Int) -> Unit {

    override fun invoke(phone: String, clickType: Int) {
        when (clickType) {
            // Types 1 and 3 ask for CALL_PHONE and hand the number to
            // CallPhoneAfterPermissionListener. An empty number skips the permission request
            // entirely.
            1, 3 -> {
                if (!StringUtils.isEmpty(phone)) {
                    activity.ApplyForPermission(CallPhoneAfterPermissionListener(activity, phone) as BaseAndActivity.OnNextBase, "android.permission.CALL_PHONE")
                }
            }
            // Type 2 only shows a callback notice and dials nothing; any other type does nothing.
            2 -> {
                showTipDialog("电话回拨中，请注意接听...")
            }
        }
    }
}
