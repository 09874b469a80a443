/*
 * Both branches read only the msg of BaseBean; the branch the base class picks decides whether the
 * lambda or a tip dialog gets it.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils

class SaveKeyOperateCallBack(private val callBack: (msg: String) -> Unit, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {

    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        callBack(bean.msg)
    }

    /**
     * The lambda is not called on this path.
     */
    override fun onSuccessNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        showTipDialog(bean.msg)
    }

}
