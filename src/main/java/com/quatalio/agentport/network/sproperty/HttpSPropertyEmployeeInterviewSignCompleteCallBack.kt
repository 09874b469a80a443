/*
 * Parses the completion response into a BaseBean. On the onSuccessTwo path it runs the caller's
 * no-argument callback and shows nothing. On the onSuccessNotTwo path it only shows the bean's msg
 * as a centered toast, so the caller hears of nothing except through that toast.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyEmployeeInterviewSignCompleteCallBack(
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
