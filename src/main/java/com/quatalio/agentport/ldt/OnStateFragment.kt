package com.quatalio.agentport.ldt

/**
 * Subclass of CallLogBaseFragment whose tabTypeTittle always answers CALL_LOG.
 */
class OnStateFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_LOG
    }

}
