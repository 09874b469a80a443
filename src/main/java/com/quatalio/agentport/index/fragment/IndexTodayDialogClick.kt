/*
 * Click handler that delegates straight to the fragment's showTodayDialog.
 */
package com.quatalio.agentport.index.fragment

import android.view.View

class IndexTodayDialogClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.showTodayDialog()
    }
}
