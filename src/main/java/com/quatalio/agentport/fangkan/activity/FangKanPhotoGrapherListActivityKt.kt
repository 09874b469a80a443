package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * @Description: 打开摄影师list页面
 */
fun newFangKanPhotoGrapherListInstance(activity: Activity, code: Int = 0) {
    // code is the request code the caller matches in onActivityResult. It defaults to 0.
    val intent = Intent(activity, FangKanPhotoGrapherListActivity::class.java)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
