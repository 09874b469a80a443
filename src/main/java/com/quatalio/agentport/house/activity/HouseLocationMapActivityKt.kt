package com.quatalio.agentport.house.activity

import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils

fun startHouseLocationMapActivity(latLng: LatLng,buildingName: String){
    // The top activity is both the context and the launcher. The extra keys must match the ones
    // read in initVariables.
    ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(),HouseLocationMapActivity::class.java).apply {
        putExtra("LatLng",latLng)
        putExtra("BuildingName",buildingName)
    })
}
