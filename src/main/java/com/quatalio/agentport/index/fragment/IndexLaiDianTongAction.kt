/*
 * Singleton action that calls startLaiDianTongActivity and needs no fragment or activity
 * reference.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.ldt.startLaiDianTongActivity

internal object IndexLaiDianTongAction : () -> Unit {

    override fun invoke() {
        startLaiDianTongActivity()
    }

}
