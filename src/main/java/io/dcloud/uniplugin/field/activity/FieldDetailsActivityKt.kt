@file:JvmName("FieldDetailsActivityKt")

package io.dcloud.uniplugin.field.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

//开始外勤详情页
fun startFieldDetailsActivity(recordId: Int) {
    // The current top activity is used as the context, so this can be called from outside any
    // activity. The extra key must match the one read in initVariables.
    val intent =
        Intent(ActivityUtils.getTopActivity(), FieldDetailsActivity::class.java)
    intent.putExtra("recordId", recordId)
    ActivityUtils.startActivity(intent)
}
