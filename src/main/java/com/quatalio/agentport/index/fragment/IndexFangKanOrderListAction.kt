/*
 * Calls newFangKanOrderListInstance with the fragment's mainActivity, and does nothing when
 * mainActivity is null.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.fangkan.activity.newFangKanOrderListInstance

internal class IndexFangKanOrderListAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity?.let { newFangKanOrderListInstance(it) }
    }

}
