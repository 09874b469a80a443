/*
 * Opens the property exploration list through jumpPropertyExplorationListActivity, using the
 * fragment's baseFragment as the host.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.fangkan.activity.jumpPropertyExplorationListActivity

class IndexPropertyExplorationListAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        jumpPropertyExplorationListActivity(fragment.baseFragment)
    }
}
