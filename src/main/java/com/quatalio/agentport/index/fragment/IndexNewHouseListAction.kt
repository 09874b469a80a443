/*
 * Calls newWebViewNoTitleInstance with mainActivity and SApproval.getNewHouseHouseList(); when
 * mainActivity is null, neither of these is called.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.approval.SApproval

internal class IndexNewHouseListAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity?.let { newWebViewNoTitleInstance(it, SApproval.getNewHouseHouseList()) }
    }

}
