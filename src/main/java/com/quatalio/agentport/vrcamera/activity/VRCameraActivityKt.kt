@file:JvmName("VRCameraActivityKt")

package com.quatalio.agentport.vrcamera.activity

import android.app.Activity
import android.content.Intent

/**
 * Java callers reach this as VRCameraActivityKt.startVRCameraActivity.
 */
fun startVRCameraActivity(activity: Activity){
    val intent = Intent(activity,VRCameraActivity::class.java)
    activity.startActivity(intent)
}
