@file:JvmName("FaceAuthFailureActivityKt")

package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * FaceAuthFailureActivity reads the FilePath extra to display the photo that failed.
 */
fun startFaceAuthFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), FaceAuthFailureActivity::class.java)
    intent.putExtra("FilePath", filePath)
    ActivityUtils.startActivity(intent)
}
