/*
 * Starts WatermarkCameraActivity from lifecycleActivity with a plain explicit Intent; the start is
 * skipped when that activity is null.
 */
package com.quatalio.agentport.index.fragment

import android.content.Intent
import com.quatalio.agentport.index.activity.WatermarkCameraActivity

class IndexBoxWatermarkCameraAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.lifecycleActivity, WatermarkCameraActivity::class.java)
        fragment.lifecycleActivity?.startActivity(intent)
    }
}
