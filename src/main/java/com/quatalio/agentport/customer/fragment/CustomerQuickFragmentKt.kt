package com.quatalio.agentport.customer.fragment

/**
 * Takes no arguments, unlike the price fragment's factory.
 */
fun newCustomerQuickFragmentInstance() : CustomerQuickFragment{
    return CustomerQuickFragment()
}
