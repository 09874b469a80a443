/*
 * Permission result handler that dials the given mobile when the flag is true and does nothing
 * otherwise.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.base.BaseAndActivity

class CustomerDetailPhoneCallPermission(
    private val mobile: String
) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(b: Boolean) {
        if (b) {
            PhoneUtils.call(mobile)
        }
    }
}
