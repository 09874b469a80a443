/*
 * Starts OnLineStoreActivity through the fragment's JumpActivity; unlike the actions based on
 * mainActivity, it does not check for null first.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.onlinestore.activity.OnLineStoreActivity

internal class IndexOnlineStoreAction(private val fragment: IndexFragment) : () -> Unit {

    override fun invoke() {
        fragment.JumpActivity(OnLineStoreActivity::class.java)
    }

}
