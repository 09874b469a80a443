/*
 * Parses the response of one request into a BaseBean. On the onSuccessTwo path it runs the
 * caller's no-argument callback without showing any message. On the onSuccessNotTwo path it shows
 * the bean's msg as a centered toast and never calls the callback.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyAddEmployeeInterviewSignCallBack(
    private val callBack: () -> Unit,
    dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            callBack()
        }
    }

    override fun onSuccessNotTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
        }
    }
}
