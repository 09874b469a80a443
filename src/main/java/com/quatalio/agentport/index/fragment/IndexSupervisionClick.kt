/*
 * Passes a new IndexSupervisionAction to PermissionConsts.isFlagNextToast under the key "qy"
 * instead of opening the web view directly.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

class IndexSupervisionClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        PermissionConsts.isFlagNextToast("qy", IndexSupervisionAction(fragment))
    }
}
