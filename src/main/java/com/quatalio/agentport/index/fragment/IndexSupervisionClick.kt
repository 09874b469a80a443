package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.utils.constants.PermissionConsts
import kotlin.jvm.internal.Lambda

class IndexSupervisionClick(private val fragment: IndexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        // The web page launch is handed to the qy check, not started here.
        PermissionConsts.isFlagNextToast("qy", IndexSupervisionAction(fragment))
    }
}
