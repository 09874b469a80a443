@file:JvmName("AddFaceActivityKt")

package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * Started from the current top activity, with no extras.
 */
fun startAddFaceActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceActivity::class.java)
    ActivityUtils.startActivity(intent)
}
