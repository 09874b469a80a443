/*
 * Calls newWebViewLandScapeInstance with mainActivity and SApproval.bigDataPath; nothing happens
 * while the fragment has no mainActivity.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newWebViewLandScapeInstance
import com.quatalio.agentport.network.approval.SApproval

internal class IndexReportFormsAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity?.let { newWebViewLandScapeInstance(it, SApproval.bigDataPath) }
    }

}
