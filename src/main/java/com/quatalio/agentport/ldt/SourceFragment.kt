package com.quatalio.agentport.ldt

/**
 * CallLogBaseFragment subclass whose tab type is CALL_LOG as well.
 */
class SourceFragment : CallLogBaseFragment() {
    override fun tabTypeTittle(): String {
        return CALL_LOG
    }
}
