/*
 * Stateless singleton click handler that starts the department-choosing screen through
 * startChoosingDepartmentActivity, with no arguments.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.index.activity.startChoosingDepartmentActivity

object IndexSelectDepartmentClick : (View) -> Unit {
    override fun invoke(p1: View) {
        startChoosingDepartmentActivity()
    }
}
