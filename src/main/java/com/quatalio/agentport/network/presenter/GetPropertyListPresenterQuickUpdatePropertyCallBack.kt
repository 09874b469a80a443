/*
 * Handles the quick update response with a progress dialog. On success it toasts the server msg
 * and reports true to the listener. On the other result path it only toasts the msg, so the
 * listener is never called with false.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 快速更新相关操作的接口
 */
class GetPropertyListPresenterQuickUpdatePropertyCallBack(
    private val onlistener: (isSuccess: Boolean) -> Unit,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String?>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(baseBean.msg)
        onlistener(true)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(baseBean.msg)
    }
}
