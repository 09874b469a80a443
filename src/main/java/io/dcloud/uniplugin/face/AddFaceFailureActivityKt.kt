@file:JvmName("AddFaceFailureActivityKt")

package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * AddFaceFailureActivity reads FilePath back to show the rejected photo.
 */
fun startAddFaceFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceFailureActivity::class.java)
    intent.putExtra("FilePath", filePath)
    ActivityUtils.startActivity(intent)
}
