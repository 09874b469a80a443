/*
 * Sorts each JSON reply by its BaseBean code. Code 2000 shows msg in a success-style tip dialog.
 * Code 3001 parses the same text again as AddFlowApplyResultBean for the caller's lambda. Every
 * other code shows msg with dialog type 3. super.onSuccess runs before any branch.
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
 * 移私定义逻辑回调
 * @property onlistener Function1<AddFlowApplyResultBean, Unit>
 * @constructor
 */
class ApplyPrivateCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // A null parse skips the block, so the user sees nothing and the listener stays uncalled.
        // The reply is parsed twice on 3001: first to read the code, then as the full result bean.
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
