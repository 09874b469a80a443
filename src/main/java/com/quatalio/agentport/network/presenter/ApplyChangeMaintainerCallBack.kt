/*
 * Branches on the code of a JSON reply parsed as BaseBean. Code 2000 shows msg in a tip dialog.
 * Code 3001 parses the same text again as AddFlowApplyResultBean and passes it to the caller's
 * lambda. Any other code shows msg with dialog type 3. The listener is reached only on 3001, so
 * callers hear nothing on the other codes.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 换房业主维护申请
 *
 */
class ApplyChangeMaintainerCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // If parsing gives null, the whole block is skipped, and neither a dialog nor the listener
        // runs.
        baseBean?.apply {
            if (baseBean.code == 2000) {
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, 2000, -1)
            } else if (baseBean.code == 3001) {
                onlistener(GsonUtils.toBean(result, AddFlowApplyResultBean::class.java))
            } else {
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
            }
        }
    }
}
