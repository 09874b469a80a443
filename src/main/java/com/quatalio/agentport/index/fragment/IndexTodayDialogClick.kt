package com.quatalio.agentport.index.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class IndexTodayDialogClick(private val fragment: IndexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        // Delegates straight to showTodayDialog; the clicked view is ignored.
        fragment.showTodayDialog()
    }
}
