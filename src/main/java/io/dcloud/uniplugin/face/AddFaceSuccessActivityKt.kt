@file:JvmName("AddFaceSuccessActivityKt")

package io.dcloud.uniplugin.face

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

/**
 * Started from the top activity, with no extras, after the facial check passes.
 */
fun startAddFaceSuccessActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceSuccessActivity::class.java)
    ActivityUtils.startActivity(intent)
}
