/*
 * Parses the response into a FocusInstructionBean and hands its data to the callback on the
 * onSuccessTwo path. No other path is overridden, so failures never reach the callback and this
 * class shows no message.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.FocusInstruction
import com.quatalio.agentport.house.bean.FocusInstructionBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyGetPropertyFocusInstructionsCallBack(
    private val callBack: (data:FocusInstruction) -> Unit,
    dialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, FocusInstructionBean::class.java).let {
            callBack(it.data)
        }
    }

}
