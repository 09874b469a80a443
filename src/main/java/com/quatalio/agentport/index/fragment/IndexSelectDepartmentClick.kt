package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.index.activity.startChoosingDepartmentActivity
import kotlin.jvm.internal.Lambda

/**
 * A singleton, since it keeps no fragment reference or state.
 */
object IndexSelectDepartmentClick : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        startChoosingDepartmentActivity()
    }
}
