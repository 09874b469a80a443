package com.quatalio.agentport.index.fragment

import android.content.Intent
import io.dcloud.uniplugin.video.TakeVideoActivity
import kotlin.jvm.internal.Lambda

class IndexBoxVideoAction(private val fragment: IndexFragment) : Lambda<Unit>(0), () -> Unit {
    /**
     * Passed to isFlagNextToast under sy-video; starts the video screen with no extras.
     */
    override fun invoke() {
        val intent = Intent(fragment.lifecycleActivity, TakeVideoActivity::class.java)
        fragment.lifecycleActivity?.startActivity(intent)
    }

}
