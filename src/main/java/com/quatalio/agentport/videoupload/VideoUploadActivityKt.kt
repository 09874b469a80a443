@file:JvmName("VideoUploadActivityKt")

package com.quatalio.agentport.videoupload

import android.content.Context
import android.content.Intent

/**
 * context should be an Activity, as no FLAG_ACTIVITY_NEW_TASK is added to the intent.
 */
fun JumpVideoUploadActivity(context: Context) {
    context.startActivity(Intent(context, VideoUploadActivity::class.java))
}
