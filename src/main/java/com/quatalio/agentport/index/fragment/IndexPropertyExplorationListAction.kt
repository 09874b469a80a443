package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.fangkan.activity.jumpPropertyExplorationListActivity
import kotlin.jvm.internal.Lambda

class IndexPropertyExplorationListAction(private val fragment: IndexFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Launched from baseFragment, not from the host activity.
        jumpPropertyExplorationListActivity(fragment.baseFragment)
    }
}
