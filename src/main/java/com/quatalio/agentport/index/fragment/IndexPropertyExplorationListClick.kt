/*
 * Click handler that passes a new IndexPropertyExplorationListAction to
 * PermissionConsts.isFlagNextToast under the key "fy-exploration" rather than opening the list
 * itself.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

class IndexPropertyExplorationListClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        PermissionConsts.isFlagNextToast("fy-exploration", IndexPropertyExplorationListAction(fragment))
    }
}
