/*
 * Opens the forced follow-up forms for a list the server returns, one form per entry, from the
 * last entry to the first. It uses the same loop as the call variant but never starts a call, and
 * it always passes the supplied phone number to the first form opened.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean

class CustomerDetailCoerceFollowAction(
    private val activity: CustomerDetailActivity,
    private val phoneNum: String
) : (ForceWriteFollowBean?) -> Unit {
    override fun invoke(bean: ForceWriteFollowBean?) {
        // With two entries, index 1 gets EditFollowCodeF, and index 0 gets 400 and isClear true.
        var num = activity.EditFollowCodeF
        if (bean != null) {
            // A null bean, a null list or an empty list opens nothing.
            if (bean.data != null && bean.data.size != 0) {
                for (i in bean.data.size - 1 downTo 0) {
                    // A businessType of 1 gives type 1. Any other value gives 0.
                    val is400 = if (bean.data[i].businessType == 1) 1 else 0
                    newCustomerCoerceAddFollowInstance(
                        activity.mContext as Activity,
                        type = is400,
                        inquiryCode = bean.data[i].objCode.toString(),
                        requestCode = num,
                        phoneNum = if (i == bean.data.size - 1) phoneNum else "",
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
    }
}
