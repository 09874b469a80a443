package com.quatalio.agentport.onlinestore.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 *  启动店铺-访客详情
 * userId 目标用户
 */
fun startStoreCustomerDetailsActivity(userId: String){
    // Uses the top activity as context, so callers need no Context of their own.
    var intent = Intent(ActivityUtils.getTopActivity(), StoreCustomerDetailsActivity::class.java)
    intent.putExtra("userId",userId)
    ActivityUtils.startActivity(intent)
}
