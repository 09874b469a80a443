/*
 * Singleton click handler that passes the "sy-netcall" flag and the shared IndexLaiDianTongAction
 * to PermissionConsts.isFlagNextToast.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

internal object IndexLaiDianTongClick : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionConsts.isFlagNextToast("sy-netcall", IndexLaiDianTongAction)
    }

}
