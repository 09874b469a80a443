package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

/**
 * resultCode is used as the request code, so the caller gets the result back under that value.
 */
fun newFangKanOrderInstance(activity: Activity, bean: PropertyDetailResultBean.Data, resultCode: Int) {
    val intent = Intent(activity, FangKanOrderActivity::class.java)
    intent.putExtra("HouseDetailJumpBean", bean as Serializable)
    BaseAndUtils.startActivityForResult(activity, intent, resultCode)
}
