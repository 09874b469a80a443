/*
 * Handles a view click by passing the "sy-bb" flag and a new IndexReportFormsAction to
 * PermissionConsts.isFlagNextToast; the view is ignored.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class IndexReportFormsClick(private val fragment: IndexFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionConsts.isFlagNextToast("sy-bb", IndexReportFormsAction(fragment))
    }

}
