/*
 * Parses the cancel response into a BaseBean and toasts its msg on both paths. Only on the
 * onSuccessTwo path is the caller's callback then run, so a failed call gives feedback without
 * letting the caller act on it.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyHttpCancelPropertyWhEmpCallBack(
    private val callBack: () -> Unit,
    dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {

    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
            callBack()
        }
    }

    override fun onSuccessNotTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
        }
    }
}
