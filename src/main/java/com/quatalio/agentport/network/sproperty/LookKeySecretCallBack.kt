/*
 * Reads one string from a response: onSuccessTwo passes the data field to the lambda, while
 * onSuccessNotTwo shows the message instead.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils

class LookKeySecretCallBack(private val callBack: (key: String) -> Unit, dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog){
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseDataStringBean::class.java)
        callBack(bean.data)
    }

    /**
     * The lambda is not called on this path; only the msg of BaseBean is read, for the tip dialog.
     */
    override fun onSuccessNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        showTipDialog(bean.msg)
    }
}
