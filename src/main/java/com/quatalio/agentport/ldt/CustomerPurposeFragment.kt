/*
 * Filter tab whose title type is CALL_CUSTOMER; its options come from setOptionData.
 */
package com.quatalio.agentport.ldt

class CustomerPurposeFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_CUSTOMER
    }
}
