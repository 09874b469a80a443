/*
 * Turns the reply of a request made under a progress dialog into a DataPropertyForApplyResultBean
 * for the caller, or into a tip dialog that shows the server message. The dialog goes to
 * BaseProgressCallBack, which decides whether onSuccessTwo or onSuccessNotTwo runs. Each override
 * calls super first.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.DataPropertyForApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

internal class DataPropertyForApplyCallBack(
        private val onlistener: (data: DataPropertyForApplyResultBean?) -> Unit,
        private val activity: Activity,
        dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, DataPropertyForApplyResultBean::class.java)
        // The parsed bean is passed on without a null check; onSuccessNotTwo below does not call
        // the listener.
        onlistener.invoke(bean)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val base = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, base.msg, 3, false, 2000)
    }
}
