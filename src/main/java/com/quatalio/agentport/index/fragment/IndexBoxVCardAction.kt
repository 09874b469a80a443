/*
 * Opens VCardActivity through the fragment's JumpActivity helper, with no checks before the jump.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.VCardActivity

class IndexBoxVCardAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        fragment.JumpActivity(VCardActivity::class.java)
    }

}
