package com.quatalio.agentport.index.fragment

import android.content.Intent
import com.quatalio.agentport.index.activity.WatermarkCameraActivity
import kotlin.jvm.internal.Lambda

class IndexBoxWatermarkCameraAction(private val fragment: IndexFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.lifecycleActivity, WatermarkCameraActivity::class.java)
        // Launched through the hosting activity rather than the fragment, with no extras.
        fragment.lifecycleActivity?.startActivity(intent)
    }
}
