/*
 * Parses the onSuccess reply as BaseBean after super.onSuccess has run, then picks a branch by
 * code. Code 2000 shows msg as a tip dialog of type 2. Code 3001 parses the reply again as
 * AddFlowApplyResultBean and gives it to the caller's lambda. Every other code shows msg as type
 * 3.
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
 * 淘房
 * 定义逻辑回调
 * @property onlistener Function1<AddFlowApplyResultBean, Unit>
 * @constructor
 */
class ApplyTaoRoomCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // Nothing in the block runs if parsing returns null.
        baseBean?.apply {
            if (baseBean.code == 2000) {
                // Code 2000 uses the tip-dialog overload ending in 2000, -1, while the fallback
                // branch uses the false, 2000 form.
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, 2000, -1)
            } else if (baseBean.code == 3001) {
                onlistener(GsonUtils.toBean(result, AddFlowApplyResultBean::class.java))
            } else {
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
            }
        }
    }
}
