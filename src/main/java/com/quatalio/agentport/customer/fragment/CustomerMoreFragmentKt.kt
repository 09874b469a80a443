@file:JvmName("CustomerMoreFragmentKt")

package com.quatalio.agentport.customer.fragment

/**
 * Same defaults as newCustomerFragmentInstance.
 */
fun newCustomerMoreFragmentInstance(flagPrivateValue: String = "1", flagPrivateText: String = "私客"): CustomerMoreFragment {
    return CustomerMoreFragment(flagPrivateValue, flagPrivateText)
}
