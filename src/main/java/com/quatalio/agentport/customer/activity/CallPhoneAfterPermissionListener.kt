/*
 * Runs once the call permission request answers: it records the current time on the activity and
 * then dials the given number.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.utils.AndTimeUtils
import java.util.Date

class CallPhoneAfterPermissionListener(private val activity: CustomerBeltSeeDetailActivity, private val phone: String) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(aBoolean: Boolean) {
        // When the flag is false, nothing happens, so callTime keeps its previous value.
        if (aBoolean) {
            val format: String = AndTimeUtils.getFormatTime(Date(), "yyyy-MM-dd HH:mm:ss")
            // The time is stored before dialing, so callTime always holds the moment of the latest
            // granted call.
            activity.callTime = format
            PhoneUtils.call(phone)
        }
    }
}
