/*
 * Parses a property address reply into LookPropertyDetailAddress for the listener, or shows the
 * server message as a short toast, while the progress dialog is handled by BaseProgressCallBack.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.LookPropertyDetailAddress
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

internal class LookPropertyAddressCallBack(
        private val onlistener: (bean: LookPropertyDetailAddress) -> Unit,
        dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        onlistener(GsonUtils.toBean(result, LookPropertyDetailAddress::class.java))
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        // The error reply is parsed as the shared BaseBean because only msg is read here; the
        // listener is not called on this path.
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
    }
}
