/*
 * Click handler that starts the edit-customer-source flow through newEditCustomerSourceActivity,
 * passing the index fragment itself as host.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.customer.activity.newEditCustomerSourceActivity

class IndexAddCustomerClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        newEditCustomerSourceActivity(fragment)
    }
}
