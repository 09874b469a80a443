/*
 * Opens the regular follow-up form for the loaded customer, using the activity's detail data and
 * its EditFollowCode request code. The "-1" mobile marker is passed through, and any other mobile
 * becomes an empty phone number.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity

class CustomerDetailCallFollowAction(
    private val activity: CustomerDetailActivity,
    private val mobile: String,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        newCustomerAddFollowInstance(
            activity.mContext as Activity,
            0,
            activity.detaibean.data.inquiryCode.toString(),
            activity.EditFollowCode,
            if (mobile == "-1") mobile else "",
            type,
            trade = activity.detaibean.data.trade,
            fromCoerce = activity.intent.getBooleanExtra("FromCoerce", false)
        )
    }
}
