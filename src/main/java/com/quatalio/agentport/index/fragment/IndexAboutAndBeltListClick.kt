/*
 * Click handler that passes a new IndexAboutAndBeltListAction to PermissionConsts.isFlagNextToast
 * under the key "ky-look" instead of acting directly.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts

class IndexAboutAndBeltListClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        PermissionConsts.isFlagNextToast("ky-look", IndexAboutAndBeltListAction(fragment))
    }
}
