package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

fun jumpFangKangDetailsActivity(baseAndActivity: Activity, explorationCode: Int) {
    // The code is passed under the extra key "ExplorationCode"; the details screen must read the
    // same key.
    val intent = Intent(baseAndActivity, FangKangDetailsActivity::class.java)
    intent.putExtra("ExplorationCode", explorationCode)
    BaseAndUtils.JumpActivity(baseAndActivity, intent)
}
