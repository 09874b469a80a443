package com.quatalio.agentport.customer.fragment

/**
 * With no arguments the fragment gets the default value "1" and its matching text.
 */
fun newCustomerBuyFragmentInstance(
        flagPrivateValue: String = "1",
        flagPrivateText: String = "私客"
): CustomerBuyFragment {
    return CustomerBuyFragment(flagPrivateValue, flagPrivateText)
}
