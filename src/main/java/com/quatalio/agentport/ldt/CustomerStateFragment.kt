/*
 * Filter tab whose title type is CALL_CUSTOMER; CallingCustomerFragment preselects its second
 * option.
 */
package com.quatalio.agentport.ldt

class CustomerStateFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_CUSTOMER
    }
}
