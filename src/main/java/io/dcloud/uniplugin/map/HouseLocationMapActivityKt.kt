@file:JvmName("HouseLocationMapActivityKt")

package io.dcloud.uniplugin.map

import android.content.Intent

import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils

/**
 * Starts the map from the top activity. The extra keys must match the ones read in initVariables.
 */
fun startHouseLocationMapActivity(latLng: LatLng, buildingName: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), HouseLocationMapActivity::class.java)
    intent.putExtra(
        "LatLng",
        latLng
    )
    intent.putExtra(
        "BuildingName", buildingName
    )
    ActivityUtils.getTopActivity().startActivity(intent)
}
