/*
 * Market box tap: stores false under AndUtils.getMaterial(), refreshes that box's item, then opens
 * the market web page from SApproval.getMarkrtIndex().
 */
package com.quatalio.agentport.index.fragment

import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.index.activity.newMarketWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.utils.AndUtils

class IndexBoxMarketAction(
    private val fragment: IndexFragment,
    private val position: Int,
) :
    () -> Unit {
    override fun invoke() {
        SPUtils.getInstance().put(AndUtils.getMaterial(), false)
        // Runs after the write, so the rebind of the item at position reads false.
        fragment.boxAdapter.notifyItemChanged(position)
        fragment.mainActivity?.apply {
            newMarketWebViewInstance(this, SApproval.getMarkrtIndex())
        }
    }
}
