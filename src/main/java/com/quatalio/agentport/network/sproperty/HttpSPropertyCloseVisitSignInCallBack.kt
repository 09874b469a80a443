/*
 * Parses the response into a BaseDataBooleanBean and toasts its msg on both paths. Only on the
 * onSuccessTwo path does it then call the caller's callback.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseDataBooleanBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyCloseVisitSignInCallBack(
    private val callBack: () -> Unit,
    dialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        // apply makes msg refer to the parsed bean's field, and callBack is the class property.
        GsonUtils.toBean(result, BaseDataBooleanBean::class.java).apply {
            msg.toastCenter()
            // Runs only after the toast has been requested, so a success always shows its message
            // before the caller acts.
            callBack()
        }
    }

    override fun onSuccessNotTwo(result: String) {
        GsonUtils.toBean(result, BaseDataBooleanBean::class.java).apply {
            msg.toastCenter()
        }
    }
}
