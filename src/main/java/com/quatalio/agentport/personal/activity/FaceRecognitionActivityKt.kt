package com.quatalio.agentport.personal.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Uses the current top activity as the Intent context, so callers pass none.
 */
fun startFaceRecognitionActivity() {
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            FaceRecognitionActivity::class.java
        )
    )
}
