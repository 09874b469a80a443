package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.jumpAddHouseActivity

class IndexAddHouseClick(private val fragment: IndexFragment) : (View) -> Unit {
    /**
     * Requires the host to be a BaseAndActivity; passes null and zero as arguments.
     */
    override fun invoke(p1: View) {
        jumpAddHouseActivity(fragment.lifecycleActivity as BaseAndActivity, null, 0)
    }
}
