@file:JvmName("TakeLookVideoActivityKt")

package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import com.caojing.cameralibrary.bean.VideoBean

/**
 * 跳转带看视频
 */
fun jumpTakeLookVideoActivity(
    activity: Activity, fileId: String = "", videoUrl: String = "",
    videoBean: VideoBean = VideoBean()
) {

    // All three extras are always put, so a default call still gives the activity a non-null
    // VideoBean.
    val intent = Intent(activity, TakeLookVideoActivity::class.java)
    intent.putExtra("videoBean", videoBean)
    intent.putExtra("fileId", fileId)
    intent.putExtra("videoUrl", videoUrl)
    activity.startActivity(intent)

}
