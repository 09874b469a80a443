/*
 * Handles a view click by passing the "fy-exploratorder" flag and a new
 * IndexFangKanOrderListAction to PermissionConsts.isFlagNextToast; the view is ignored.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class IndexFangKanOrderListClick(private val fragment: IndexFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionConsts.isFlagNextToast("fy-exploratorder", IndexFangKanOrderListAction(fragment))
    }

}
