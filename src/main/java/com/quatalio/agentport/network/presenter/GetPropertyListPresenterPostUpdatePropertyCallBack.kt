/*
 * Parses the update response into an UpdatePropertyResultBean and passes it to the listener only
 * when its code is 2000. Otherwise the server msg is shown in a tip dialog on the given Activity.
 * A network error passes null to the listener, so callers must treat null as failure.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.network.sproperty.resultbean.UpdatePropertyResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**
 * 更新相关操作的接口
 */
class GetPropertyListPresenterPostUpdatePropertyCallBack(
    private val onlistener: (updatePropertyResultBean: UpdatePropertyResultBean?) -> Unit,
    private val activity: Activity
) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        val updatePropertyResultBean = GsonUtils.toBean(result, UpdatePropertyResultBean::class.java)
        // A null bean or any other code goes to the dialog branch without calling the listener.
        if (updatePropertyResultBean != null && updatePropertyResultBean.code == 2000) {
            onlistener(updatePropertyResultBean)
        } else {
            AndTipDialogUtils.showTipDialogHandler(
                activity, updatePropertyResultBean?.msg ?: "", 3, false, 2000)
        }
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener(null)
    }
}
