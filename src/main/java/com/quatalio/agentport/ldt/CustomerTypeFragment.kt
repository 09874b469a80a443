/*
 * Filter tab whose title type is CALL_CUSTOMER; CallingCustomerFragment reads its selection as
 * State.
 */
package com.quatalio.agentport.ldt

class CustomerTypeFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_CUSTOMER
    }
}
