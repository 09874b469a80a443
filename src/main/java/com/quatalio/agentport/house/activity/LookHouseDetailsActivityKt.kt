package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**看房单详情*/
fun startLookHouseDetailsActivity(id: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), LookHouseDetailsActivity::class.java)
    // This key and the Int type must match what LookHouseDetailsActivity reads with getIntExtra.
    intent.putExtra("LookHouseId", id)
    ActivityUtils.startActivity(ActivityUtils.getTopActivity(), intent)
}
