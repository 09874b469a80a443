/*
 * Shows recyclePopup anchored at the tvSelectDate view, which is looked up afresh on each click;
 * nothing happens when recyclePopup is null.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.R

class IndexSelectDateClick(private val fragment: IndexFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            recyclePopup?.show(view?.findViewById<View>(R.id.tvSelectDate))
        }
    }
}
