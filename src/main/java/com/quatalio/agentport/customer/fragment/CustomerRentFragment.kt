/*
 * Reuses CustomerBuyFragment unchanged, except that getTradeType reports "3".
 */
package com.quatalio.agentport.customer.fragment


class CustomerRentFragment() : CustomerBuyFragment() {

    override fun getTradeType(): String {
        return "3"
    }
}

fun newCustomerRentFragmentInstance() : CustomerRentFragment{
    return CustomerRentFragment()
}
