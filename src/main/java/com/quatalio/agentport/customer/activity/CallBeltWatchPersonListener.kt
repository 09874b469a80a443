/*
 * Places a phone call to the belt watch person, using the number held in the detail activity's
 * loaded bean.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.base.BaseAndActivity

class CallBeltWatchPersonListener(private val activity: CustomerBeltSeeDetailActivity) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(aBoolean: Boolean) {
        // The flag is ignored, and a missing bean, data or number becomes an empty string instead
        // of null.
        PhoneUtils.call(activity.beltWatchInfoResultBean?.data?.beltWatchPersontTel.orEmpty())
    }
}
