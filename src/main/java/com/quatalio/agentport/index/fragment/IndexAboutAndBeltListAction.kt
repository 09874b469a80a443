/*
 * Starts CustomerAboutAndBeltListActivity through newCustomerAboutAndBeltListInstance, using the
 * fragment's baseFragment as host and the type carried by Type.MainAboutBelt.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity
import com.quatalio.agentport.customer.activity.newCustomerAboutAndBeltListInstance

class IndexAboutAndBeltListAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        newCustomerAboutAndBeltListInstance(fragment.baseFragment, CustomerAboutAndBeltListActivity.Type.MainAboutBelt.type)
    }
}
