package io.dcloud.uniplugin.map

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Uses the current top activity as context, so callers need no Activity reference.
 */
fun startMapFindHouseActivity() {
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), MapFindHouseActivity::class.java))
}
