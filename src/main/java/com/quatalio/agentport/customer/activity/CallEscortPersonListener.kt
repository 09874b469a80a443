/*
 * Places a phone call to the escort person, using the number held in the detail activity's loaded
 * bean.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.base.BaseAndActivity

class CallEscortPersonListener(private val activity: CustomerBeltSeeDetailActivity) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(aBoolean: Boolean) {
        // The flag is ignored, and any null along the chain becomes an empty string.
        PhoneUtils.call(activity.beltWatchInfoResultBean?.data?.escortPersontTel.orEmpty())
    }
}
