/*
 * Handles the forced follow-up list that comes back before a call. It opens one follow-up form per
 * entry, in reverse list order. It then asks the activity for CALL_PHONE with a handler that dials
 * when the permission is granted.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean

class CustomerDetailCallCoerceAction(
    private val activity: CustomerDetailActivity,
    private val mobile: String
) : (ForceWriteFollowBean?) -> Unit {
    override fun invoke(bean: ForceWriteFollowBean?) {
        // Starts as the activity's EditFollowCodeF, so only the first form opened carries that
        // request code.
        var num = activity.EditFollowCodeF
        if (bean != null) {
            // An empty or missing list opens no forms but still reaches the call step. A null
            // bean skips the forms but still reaches the call step.
            if (bean.data != null && bean.data.size != 0) {
            // With three entries, index 2 gets EditFollowCodeF, indexes 1 and 0 get 400, and only
            // index 0 is marked isClear.
            for (i in bean.data.size - 1 downTo 0) {
                val is400 = if (bean.data[i].businessType == 1) 1 else 0
                // The "-1" marker goes as phoneNum only to the first form opened. Every other
                // form, and any real number, gets an empty string.
                newCustomerCoerceAddFollowInstance(
                    activity.mContext as Activity,
                    type = is400,
                    inquiryCode = bean.data[i].objCode.toString(),
                    requestCode = num,
                    phoneNum = if (i == bean.data.size - 1 && mobile == "-1") mobile else "",
                    forceCode = bean.data[i].forceCode,
                    followType = bean.data[i].type.followType(),
                    callFollowCode = bean.data[i].getCallFollowCode(),
                    createDate = bean.data[i].createDate,
                    isClear = i == 0,
                    followModify = bean.data[i].type.followModify(),
                    followPurpose = bean.data[i].followPurpose
                )
                // every form after the first one uses request code 400
                num = 400
            }
            }
        }
        // An empty mobile or the "-1" marker skips the permission request, so no call is made.
        if (mobile.isNotEmpty()) {
            if (mobile != "-1") {
                activity.ApplyForPermission(
                    CustomerDetailPhoneCallPermissionRetry(mobile),
                    "android.permission.CALL_PHONE"
                )
            }
        }
    }
}
