package com.quatalio.agentport.message.fragment

class ProclamationFragment : MessageNoticeFragment() {
    /**
     * Overrides setRequestType so this subclass always reports the fixed value "0".
     */
    override fun setRequestType(): String {
        return "0"
    }
}
