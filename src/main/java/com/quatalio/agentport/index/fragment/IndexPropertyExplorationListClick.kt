package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts
import kotlin.jvm.internal.Lambda

class IndexPropertyExplorationListClick(private val fragment: IndexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        // The exploration list launch is handed to the fy-exploration check.
        PermissionConsts.isFlagNextToast("fy-exploration", IndexPropertyExplorationListAction(fragment))
    }
}
