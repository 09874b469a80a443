package com.quatalio.agentport.personal.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startFaceAuthFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), FaceAuthFailureActivity::class.java)
        .apply {
            putExtra("FilePath", filePath)
        }
    ActivityUtils.startActivity(intent)
}
