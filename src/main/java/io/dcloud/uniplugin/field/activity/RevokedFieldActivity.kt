package io.dcloud.uniplugin.field.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

fun startRevokedFieldActivity(
    recordID: Int
) {
    val intent = Intent(ActivityUtils.getTopActivity(), RevokedFieldActivity::class.java)
    // "recordID" is the only extra passed to RevokedFieldActivity.
    intent.putExtra("recordID", recordID)
    ActivityUtils.startActivity(intent)
}
