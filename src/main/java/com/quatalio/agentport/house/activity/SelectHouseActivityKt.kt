@file:JvmName("SelectHouseActivityKt")

package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.house.bean.SelectHouseBean

/**
 * Shared selection that SelectHouseActivity reads and changes. Callers must reset it themselves.
 */
var selectHouseList: java.util.ArrayList<SelectHouseBean> = arrayListOf()
fun startSelectHouseActivity(houseType: Int = 2,isOnLine:Boolean=false,maxSelectSize:Int=0) {
    var intent =  Intent(ActivityUtils.getTopActivity(), SelectHouseActivity::class.java).apply {
        putExtra("HouseType", houseType)
        putExtra("isOnLine", isOnLine)
        putExtra("MaxSelectSize", maxSelectSize)

    }

    // Callers must match request code 666 in onActivityResult.
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(),
       intent,
        666)
}
