package com.quatalio.agentport.customer.fragment

/**
 * Takes no arguments, so the area data must be supplied later through setData.
 */
fun newCustomerAreaFragmentInstance(): CustomerAreaFragment {
    return CustomerAreaFragment()
}
