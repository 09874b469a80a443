/*
 * Starts TakeVideoActivity from the fragment's lifecycleActivity; startActivity is skipped when
 * that activity is null at call time.
 */
package com.quatalio.agentport.index.fragment

import android.content.Intent
import io.dcloud.uniplugin.video.TakeVideoActivity

class IndexBoxVideoAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.lifecycleActivity, TakeVideoActivity::class.java)
        fragment.lifecycleActivity?.startActivity(intent)
    }

}
