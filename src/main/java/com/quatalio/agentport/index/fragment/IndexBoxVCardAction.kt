package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.VCardActivity
import kotlin.jvm.internal.Lambda

class IndexBoxVCardAction(private val fragment: IndexFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Opens VCardActivity directly, with no permission or flag check first.
        fragment.JumpActivity(VCardActivity::class.java)
    }

}
