/*
 * Reports the result of a status change to a Boolean listener, with a progress dialog handled by
 * the base class. Only the onSuccessTwo path reports true. onSuccessNotTwo, onSuccessFive and
 * onError all report false, and both onSuccess hooks also toast the server's msg.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpChangeStatusCallback(private val onlistener : ((boo: Boolean) -> Unit),
                               dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        // The body is parsed as BaseBean only to read msg for the toast.
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
        onlistener.invoke(true)
    }
    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
        onlistener.invoke(false)
    }

    override fun onSuccessFive(result: String) {
        super.onSuccessFive(result)
        // Unlike the other success hooks, this one shows no toast before reporting false.
        onlistener.invoke(false)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(false)
    }
}
