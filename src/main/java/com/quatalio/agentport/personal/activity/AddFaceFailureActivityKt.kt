@file:JvmName("AddFaceFailureActivityKt")

package com.quatalio.agentport.personal.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startAddFaceFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(),AddFaceFailureActivity::class.java).apply {
        // The key must match the "FilePath" read in AddFaceFailureActivity.initView.
        putExtra("FilePath",filePath)
    }
    ActivityUtils.startActivity(intent)
}
