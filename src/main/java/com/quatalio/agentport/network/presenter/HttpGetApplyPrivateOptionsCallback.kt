/*
 * Fetches the apply-private options and, on the onSuccessTwo path, passes the parsed data section
 * to the listener.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.ApplyPrivateOptionsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HttpGetApplyPrivateOptionsCallback(private val onlistener : ((data: ApplyPrivateOptionsResultBean.Data?) -> Unit),
                               dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean =  GsonUtils.toBean(result, ApplyPrivateOptionsResultBean::class.java)
        // data is passed as it is and may be null, which the listener type allows.
        onlistener.invoke(bean.data)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        // Only the server msg is toasted here and the listener is not called, so a caller waiting
        // on it hears nothing.
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
    }
}
