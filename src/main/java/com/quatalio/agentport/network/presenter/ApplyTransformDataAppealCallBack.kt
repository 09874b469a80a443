/*
 * Reads the code from a JSON reply parsed as BaseBean and acts on it. Code 2000 shows msg in a
 * type 2 tip dialog. Code 3001 sends a second parse of the reply, as AddFlowApplyResultBean, to
 * the caller's lambda. All other codes show msg in a type 3 dialog.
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
 * 转化申诉
 * 定义逻辑回调
 * @property onlistener Function1<AddFlowApplyResultBean, Unit>
 * @constructor
 */
class ApplyTransformDataAppealCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // The block is skipped when parsing yields null. The listener is the only way results
        // reach the caller, and only for 3001. For example, a reply with code 2000 shows a dialog
        // but leaves onlistener uncalled.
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
