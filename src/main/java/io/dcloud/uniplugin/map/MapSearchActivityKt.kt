@file:JvmName("MapSearchActivityKt")

package io.dcloud.uniplugin.map

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Callers match this code in onActivityResult to read the "LatLng" extra.
 */
const val MapSearchRequest = 520

fun startMapSearchActivity(houseTYpe: Int) {
    // The top activity both launches the search and receives its result.
    val intent = Intent(ActivityUtils.getTopActivity(), MapSearchActivity::class.java)
    intent.putExtra("HouseType", houseTYpe)
    ActivityUtils.getTopActivity()
        .startActivityForResult(intent, MapSearchRequest)
}
