package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval

internal class IndexChildClick5Action(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        // Does nothing without mainActivity; uses newWebViewInstance, unlike the no-title variant
        // in click 4.
        fragment.mainActivity?.let { newWebViewInstance(it, SApproval.flowHome) }
    }

}
