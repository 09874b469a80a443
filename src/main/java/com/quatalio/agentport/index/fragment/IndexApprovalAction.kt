package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval

internal class IndexApprovalAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        // Does nothing without mainActivity; uses newWebViewInstance, unlike the no-title variant
        // in IndexNewHouseListAction.
        fragment.mainActivity?.let { newWebViewInstance(it, SApproval.flowHome) }
    }

}
