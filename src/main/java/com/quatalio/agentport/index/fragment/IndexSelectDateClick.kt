package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.R
import kotlin.jvm.internal.Lambda

class IndexSelectDateClick(private val fragment: IndexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            // Shown against tvSelectDate in the fragment's view; skipped when recyclePopup is
            // null.
            recyclePopup?.show(view?.findViewById<View>(R.id.tvSelectDate))
        }
    }
}
