package io.dcloud.uniplugin.field.activity

import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils

/**
 * These extra keys are what FieldSignActivity reads. isBack defaults to false.
 */
fun startFieldSignActivity(
    recordID: Int,
    latLng: LatLng,
    isBack: Boolean = false
) {
    val intent = Intent(ActivityUtils.getTopActivity(), FieldSignActivity::class.java)
    intent.putExtra("recordID", recordID)
    intent.putExtra("latLng", latLng)
    intent.putExtra("isBack", isBack)
    ActivityUtils.startActivity(intent)
}
