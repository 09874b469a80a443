/*
 * Parses a JSON reply as BaseBean and shows its msg in a tip dialog on the held Activity,
 * reporting true to the caller's lambda only on the onSuccessTwo path. On onSuccessNotTwo the
 * dialog is shown with type 3 instead of 2, and the lambda is not called, so callers never receive
 * false.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

class AddContactWayCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addContactWaySuccess: Boolean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addContactWaySuccess: Boolean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccessTwo(result: String) {
        // super runs first, so the base class's handling comes before the dialog and before the
        // listener fires.
        super.onSuccessTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, false, 2000)
        onlistener(true)
    }


    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
    }
}
