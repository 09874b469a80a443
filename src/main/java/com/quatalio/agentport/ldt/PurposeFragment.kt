package com.quatalio.agentport.ldt

/**
 * Another CallLogBaseFragment subclass; tabTypeTittle returns CALL_LOG.
 */
class PurposeFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_LOG
    }
}
