package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

fun startFaceRecognitionActivity() {
    // Launches from the top activity, so callers need no Context.
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            FaceRecognitionActivity::class.java
        )
    )
}
