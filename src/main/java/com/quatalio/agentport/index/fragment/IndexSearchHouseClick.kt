/*
 * Stateless singleton click handler; every tap calls startSearchHouseActivity with the argument 0.
 */
package com.quatalio.agentport.index.fragment

import android.view.View
import com.quatalio.agentport.house.activity.startSearchHouseActivity

object IndexSearchHouseClick : (View) -> Unit {
    override fun invoke(p1: View) {
        startSearchHouseActivity(0)
    }
}
