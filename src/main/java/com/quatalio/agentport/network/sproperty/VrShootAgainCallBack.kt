/*
 * After a success response, calls HttpSProperty.getAccessToken with the held Activity and passes
 * what that call hands back to ActivityUtils.startActivity; the response string itself is ignored.
 */
package com.quatalio.agentport.network.sproperty

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack

/**
 * vr重拍
 */
class VrShootAgainCallBack(private val context: Activity, dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog){
    override fun onSuccessTwo(result: String) {
        HttpSProperty.getAccessToken(context) {
            ActivityUtils.startActivity(it)
        }
    }

}
