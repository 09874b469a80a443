package io.dcloud.uniplugin.field.activity

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

fun startAddFieldActivity() {
    // Launches from the top activity, so callers need no Context.
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            AddFieldActivity::class.java
        )
    )
}
