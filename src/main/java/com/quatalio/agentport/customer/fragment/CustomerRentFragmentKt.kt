package com.quatalio.agentport.customer.fragment

/**
 * No arguments; the trade type comes from getTradeType.
 */
fun newCustomerRentFragmentInstance() : CustomerRentFragment{
    return CustomerRentFragment()
}
