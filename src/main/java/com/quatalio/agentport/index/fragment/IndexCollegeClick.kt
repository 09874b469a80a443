/*
 * Passes a new IndexCollegeAction to PermissionConsts.isFlagNextToast under the key "sy-xy"
 * instead of launching anything directly.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

class IndexCollegeClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        PermissionConsts.isFlagNextToast("sy-xy", IndexCollegeAction(fragment))
    }
}
