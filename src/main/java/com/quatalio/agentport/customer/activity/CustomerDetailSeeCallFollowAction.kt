/*
 * Opens the follow-up form for the loaded customer with the fixed follow type "看电话". It passes the
 * given phone number unchanged, the EditFollowCode request code, and the FromCoerce intent extra,
 * which is false when absent.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity

class CustomerDetailSeeCallFollowAction(
    private val activity: CustomerDetailActivity,
    private val phoneNum: String
) : () -> Unit {
    override fun invoke() {
        newCustomerAddFollowInstance(
            activity.mContext as Activity,
            type = 0,
            inquiryCode = activity.detaibean.data.inquiryCode.toString(),
            requestCode = activity.EditFollowCode,
            phoneNum = phoneNum,
            followType = "看电话",
            fromCoerce = activity.intent.getBooleanExtra("FromCoerce", false)
        )
    }
}
