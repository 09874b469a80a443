@file:JvmName("CustomerListActivityKt")

package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

/**
 * 房配客列表
 */
fun newCustomerListInstance(activity: Activity, httpParams: HttpParams) {
    var intent = Intent(activity, CustomerListActivity::class.java)
    var jumpBundle = Bundle()
    // The params go in as a JSON String under "HouseDetailJumpBean", the key CustomerListActivity
    // reads with getStringExtra.
    jumpBundle.putSerializable("HouseDetailJumpBean", GsonUtils.toJson(httpParams))
    intent.putExtras(jumpBundle)
    BaseAndUtils.JumpActivity(activity, intent)
}
