package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

fun startFaceAuthenticationActivity() {
    // Launches from whichever activity is on top, so callers need no Context.
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), FaceAuthenticationActivity::class.java))
}
