@file:JvmName("LaiDianTongActivityKt")

package com.quatalio.agentport.ldt

import com.blankj.utilcode.util.ActivityUtils

/**
 * Takes no extras; the screen loads its own option data.
 */
fun startLaiDianTongActivity() {
    ActivityUtils.startActivity(LaiDianTongActivity::class.java)
}
