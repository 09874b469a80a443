@file:JvmName("CustomerTypeFragmentKt")

package com.quatalio.agentport.customer.fragment

/**
 * With the JvmName, Java calls this as CustomerTypeFragmentKt.newCustomerTypeFragmentInstance().
 */
fun newCustomerTypeFragmentInstance(): CustomerTypeFragment {
    return CustomerTypeFragment()
}
