/*
 * Handles a view click by passing the "sy-xf" flag and a new IndexNewHouseListAction to
 * PermissionConsts.isFlagNextToast; the view is ignored.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class IndexNewHouseListClick(private val fragment: IndexFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionConsts.isFlagNextToast("sy-xf", IndexNewHouseListAction(fragment))
    }

}
