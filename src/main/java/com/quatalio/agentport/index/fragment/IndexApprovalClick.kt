/*
 * Handles a view click by passing the "wf" flag and a new IndexApprovalAction for this fragment to
 * PermissionConsts.isFlagNextToast; the clicked view is ignored.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class IndexApprovalClick(private val fragment: IndexFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionConsts.isFlagNextToast("wf", IndexApprovalAction(fragment))
    }

}
